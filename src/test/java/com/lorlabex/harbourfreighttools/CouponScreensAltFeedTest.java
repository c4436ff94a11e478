/*
 * Runs each of the twenty coupon screens on the alternate feed folder and checks two things: that
 * revealing and copying a code never brings up a popup, and that the rate-us button falls back to
 * the web store address. The device is set up so that only that web address has an app to open it.
 * One feed server serves the whole class. The test first waits for the app's feed load to finish,
 * and the @After hook resets the static cross-promotion switch so that later test classes start
 * with it off.
 */
package com.lorlabex.harbourfreighttools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import feed.FeedServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/** The coupon screens on the second feed (go-to-store popup off), on a device with no store app. */
@RunWith(RobolectricTestRunner.class)
public class CouponScreensAltFeedTest {

    private static FeedServer server;

    @BeforeClass
    public static void serveFeed() throws Exception {
        server = AppHost.serve(new File("src/test/resources/feed-alt"));
    }

    @AfterClass
    public static void stopFeed() {
        server.stop();
    }

    @After
    public void crossPromotionOff() {
        // Data's statics outlive this test; the other tests' feed leaves cross-promotion off.
        Data.crossPromotionEnabled = false;
    }

    @Test
    public void popupOffShowsNoPopupAndRateUsFallsBackToTheWebStore() throws Exception {
        Data.loadState = 0;
        // Data.loadState is 0 until the app's feed request finishes, so this waits for either
        // outcome.
        AppHost.idleUntil(() -> Data.loadState != 0);
        Application app = RuntimeEnvironment.getApplication();
        String web = "http://play.google.com/store/apps/details?id=" + app.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With activity checks on, Robolectric throws when an intent resolves to nothing, so the
        // screen has to take its fallback path for rate-us to return the web URL.
        shadowOf(app).checkActivities(true);
        for (int n = 1; n <= 20; n++) {
            Activity screen = CouponScreensTest.open(n);
            screen.findViewById(R.id.bgcodefront).performClick();
            screen.findViewById(R.id.copycode).performClick();
            // 1500 ms goes past both the 1000 ms rate-us delay and the further 300 ms popup delay
            // timed in CouponScreensTest. A null dialog here therefore means the popup is off, not
            // that it is late.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            assertNull("code" + n, ShadowDialog.getLatestDialog());
            assertEquals("code" + n, web, CouponScreensTest.tap(screen.findViewById(R.id.rateus)).getDataString());
        }
    }
}
