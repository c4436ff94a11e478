/*
 * Runs once when the app process starts and starts the loading of remote data. It creates a Volley
 * queue and sends two uncached JSON requests to the feed base. The DATA.json response goes to
 * ConfigHandler and the appromo.js response goes to PromoFeedListener. The public static fields
 * are state shared across the app: Home, firstopen and splash read them directly. Volley answers
 * asynchronously, so each field keeps its Java default (null, false or 0) until some code assigns
 * it.
 */
package com.lorlabex.harbourfreighttools;

import android.app.Application;

import app.core2.ConfigHandler;

import promo.PromoErrorListener;

import com.android.volley.RequestQueue;

import com.android.volley.toolbox.JsonObjectRequest;

import handlers.ErrorHandler;

import pages.PromoFeedListener;

import com.android.volley.toolbox.Volley;

/**
 * Declared as an Application subclass, so the platform creates it and calls onCreate before any
 * activity's onCreate.
 */
public class Data extends Application {

    /**
     * Instance field, not static, so other code reaches this queue through the Application object.
     */
    public RequestQueue requestQueue;

    /**
     * Home copies titleCode1 through titleCode20 into the TextViews titlecode1 through
     * titlecode20. The copy is made once, in Home.onCreate.
     */
    public static String titleCode1, titleCode2, titleCode3, titleCode4, titleCode5, titleCode6, titleCode7, titleCode8, titleCode9, titleCode10,
            titleCode11, titleCode12, titleCode13, titleCode14, titleCode15, titleCode16, titleCode17, titleCode18, titleCode19, titleCode20;

    public static String storeName, welcomeText;

    /**
     * These default to false. While they are still false, Home skips the AppLovin native ads and
     * the AdMob placeholders, and firstopen skips cross-promotion.
     */
    public static boolean adsEnabled, applovinEnabled, crossPromotionEnabled;

    /**
     * Home's loadNativeAdFirst and loadNativeAdSecond read nativeAdUnitIdA, and loadNativeAdThird
     * reads nativeAdUnitIdB.
     */
    public static String nativeAdUnitIdA, nativeAdUnitIdB, oneSignalAppId;

    public static int loadState;

    public static boolean display1Enabled, display2Enabled, bannerEnabled, storePopupEnabled, homeInterstitialEnabled;

    public static String bannerAdUnitId, interstitialAdUnitId1, interstitialAdUnitId2, interstitialAdUnitId3, storeUrl, appDescription, notifyMeUrl, code1, code2, code3,
            code4, code5, code6, code7, code8, code9, code10, code11, code12, code13,
            code14, code15, code16, code17, code18, code19, code20, user1, user2, user3,
            user4, user5, user6, user7, user8, user9, user10, user11, user12, user13,
            user14, user15, user16, user17, user18, user19, user20, promoLogo1, promoLogo2, promoLogo3,
            promoLogo4, promoLogo5, promoTitle1, promoTitle2, promoTitle3, promoTitle4, promoTitle5, promoCategory1, promoCategory2, promoCategory3,
            promoCategory4, promoCategory5, promoRating1, promoRating2, promoRating3, promoRating4, promoRating5, promoLink1, promoLink2, promoLink3,
            promoLink4, promoLink5;

    @Override
    public final void onCreate() {
        super.onCreate();

        requestQueue = Volley.newRequestQueue(this);
        getApplicationContext();
        // The feed's base address; the system property "feed.base" points it at another server.
        String feedBase = System.getProperty("feed.base", "https://coupon-feed.example/store/");

        // The error path gets ErrorHandler with the code 14, and success goes to ConfigHandler,
        // both bound to this Application.
        JsonObjectRequest configRequest = new JsonObjectRequest(feedBase + "DATA.json",new ConfigHandler(this),new ErrorHandler(this,14));
        // Both requests turn response caching off before they are queued, so each one is queued the same way.
        configRequest.setShouldCache(false);
        requestQueue.add(configRequest);

        JsonObjectRequest promoRequest = new JsonObjectRequest(feedBase + "appromo.js", new PromoFeedListener(this),new PromoErrorListener(this));
        promoRequest.setShouldCache(false);
        requestQueue.add(promoRequest);

    }


}
