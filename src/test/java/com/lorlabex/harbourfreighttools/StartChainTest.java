package com.lorlabex.harbourfreighttools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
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
        Activity splash = AppHost.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent next = AppHost.nextStarted();
        assertEquals(Data.welcomeText, ((TextView) splash.findViewById(R.id.welcomeText)).getText().toString());
        assertEquals(firstopen.class.getName(), next.getComponent().getClassName());

        Activity firstOpen = AppHost.launch(next);
        assertNull(shadowOf(app).getNextStartedActivity());
        firstOpen.findViewById(R.id.opencoupon).performClick();
        assertEquals(Home.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterRunGoesStraightToHome() {
        app.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putString("FirstTimeInstall", "Yes").commit();
        Robolectric.buildActivity(firstopen.class).setup();
        assertEquals(Home.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachHomeButtonOpensItsOwnCouponScreen() throws Exception {
        Activity home = Robolectric.buildActivity(Home.class).setup().get();
        for (int n = 1; n <= 20; n++) {
            int button = home.getResources().getIdentifier("btncode" + n, "id", home.getPackageName());
            home.findViewById(button).performClick();
            assertTrue(ShadowDialog.getLatestDialog() instanceof dialogs.LoadingDialog);
            assertEquals("code" + n, AppHost.nextStarted().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
    }
}
