/*
 * Builds the promoted-apps screen on the alternate feed and checks its five cards against that
 * folder's appromo.js. Each card is checked for its title, category and rating texts, its logo
 * bitmap, and the link its click opens. Before each test, AppHost installs providers and the test
 * waits until both the config feed and the promo feed have landed in Data, since the cards are
 * filled from Data's promo fields. Views are found by resource name so that one loop can handle
 * the differently named ids of the five cards.
 */
package com.lorlabex.harbourfreighttools;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlabex.harbourfreighttools.pagescodes.crosspromotion;

import feed.FeedServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/** The promoted apps screen on the second feed: five cards from the promo feed, each opening its app's link. */
@RunWith(RobolectricTestRunner.class)
public class CrossPromotionTest {

    /**
     * The expectations are read from the same folder the server serves, so they match what the app
     * receives.
     */
    private static final File FEED = new File("src/test/resources/feed-alt");
    private static FeedServer server;

    @BeforeClass
    public static void serveFeed() throws Exception {
        server = AppHost.serve(FEED);
    }

    @AfterClass
    public static void stopFeed() {
        server.stop();
    }

    @Before
    public void loadFeeds() throws Exception {
        AppHost.installProviders();
        Data.loadState = 0;
        // Clearing promoLink5 stops a value left over from an earlier test from satisfying the
        // wait.
        Data.promoLink5 = null;
        AppHost.idleUntil(() -> Data.loadState != 0 && Data.promoLink5 != null);
    }

    @After
    public void crossPromotionOff() {
        // Data's statics outlive this test; the other tests' feed leaves cross-promotion off.
        Data.crossPromotionEnabled = false;
    }

    @Test
    public void fiveCardsShowThePromoFeedAndOpenTheirLinks() throws Exception {
        JSONObject promo = new JSONObject(new String(Files.readAllBytes(new File(FEED, "appromo.js").toPath())))
                .getJSONObject("CrossPromotion");
        crosspromotion screen = Robolectric.buildActivity(crosspromotion.class).setup().get();
        ImageView[] logos = {screen.logoImage1, screen.logoImage2, screen.logoImage3, screen.logoImage4, screen.logoImage5};
        // The logos arrive after setup, so the test waits until all five image views hold a
        // drawable.
        AppHost.idleUntil(() -> Arrays.stream(logos).allMatch(logo -> logo.getDrawable() != null));
        for (int n = 1; n <= 5; n++) {
            // Only the first card's title and click-area ids have no number: n=1 gives "title" and
            // "apppromotion", while n=3 gives "title3" and "apppromotion3". Category and rating
            // ids always carry the number, as in "category1" and "rating1".
            String suffix = n == 1 ? "" : String.valueOf(n);
            assertEquals(promo.getString("Title" + n), text(screen, "title" + suffix));
            assertEquals(promo.getString("Category" + n), text(screen, "category" + n));
            assertEquals(promo.getString("Rating" + n), text(screen, "rating" + n));
            // One pixel at (4,4) of the served PNG is compared with the same pixel of the shown
            // bitmap, to check that each card got its own logo.
            int logoColor = BitmapFactory.decodeFile(new File(FEED, "logo" + n + ".png").getPath()).getPixel(4, 4);
            assertEquals(logoColor, ((BitmapDrawable) logos[n - 1].getDrawable()).getBitmap().getPixel(4, 4));

            screen.findViewById(id(screen, "apppromotion" + suffix)).performClick();
            Intent link = AppHost.nextStarted();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals(promo.getString("Link" + n), link.getDataString());
        }
    }

    private static String text(crosspromotion screen, String idName) {
        return ((TextView) screen.findViewById(id(screen, idName))).getText().toString();
    }

    private static int id(crosspromotion screen, String idName) {
        // getIdentifier returns 0 for an unknown name. findViewById(0) then finds no view, and the
        // caller fails on the null.
        return screen.getResources().getIdentifier(idName, "id", screen.getPackageName());
    }
}
