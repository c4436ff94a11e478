package com.lorlabex.harbourfreighttools;

import android.app.Application;

import app.core2.ConfigHandler;

import promo.PromoErrorListener;

import i2.m_2;

import j2.h_2;

import handlers.ErrorHandler;

import pages.PageOwner;

import app.core.v_2;

/**
 * Application subclass whose static fields hold the feed configuration shared by every screen.
 * They are class-wide, so they keep their values for the whole process.
 */
public class Data extends Application {

    public m_2 requestQueue;

    /**
     * These fields are not set here. Until something assigns them, the Strings read as null and
     * the booleans as false.
     */
    public static String titleCode1, titleCode2, titleCode3, titleCode4, titleCode5, titleCode6, titleCode7, titleCode8, titleCode9, titleCode10,
            titleCode11, titleCode12, titleCode13, titleCode14, titleCode15, titleCode16, titleCode17, titleCode18, titleCode19, titleCode20;

    public static String storeName, welcomeText;

    public static boolean admobEnabled, appLovinEnabled, crossPromotionEnabled;

    public static String nativeAdUnitId, secondNativeAdUnitId, oneSignalAppId;

    public static int configNumber;

    public static boolean configFlag1, configFlag2, configFlag3, configFlag4, configFlag5;

    public static String configText1, configText2, configText3, configText4, configText5, configText6, configText7, configText8, configText9, configText10,
            configText11, configText12, configText13, configText14, configText15, configText16, configText17, configText18, configText19, configText20,
            configText21, configText22, configText23, configText24, configText25, configText26, configText27, configText28, configText29, configText30,
            configText31, configText32, configText33, configText34, configText35, configText36, configText37, configText38, configText39, configText40,
            configText41, configText42, configText43, configText44, configText45, configText46, configText47, configText48, configText49, configText50,
            configText51, configText52, configText53, configText54, configText55, configText56, configText57, configText58, configText59, configText60,
            configText61, configText62, configText63, configText64, configText65, configText66, configText67, configText68, configText69, configText70,
            configText71, configText72;

    @Override
    public final void onCreate() {
        super.onCreate();

        requestQueue = v_2.s(this);
        getApplicationContext();

        // The config feed request goes first, so its response can start filling the static fields
        // while the promo request is still queued.
        h_2 stringRequest = new h_2("https://coupon-feed.example/store/DATA.json",new ConfigHandler(this),new ErrorHandler(this,14));
        // Both requests set r to false before they are queued, so each one is queued the same way.
        stringRequest.r = false;
        requestQueue.a(stringRequest);

        // The promo script request goes on the same queue, with its own success and error
        // handlers.
        h_2 stringRequest1 = new h_2("https://coupon-feed.example/store/appromo.js", new PageOwner(this),new PromoErrorListener(this));
        stringRequest1.r = false;
        requestQueue.a(stringRequest1);

    }


}
