package com.lorlabex.harbourfreighttools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import feed.FeedServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part for the tests and the start: the local feed, the manifest's content providers,
 * the main looper's clock, and the activities the app starts.
 */
final class AppHost {

    /**
     * Relative path, resolved against the working directory.
     */
    static final File FEED = new File("stubs/feed/www");

    private AppHost() {
    }

    /** Serves root and points the app's feed address at it; Data reads it when it is created. */
    static FeedServer serve(File root) throws IOException {
        FeedServer server = new FeedServer(root);
        // A global property, so the last serve wins; each test class serves its feed in
        // @BeforeClass before Data reads it.
        System.setProperty("feed.base", server.base());
        return server;
    }

    /** Runs the main looper, its clock 100 ms a step, until done holds, for at most ten seconds. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Ten seconds of wall time bound the wait, while the looper clock moves 100 ms per step
        // independently of it.
        long end = System.currentTimeMillis() + 10_000;
        // If done never holds this just returns, and the caller's next assertion fails instead.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // The real sleep gives the feed server's thread time to answer between steps.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Creates the manifest's content providers, as the system does before the app starts. */
    static void installProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS).providers;
        // providers is null when the manifest declares none.
        for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class))
                    .create(info);
        }
    }

    /** The next activity the app started, waiting for it as long as idleUntil does; null if none. */
    static Intent nextStarted() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        // The one-slot array carries the intent out of the lambda, which can capture only
        // effectively final locals.
        idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Creates, starts and resumes the activity an intent names, as the system would. */
    static Activity launch(Intent intent) throws ClassNotFoundException {
        // The intent must name its component explicitly.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts of the shown text views under view, in layout order. */
    static void visibleTexts(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is hidden, so hidden subtrees are skipped
        // whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
