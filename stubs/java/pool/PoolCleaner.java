// Stand-in for OkHttp's connection pool cleanup: idle connections are evicted once they have been
// idle longer than the keep-alive time.
package pool;

import java.util.ArrayList;
import java.util.List;

public class PoolCleaner {

    public final long keepAliveNanos;
    public final List<Long> idleSince = new ArrayList<>();

    public PoolCleaner(long keepAliveNanos) {
        this.keepAliveNanos = keepAliveNanos;
    }

    /**
     * Evicts the connections idle for the keep-alive time; returns the nanoseconds until the next
     * eviction is due, or -1 when no connection is left.
     */
    public synchronized long cleanup(long now) {
        // Drops every expired connection in one pass; OkHttp evicts one per call and returns 0.
        idleSince.removeIf(since -> now - since >= keepAliveNanos);
        long next = -1;
        for (long since : idleSince) {
            long due = keepAliveNanos - (now - since);
            next = next == -1 ? due : Math.min(next, due);
        }
        return next;
    }
}
