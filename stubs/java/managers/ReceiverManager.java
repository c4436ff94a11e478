// Stand-in for the task executor a ReceiverRegistrar is given (type only).
package managers;

public interface ReceiverManager {
}
