/*
 * Builds Home once the local feed has loaded. It checks the twenty coupon titles, the three
 * store-name labels, and the app id handed to push. It also checks Back's dialog across three
 * presses: rating with review info, rating without it, and quitting. OneSignal.appId is cleared
 * before each Home is built, so the value read back can only come from that Home.
 */
package com.lorlabex.harbourfreighttools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.onesignal.OneSignal;

import feed.FeedServer;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Home on the local feed: its texts and push id from the feed, and Back's rate-or-quit dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static FeedServer server;
    private Home home;

    @BeforeClass
    public static void serveFeed() throws Exception {
        server = AppHost.serve(AppHost.FEED);
    }

    @AfterClass
    public static void stopFeed() {
        server.stop();
    }

    @Before
    public void loadFeedAndOpenHome() throws Exception {
        Data.loadState = 0;
        AppHost.idleUntil(() -> Data.loadState != 0);
        // appId is cleared so that the later assertion proves this Home set it.
        OneSignal.appId = null;
        home = Robolectric.buildActivity(Home.class).setup().get();
    }

    @Test
    public void showsTheFeedsTitlesAndStoreNameAndHandsPushItsAppId() throws Exception {
        JSONObject feed = new JSONObject(new String(Files.readAllBytes(new File(AppHost.FEED, "DATA.json").toPath())))
                .getJSONObject("CodeData").getJSONObject("DataController");
        for (int n = 1; n <= 20; n++) {
            assertEquals(feed.getString("Title" + n), text("titlecode" + n));
        }
        for (int n = 1; n <= 3; n++) {
            assertEquals(feed.getString("StoreName"), text("namestore" + n));
        }
        assertEquals(feed.getString("ONESIGNAL_APP_ID"), OneSignal.appId);
    }

    @Test
    public void backAsksToRateOrQuit() throws Exception {
        // The test waits for the review request to fill reviewInfo, because "Rate us" behaves
        // differently without it.
        AppHost.idleUntil(() -> home.reviewInfo != null);
        AlertDialog dialog = back();
        assertEquals(home.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
        assertEquals("Please kindly evaluate the application before quit ! Thank You", shadowOf(dialog).getMessage().toString());
        assertEquals("Quit", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Rate us", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        // The negative button is "Rate us". With review info it shows the completion toast and
        // closes the dialog, and Home keeps running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Rating is Completed", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing() || home.isFinishing());

        // Without review info, as a failed request leaves it, "Rate us" only closes the dialog.
        home.reviewInfo = null;
        ShadowToast.reset();
        // Each Back press shows a fresh dialog, and back() returns the latest one.
        back().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
        assertFalse(home.isFinishing());

        // The positive button is "Quit", which finishes Home.
        back().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    private AlertDialog back() {
        home.onBackPressed();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private String text(String id) {
        // The id is looked up by name, so "titlecode7" finds the view that R.id.titlecode7 names.
        return ((TextView) home.findViewById(home.getResources().getIdentifier(id, "id", home.getPackageName()))).getText().toString();
    }
}
