/*
 * Loads the local feed and checks that Data's static fields match DATA.json for a sample of keys.
 * It also checks that the ad switches are on, loadState is 1, and cross-promotion is off. Promo
 * values come from a separate request, so the wait needs both loadState and promoLink5.
 */
package com.lorlabex.harbourfreighttools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import feed.FeedServer;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DataFeedTest {

    private static FeedServer server;

    @BeforeClass
    public static void serveFeed() throws Exception {
        server = AppHost.serve(AppHost.FEED);
    }

    @AfterClass
    public static void stopFeed() {
        server.stop();
    }

    @Test
    public void feedsFillDataAndPromo() throws Exception {
        Data.loadState = 0;
        Data.promoLink5 = null;
        // promoLink5 is nulled first so that only this load's promo result can end the wait.
        AppHost.idleUntil(() -> Data.loadState != 0 && Data.promoLink5 != null);

        JSONObject config = new JSONObject(new String(Files.readAllBytes(
                AppHost.FEED.toPath().resolve("DATA.json")))).getJSONObject("CodeData").getJSONObject("DataController");
        assertEquals(1, Data.loadState);
        assertTrue(Data.applovinEnabled && Data.adsEnabled && Data.homeInterstitialEnabled);
        assertEquals(config.getString("Title1"), Data.titleCode1);
        assertEquals(config.getString("Code17"), Data.code17);
        assertEquals(config.getString("User20"), Data.user20);
        assertEquals(config.getString("StoreName"), Data.storeName);
        assertEquals(config.getString("IntersAdmob3"), Data.interstitialAdUnitId3);
        // These promo values are written into the test, not read from the feed's files.
        assertEquals("DIY Measure", Data.promoTitle5);
        // Promo logo paths come out joined to the server's base address, so logo3 reads as the
        // base followed by "logo3.png".
        assertEquals(server.base() + "logo3.png", Data.promoLogo3);
        assertEquals("https://apps.example/details?id=example.promo.app5", Data.promoLink5);
        assertFalse(Data.crossPromotionEnabled);
    }
}
