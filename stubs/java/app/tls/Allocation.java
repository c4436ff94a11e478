// Stand-in for the HTTP client's stream allocation, which AllocationReference holds weakly (type only).
package app.tls;

public class Allocation {
}
