// Stand-in for OneSignal's outcome tracker type.
package tracking;

public abstract class Tracker {
}
