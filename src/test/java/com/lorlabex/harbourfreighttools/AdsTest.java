/*
 * Exercises the ads of Home and the twenty coupon screens against the feed served from
 * AppHost.FEED. Each test reloads the feed, launches every screen, reads its interstitial from the
 * public interstitialAd field and puts in a listener from sdk. That listener logs each callback
 * and can turn loads into failures before passing calls on to the screen. The checks cover the ad
 * views in each container, the show and reload cycle on a tap, the doubling retry delays, and that
 * destroying a screen stops a pending retry.
 */
package com.lorlabex.harbourfreighttools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;

import feed.FeedServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The ads of Home and the twenty coupon screens, through the stand-ins: where each screen puts
 * them, its interstitial's show, reload and retry backoff, and the feed's ad switches.
 * Screen 0 is Home.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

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
    public void eachScreenFillsItsAdPlacesAndShowsTheInterstitialOnItsTap() throws Exception {
        for (int n = 0; n <= 20; n++) {
            Activity screen = launch(n);
            // The user is never asked, so no consent is recorded for the ads.
            assertFalse("consent on " + n, AppLovinPrivacySettings.hasUserConsent(screen));
            for (String frame : n == 0 ? new String[] {"native_ad_layout", "native_ad_layout2", "native_ad_layout3",
                    "native_ad_layout4"} : new String[] {"native_ad_layout", "native_ad_layout2"}) {
                // Home has four native-ad frames and each coupon screen two, and each frame must
                // hold exactly one MaxNativeAdView.
                assertTrue(frame + " of " + n, only(screen, frame) instanceof MaxNativeAdView);
            }
            assertEquals(1, ((ViewGroup) screen.findViewById(R.id.max_ad_view_medium_rect)).getChildCount());
            for (String place : n == 0 ? new String[] {"fl_adplaceholder1", "fl_adplaceholder1_1", "fl_adplaceholder1_2",
                    "fl_adplaceholder2", "fl_adplaceholder2_1", "fl_adplaceholder3"} : new String[] {"fl_adplaceholder1",
                    "fl_adplaceholder2", "fl_adplaceholder3"}) {
                View ad = only(screen, place);
                assertTrue(place + " of " + n, ad instanceof NativeAdView);
                // Only fl_adplaceholder3 and fl_adplaceholder1_2 use the large layout with a media
                // view; the other places must lack one.
                boolean big = place.equals("fl_adplaceholder3") || place.equals("fl_adplaceholder1_2");
                assertEquals(place + " of " + n, big, ad.findViewById(R.id.ad_media) != null);
            }
            if (n > 0) {
                for (String layout : new String[] {"layoutbanner1", "layoutbanner2"}) {
                    View banner = only(screen, layout);
                    // Measuring with 0, 0 means unspecified in both directions, so the banner
                    // reports its own height.
                    banner.measure(0, 0);
                    assertTrue(layout + " of " + n, banner instanceof AdView && banner.getMeasuredHeight() > 0);
                }
            }

            List<String> reports = new ArrayList<>();
            MaxInterstitialAd interstitial = interstitial(screen);
            interstitial.setListener(sdk((MaxAdListener) screen, reports, 0));
            List<String> shows = new ArrayList<>();
            // Each tap shows the interstitial once, and the listener sees it displayed, hidden and
            // loaded again; a coupon screen's two taps therefore expect six reports.
            for (int taps = tap(screen, n); taps > 0; taps--) {
                shows.addAll(Arrays.asList("onAdDisplayed", "onAdHidden", "onAdLoaded"));
            }
            assertEquals("screen " + n, shows, reports);

            if (n > 0) {
                // The copy-code popup carries its own two native ads, which are checked after two
                // seconds of looper time.
                screen.findViewById(R.id.copycode).performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                View popup = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
                assertTrue(only(popup, "native_ad_layoutgotostore") instanceof MaxNativeAdView);
                assertTrue(only(popup, "natp") instanceof NativeAdView);
            }
        }
    }

    @Test
    public void eachScreenRetriesAFailedInterstitialAfter2To64SecondsUntilOneLoads() throws Exception {
        for (int n = 0; n <= 20; n++) {
            Activity screen = launch(n);
            List<String> loads = new ArrayList<>();
            MaxInterstitialAd interstitial = interstitial(screen);
            interstitial.setListener(sdk((MaxAdListener) screen, loads, 8));
            interstitial.loadAd();
            // Eight failures take 2+4+8+16+32+64+64+64 = 254 s of retries, so 300 s of looper time
            // lets the ninth load arrive and reach the screen as a success.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(300));
            List<Long> waits = new ArrayList<>();
            // The gaps between consecutive load reports are the retry delays, doubling from 2 s
            // and held at 64 s from the sixth failure on.
            for (int i = 1; i < loads.size(); i++) {
                waits.add(at(loads.get(i)) - at(loads.get(i - 1)));
            }
            assertEquals("screen " + n, Arrays.asList(2000L, 4000L, 8000L, 16000L, 32000L, 64000L, 64000L, 64000L), waits);

            // A load resets the count: the next failure waits 2 s again.
            long failed = SystemClock.uptimeMillis();
            ((MaxAdListener) screen).onAdLoadFailed("unit", new MaxError());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // The tenth report, at index 9, is the retry's load; more than eight reports exist by
            // then, so sdk passes it on unchanged.
            assertEquals("screen " + n, 2000L, at(loads.get(9)) - failed);
        }
    }

    @Test
    public void eachScreenDestroysItsInterstitialWithItSoAPendingRetryLoadsNothing() throws Exception {
        for (int n = 0; n <= 20; n++) {
            String name = n == 0 ? Home.class.getName() : "com.lorlabex.harbourfreighttools.pagescodes.code" + n;
            // The screen is built through a controller, unlike in launch, so the test can take it
            // through pause, stop and destroy.
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            List<String> reports = new ArrayList<>();
            interstitial(controller.get()).setListener(sdk((MaxAdListener) controller.get(), reports, 0));
            ((MaxAdListener) controller.get()).onAdLoadFailed("unit", new MaxError());
            controller.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals("screen " + n, new ArrayList<String>(), reports);
        }
    }

    /** Screen n (0 is Home) as the app starts it, once its ads have come. */
    static Activity launch(int n) throws Exception {
        // Screens 1 to 20 are the classes pagescodes.code1 to code20, and 0 maps to Home.
        String name = n == 0 ? Home.class.getName() : "com.lorlabex.harbourfreighttools.pagescodes.code" + n;
        Activity screen = AppHost.launch(new Intent().setClassName(RuntimeEnvironment.getApplication(), name));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screen;
    }

    /**
     * Taps what shows the interstitial: a coupon screen's cover, then "not worked"; on Home a coupon
     * button, whose ads follow 3 s later. Returns the number of taps.
     */
    static int tap(Activity screen, int n) {
        // Home needs one tap and a coupon screen two, so the result is 1 or 2. Three seconds of
        // looper time pass after each click, so that Home's delayed ads and the interstitial's
        // reload can run.
        int[] taps = n == 0 ? new int[] {R.id.btncode1} : new int[] {R.id.bgcodefront, R.id.notworked};
        for (int id : taps) {
            screen.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        return taps.length;
    }

    static MaxInterstitialAd interstitial(Activity screen) throws Exception {
        // Reads the public interstitialAd field by reflection, so any screen class with that field
        // works without a shared type.
        return (MaxInterstitialAd) screen.getClass().getField("interstitialAd").get(screen);
    }

    /**
     * The SDK's side of the screen's interstitial listener: records each report (with its time on the
     * main looper's clock when loads fail) and reports the first `failures` loads to the screen as failed.
     */
    static MaxAdListener sdk(MaxAdListener screen, List<String> reports, int failures) {
        return (MaxAdListener) Proxy.newProxyInstance(MaxAdListener.class.getClassLoader(), new Class<?>[] {MaxAdListener.class},
                (proxy, method, args) -> {
                    // Adds '@' and the looper time only when failures are asked for, and at parses
                    // that time back.
                    reports.add(method.getName() + (failures > 0 ? "@" + SystemClock.uptimeMillis() : ""));
                    // The count covers all reports so far, this one included. With failures 8 and
                    // only loads logged, loads one to eight become failures, and the screen never
                    // sees them as loaded.
                    if (method.getName().equals("onAdLoaded") && reports.size() <= failures) {
                        screen.onAdLoadFailed("unit", new MaxError());
                        return null;
                    }
                    // Every other call reaches the screen's own listener, so its reload and retry
                    // logic runs as usual.
                    return method.invoke(screen, args);
                });
    }

    private static long at(String report) {
        // Drops everything up to the last '@'; for example, "onAdLoaded@12000" gives 12000.
        return Long.parseLong(report.replaceAll(".*@", ""));
    }

    /** The single view that the app put into the container named idName. */
    static View only(Object root, String idName) {
        // Takes an Activity's decor view, or a view itself, such as the dialog content in the
        // copy-code check.
        View view = root instanceof Activity ? ((Activity) root).getWindow().getDecorView() : (View) root;
        ViewGroup container = view.findViewById(view.getResources().getIdentifier(idName, "id", view.getContext().getPackageName()));
        assertEquals(idName, 1, container.getChildCount());
        return container.getChildAt(0);
    }
}
