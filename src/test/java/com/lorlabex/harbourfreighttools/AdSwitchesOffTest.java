/*
 * Runs Home and the twenty coupon screens against the alternate feed in feed-alt. It checks that
 * no screen puts any view into its ad containers and that no tap shows the interstitial. The feed
 * server lives for the whole class, while each test first resets Data.loadState and runs the main
 * looper until Data has loaded the feed again.
 */
package com.lorlabex.harbourfreighttools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;

import feed.FeedServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The second feed switches the ads off (ApplovinNetwork, AdmobNetwork, Display1/2, DisplayBanner). */
@RunWith(RobolectricTestRunner.class)
public class AdSwitchesOffTest {

    private static FeedServer server;

    @BeforeClass
    public static void serveFeed() throws Exception {
        // Points the feed address at this directory before any Data load, so the loads below read
        // the alternate feed.
        server = AppHost.serve(new File("src/test/resources/feed-alt"));
    }

    @AfterClass
    public static void stopFeed() {
        server.stop();
    }

    @Before
    public void loadFeed() throws Exception {
        Data.loadState = 0;
        // Zero marks the feed as not loaded, and the wait ends on any other value; after ten
        // seconds at most, idleUntil returns and the test goes on regardless.
        AppHost.idleUntil(() -> Data.loadState != 0);
    }

    @After
    public void crossPromotionOff() {
        // Data's statics outlive this test; the other tests' feed leaves cross-promotion off.
        Data.crossPromotionEnabled = false;
    }

    @Test
    public void eachScreenLeavesItsAdPlacesEmptyAndShowsNoInterstitial() throws Exception {
        for (int n = 0; n <= 20; n++) {
            Activity screen = AdsTest.launch(n);
            for (String place : new String[] {"native_ad_layout", "native_ad_layout2", "native_ad_layout3", "native_ad_layout4",
                    "max_ad_view_medium_rect", "fl_adplaceholder1", "fl_adplaceholder1_1", "fl_adplaceholder1_2",
                    "fl_adplaceholder2", "fl_adplaceholder2_1", "fl_adplaceholder3", "layoutbanner1", "layoutbanner2"}) {
                ViewGroup container = screen.findViewById(screen.getResources().getIdentifier(place, "id", screen.getPackageName()));
                // A container missing from a screen's layout counts as empty, because the list
                // covers the places of every screen.
                assertTrue(place + " of " + n, container == null || container.getChildCount() == 0);
            }
            if (n == 0) {
                continue; // Home's tap: SecondFeedTest
            }
            List<String> reports = new ArrayList<>();
            MaxInterstitialAd interstitial = AdsTest.interstitial(screen);
            // The ad is ready yet is never shown, so the empty report list after the taps is
            // checked against an interstitial that could have been displayed.
            assertTrue(interstitial.isReady());
            interstitial.setListener(AdsTest.sdk((MaxAdListener) screen, reports, 0));
            AdsTest.tap(screen, n);
            assertEquals("screen " + n, new ArrayList<String>(), reports);
        }
    }
}
