/*
 * A feed server is started and stopped at once, so nothing is listening where the app fetches its
 * feed. The splash screen is then launched, and the test checks for the error toast, loadState 2,
 * and that no next screen is started.
 */
package com.lorlabex.harbourfreighttools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import feed.FeedServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** With no feed listening, the request's error listener fails the load and the splash says so. */
@RunWith(RobolectricTestRunner.class)
public class DataFeedUnreachableTest {

    @BeforeClass
    public static void pointAtClosedPort() throws Exception {
        FeedServer server = AppHost.serve(AppHost.FEED);
        // Stopping the server straight after starting it leaves the feed address with nothing
        // listening on it.
        server.stop();
    }

    @Test
    public void unreachableFeedShowsTheSplashError() throws Exception {
        Data.loadState = 0;
        Robolectric.buildActivity(splash.class).setup();
        // The test waits for the toast, not for loadState, because the toast is the last step of
        // the failure path the test checks.
        AppHost.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(2, Data.loadState);
        assertEquals("Error , please check your network and try again!", ShadowToast.getTextOfLatestToast());
        // On failure the splash stays put and starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
