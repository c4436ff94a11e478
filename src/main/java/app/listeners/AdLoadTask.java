/*
 * Runs one deferred job chosen by an int mode, casting the untyped target to whatever class that
 * mode expects, so a mismatched target and mode fail with ClassCastException only when run()
 * executes. The ad modes are single calls. The pool mode blocks the running thread in a wait loop
 * until cleanup reports completion. The fallback mode changes DiskCache state while holding the
 * cache's own monitor.
 */
package app.listeners;

import com.lorlabex.harbourfreighttools.pagescodes.code20;
import com.lorlabex.harbourfreighttools.pagescodes.code3;
import com.lorlabex.harbourfreighttools.pagescodes.code4;
import com.lorlabex.harbourfreighttools.pagescodes.code5;
import com.lorlabex.harbourfreighttools.pagescodes.code6;
import com.lorlabex.harbourfreighttools.pagescodes.code7;
import com.lorlabex.harbourfreighttools.pagescodes.code8;
import com.lorlabex.harbourfreighttools.pagescodes.code9;

import java.io.IOException;

import cache.DiskCache;
import pool.PoolCleaner;
import sinks.DiscardSink;
import sinks.SinkBuffer;

// ═══════════════════════════════════════════════════════════
//  AdLoadTask  — generic runnable.
//
//  modes 0-7: reload the interstitial ad of code20, code3,
//             code4, code5, code6, code7, code8 or code9.
//  mode 8:    run the pool cleanup until nothing is left.
//  other:     trim the disk cache and rebuild it if needed.
// ═══════════════════════════════════════════════════════════

public final class AdLoadTask implements Runnable {

    public final int    mode;
    /**
     * Must be an instance of the class its mode casts to: one of the eight activity classes for
     * modes 0-7, a PoolCleaner for 8, and a DiskCache for every other value.
     */
    public final Object target;

    public AdLoadTask(Object target, int mode) {
        this.mode   = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: ((code20)target).interstitialAd.loadAd();       break;
            case 1: ((code3) target).interstitialAd.loadAd();       break;
            case 2: ((code4) target).interstitialAd.loadAd();       break;
            case 3: ((code5) target).interstitialAd.loadAd();       break;
            case 4: ((code6) target).interstitialAd.loadAd();       break;
            case 5: ((code7) target).interstitialAd.loadAd();       break;
            case 6: ((code8) target).interstitialAd.loadAd();       break;
            case 7: ((code9) target).interstitialAd.loadAd();       break;
            case 8: { // wait (in nanoseconds) until the next cleanup is due; -1 ends the loop
                while (true) {
                    // cleanup receives the current nanoTime and returns how long to wait; a return
                    // of 0 matches neither branch, so cleanup is called again at once.
                    long i = ((PoolCleaner) target).cleanup(System.nanoTime());
                    if (i == -1) return;
                    if (i > 0) {
                        // Splits the nanoseconds into the millis and nanos pair Object.wait(long,
                        // int) takes: i = 2,500,000 gives j = 2 ms and a remainder of 500,000 ns.
                        long j = i / 1000000;
                        i -= j * 1000000;
                        PoolCleaner that = (PoolCleaner)target;
                        // wait needs the cleaner's monitor held; a notify on the same cleaner ends
                        // the wait early, and an interrupt is swallowed so the loop simply calls
                        // cleanup again.
                        synchronized (that) {
                            try { that.wait(j, (int)i); }
                            catch (InterruptedException unused) {}
                        }
                    }
                }
            }
            default: { // disk cache cleanup
                DiskCache session =
                        (DiskCache)target;
                synchronized (session) {
                    // The | evaluates both flags but gives the same result as ||: nothing is done
                    // unless the cache is initialized and not closed.
                    if (!session.initialized | session.closed) { return; }
                    try {
                        session.trimToSize();
                    } catch (IOException unused) {
                        // A failed trim is only recorded; the rebuild check below still runs.
                        session.trimFailed = true;
                    }
                    try {
                        if (session.needsRebuild()) {
                            session.rebuild();
                            session.opCount = 0;
                        }
                    } catch (IOException unused) {
                        session.rebuildFailed = true;
                        DiskCache cache = (DiskCache)target;
                        // After a failed rebuild the writer is swapped for a SinkBuffer over a new
                        // DiscardSink, so later writes through cache.writer no longer reach the
                        // previous writer.
                        cache.writer = new SinkBuffer(new DiscardSink());
                    }
                }
            }
        }
    }
}
