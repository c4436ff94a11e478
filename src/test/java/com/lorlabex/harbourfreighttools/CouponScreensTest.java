/*
 * Opens every coupon activity code1 to code20 on the local feed and checks it against values read
 * straight from DATA.json. The checks cover the shown texts, the cover-then-copy flow, the timed
 * rate-us button and go-to-store popup, the outgoing links, and Back and up navigation. The server
 * starts once per class. The @Before step resets and waits on the feed load so that Data is filled
 * before any screen is built. The helpers feed, open and tap are package-private so that
 * CouponScreensAltFeedTest can reuse them.
 */
package com.lorlabex.harbourfreighttools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import feed.FeedServer;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The coupon screens code1..code20 on the local feed, each walked through the same taps. */
@RunWith(RobolectricTestRunner.class)
public class CouponScreensTest {

    private static FeedServer server;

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
    public void eachScreenShowsRevealsAndCopiesItsOwnCoupon() throws Exception {
        JSONObject feed = feed(AppHost.FEED);
        // Failures are gathered per screen instead of stopping at the first one, so a single run
        // names every broken screen.
        List<String> faults = new ArrayList<>();
        for (int n = 1; n <= 20; n++) {
            try {
                walk(n, feed);
            } catch (AssertionError | RuntimeException e) {
                // An assertion failure or a runtime exception, such as a null view or a bad cast,
                // is recorded with its screen number, e.g. "code7: ...".
                faults.add("code" + n + ": " + e);
            }
        }
        // Comparing against an empty list puts every gathered fault into the failure message at
        // once.
        assertEquals(new ArrayList<String>(), faults);
    }

    private static void walk(int n, JSONObject feed) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = open(n);
        // The per-screen keys take the screen number as a suffix: screen 7 reads Code7, Title7 and
        // User7. DescriptioApplication and StoreName are shared by all screens.
        String code = feed.getString("Code" + n);
        assertEquals(feed.getString("Title" + n), text(screen, R.id.titlecode));
        assertEquals(feed.getString("User" + n), text(screen, R.id.numberusers));
        assertEquals(feed.getString("DescriptioApplication"), text(screen, R.id.txtdetails));
        assertEquals(feed.getString("StoreName"), text(screen, R.id.storename));
        assertEquals(code, text(screen, R.id.codecentre));

        View cover = screen.findViewById(R.id.bgcodefront);
        View left = screen.findViewById(R.id.codeleft);
        View copy = screen.findViewById(R.id.copycode);
        View rateUs = screen.findViewById(R.id.rateus);
        // The copy button stays hidden until the cover over the code is tapped.
        assertEquals(View.INVISIBLE, copy.getVisibility());
        cover.performClick();
        assertEquals(View.INVISIBLE, cover.getVisibility());
        assertEquals(View.INVISIBLE, left.getVisibility());
        assertEquals(View.VISIBLE, copy.getVisibility());

        // Copying puts the code on the system clipboard and swaps the copy button for the copied
        // label. Rate-us is still hidden at this point.
        copy.performClick();
        assertEquals(code, ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(View.INVISIBLE, copy.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.copiedcode).getVisibility());
        assertEquals(View.INVISIBLE, rateUs.getVisibility());
        // After 1000 ms rate-us appears but no dialog does yet. A further 300 ms, 1300 ms in
        // total, brings the popup. This checks the order of the two delayed steps as well as their
        // timing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.VISIBLE, rateUs.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Dialog popup = ShadowDialog.getLatestDialog();
        // The go-to-store popup is recognised by its layout id, not just by being the latest
        // dialog.
        assertTrue(popup.isShowing() && popup.findViewById(R.id.native_ad_layoutgotostore) != null);
        assertEquals(feed.getString("urlstore"), tap(popup.findViewById(R.id.storename)).getDataString());
        popup.dismiss();

        assertEquals("market://details?id=" + app.getPackageName(), tap(rateUs).getDataString());
        // The toast is cleared so that the one checked next can only come from the yesworked tap.
        ShadowToast.reset();
        tap(screen.findViewById(R.id.yesworked));
        assertEquals("Rating is Completed", ShadowToast.getTextOfLatestToast());
        assertEquals(feed.getString("URLNotifyme"), tap(screen.findViewById(R.id.notifyme)).getDataString());
        assertEquals(feed.getString("urlstore"), tap(screen.findViewById(R.id.storename)).getDataString());
        assertEquals(Home.class.getName(), tap(screen.findViewById(R.id.notworked)).getComponent().getClassName());

        // Back and the up arrow open Home, clearing this screen and what lies above the Home below it.
        for (Runnable back : new Runnable[] {screen::onBackPressed, ((AppCompatActivity) screen)::onSupportNavigateUp}) {
            // The started-activity queue is emptied before each action, so the intent read
            // afterwards belongs to that action alone.
            shadowOf(app).clearNextStartedActivities();
            back.run();
            Intent home = shadowOf(app).getNextStartedActivity();
            assertEquals(Home.class.getName(), home.getComponent().getClassName());
            // The mask tests only the clear-top bit, so other flags on the intent don't affect the
            // check.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
    }

    /** The feed folder's config values. */
    static JSONObject feed(File folder) throws Exception {
        // The config values sit two levels deep in DATA.json, under CodeData and then
        // DataController.
        return new JSONObject(new String(Files.readAllBytes(folder.toPath().resolve("DATA.json"))))
                .getJSONObject("CodeData").getJSONObject("DataController");
    }

    /** Coupon screen n, created and settled, with no dialog shown yet. */
    static Activity open(int n) throws Exception {
        // Each screen is its own class, pagescodes.code1 to code20, looked up by name. An n
        // outside that range throws ClassNotFoundException, and setup() takes the activity through
        // create, start and resume.
        Activity screen = Robolectric.buildActivity(Class.forName(
                "com.lorlabex.harbourfreighttools.pagescodes.code" + n).asSubclass(Activity.class)).setup().get();
        // Idling runs the tasks posted during creation. The reset then means a later
        // getLatestDialog only sees dialogs opened by the test's own taps.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.reset();
        return screen;
    }

    /** Clicks view and returns the activity it started (null if none). */
    static Intent tap(View view) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This returns null when the click started no activity, because the queue was emptied just
        // before it.
        return shadowOf(app).getNextStartedActivity();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
