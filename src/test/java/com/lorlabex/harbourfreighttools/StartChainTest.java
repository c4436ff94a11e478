/*
 * Runs on the local feed. The tests follow the launcher's splash to first open and then to Home on
 * a first run, and show that a later run goes from first open straight to Home. They also check
 * that each of Home's twenty coupon buttons shows a loading dialog, shows both interstitials at 3
 * s, and then opens its own code screen. The @Before step resets and waits on the feed load so
 * that Data is filled before any activity is built.
 */
package com.lorlabex.harbourfreighttools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import feed.FeedServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start chain on the local feed: splash, first open, Home, and Home's coupon buttons. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    private static FeedServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void serveFeed() throws Exception {
        server = AppHost.serve(AppHost.FEED);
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

    @Test
    public void firstRunStaysOnFirstOpenUntilItsButtonOpensHome() throws Exception {
        // The launcher intent opens the splash screen, whose welcome text comes from Data.
        Activity splash = AppHost.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent next = AppHost.nextStarted();
        assertEquals(Data.welcomeText, ((TextView) splash.findViewById(R.id.welcomeText)).getText().toString());
        assertEquals(firstopen.class.getName(), next.getComponent().getClassName());

        Activity firstOpen = AppHost.launch(next);
        // On a first run, first open starts nothing until its button is tapped.
        assertNull(shadowOf(app).getNextStartedActivity());
        firstOpen.findViewById(R.id.opencoupon).performClick();
        assertEquals(Home.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterRunGoesStraightToHome() {
        // "FirstTimeInstall" set to "Yes" in the PREFERENCE file marks a later run. commit()
        // writes it synchronously before first open reads it during setup.
        app.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putString("FirstTimeInstall", "Yes").commit();
        Robolectric.buildActivity(firstopen.class).setup();
        assertEquals(Home.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachHomeButtonOpensItsOwnCouponScreen() throws Exception {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        AppHost.idleUntil(() -> home.interstitialAd.isReady() && home.adMobManager.firstInterstitial != null);
        for (int n = 1; n <= 20; n++) {
            // Idling before each click lets the MAX interstitial load again after being used. The
            // next line requires it to be ready for every button.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(home.interstitialAd.isReady());
            int button = home.getResources().getIdentifier("btncode" + n, "id", home.getPackageName());
            home.findViewById(button).performClick();
            long clicked = SystemClock.uptimeMillis();
            Dialog loading = ShadowDialog.getLatestDialog();
            // The click must first bring up the LoadingDialog, and it must still be showing.
            assertTrue(loading instanceof dialogs.LoadingDialog && loading.isShowing());
            // Task by task until the MAX interstitial is shown (used up): 3 s after the click, the
            // loading dialog gone, and the AdMob manager's loaded interstitial shown with it.
            for (int task = 0; task < 100 && home.interstitialAd.isReady(); task++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            assertFalse(home.interstitialAd.isReady() || loading.isShowing() || home.adMobManager.firstInterstitial != null);
            // runOneTask moves the clock to each task's due time, so the ads come at exactly 3000
            // ms, not merely after it.
            assertEquals(3000, SystemClock.uptimeMillis() - clicked);
            // The package is stripped from the class name, so a component ending in
            // ".pagescodes.code7" compares as "code7".
            assertEquals("code" + n, AppHost.nextStarted().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
    }
}
