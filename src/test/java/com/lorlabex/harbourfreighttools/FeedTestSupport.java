package com.lorlabex.harbourfreighttools;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import feed.FeedServer;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Starts the local feed for the app and waits on the main looper for its answers. */
final class FeedTestSupport {

    static final File FEED = new File("stubs/feed/www");

    private FeedTestSupport() {
    }

    /** Serves root and points the app's feed address at it; Data reads it when it is created. */
    static FeedServer serve(File root) throws IOException {
        FeedServer server = new FeedServer(root);
        System.setProperty("feed.base", server.base());
        return server;
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
