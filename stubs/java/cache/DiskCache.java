// Stand-in for OkHttp's disk LRU cache, kept in memory: entries by key with their sizes, the
// least recently used first, and the journal's operation count.
package cache;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import sinks.SinkBuffer;

public class DiskCache {

    public final long maxSize;
    public final Map<String, Long> entries = new LinkedHashMap<>(16, 0.75f, true);
    public boolean initialized, closed, trimFailed, rebuildFailed;
    public int opCount;
    public SinkBuffer writer;

    public DiskCache(long maxSize) {
        this.maxSize = maxSize;
    }

    /** Evicts the least recently used entries until the cache fits its size. */
    public void trimToSize() throws IOException {
        long size = 0;
        for (long entrySize : entries.values()) {
            size += entrySize;
        }
        for (Iterator<Long> it = entries.values().iterator(); size > maxSize && it.hasNext(); ) {
            size -= it.next();
            it.remove();
        }
    }

    /** The journal is rebuilt once it holds many more operations than entries. */
    public boolean needsRebuild() {
        return opCount >= 2000 && opCount >= entries.size();
    }

    /** Rewrites the journal with one line per entry. */
    public void rebuild() throws IOException {
        // Only the count is reset here; OkHttp writes a fresh journal file.
        opCount = entries.size();
    }
}
