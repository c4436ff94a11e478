/*
 * Runs on the alternate feed. One test checks that first open goes to the cross-promotion screen
 * when that switch is on. The other checks that, with the ad switches off, tapping a Home coupon
 * button uses neither loaded interstitial. The @After hook puts the static cross-promotion switch
 * back off for later test classes.
 */
package com.lorlabex.harbourfreighttools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;

import com.lorlabex.harbourfreighttools.pagescodes.crosspromotion;

import feed.FeedServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The second feed: cross-promotion on, the MAX, AdMob and home-interstitial switches off. */
@RunWith(RobolectricTestRunner.class)
public class SecondFeedTest {

    private static FeedServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void serveFeed() throws Exception {
        server = AppHost.serve(new File("src/test/resources/feed-alt"));
    }

    @AfterClass
    public static void stopFeed() {
        server.stop();
    }

    @Before
    public void loadFeed() throws Exception {
        Data.loadState = 0;
        AppHost.idleUntil(() -> Data.loadState != 0);
    }

    @After
    public void crossPromotionOff() {
        // Data's statics outlive this test; the other tests' feed leaves cross-promotion off.
        Data.crossPromotionEnabled = false;
    }

    @Test
    public void crossPromotionOnOpensThePromoScreen() throws Exception {
        // The test waits on the flag itself, because the next line checks what firstopen starts
        // during its own setup.
        AppHost.idleUntil(() -> Data.crossPromotionEnabled);
        Robolectric.buildActivity(firstopen.class).setup();
        assertEquals(crosspromotion.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adsOffShowNoInterstitialAfterAHomeButton() throws Exception {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // Both interstitials must be loaded before the click, so that finding them still unused
        // later shows they were skipped rather than never ready.
        AppHost.idleUntil(() -> home.interstitialAd.isReady() && home.adMobManager.firstInterstitial != null);
        home.findViewById(R.id.btncode1).performClick();
        long clicked = SystemClock.uptimeMillis();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The main looper runs one task at a time, 100 in all, and after each one the MAX
        // interstitial must still be ready, meaning it was never shown.
        for (int task = 0; task < 100; task++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            assertTrue(home.interstitialAd.isReady());
        }
        // The clock has passed the same 3000 ms delay after which StartChainTest sees the ads
        // shown, yet the loading dialog is gone and the AdMob interstitial is still held.
        assertTrue(SystemClock.uptimeMillis() - clicked >= 3000);
        assertFalse(loading.isShowing());
        assertNotNull(home.adMobManager.firstInterstitial);
    }
}
