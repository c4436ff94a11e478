/*
 * Home is the main coupon screen. It shows twenty code titles and the store name from Data's
 * static fields and gives each of twenty buttons a handler through NativeAdHelper. It places
 * native ads between groups of buttons: four AppLovin native ads when Data.applovinEnabled is set,
 * and six AdMob slots when Data.adsEnabled is set. An AppLovin interstitial is created on every
 * start, and the MaxAdListener callbacks keep reloading it with a capped exponential backoff that
 * uses retryAttempt. onCreate also requests an in-app review and starts OneSignal. A back press
 * opens a dialog instead of leaving, and onDestroy releases the ad objects.
 */
package com.lorlabex.harbourfreighttools;

import helpers.NativeAdHelper;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import adclient.AdsClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;


import home.listeners.HomeSdkInitListener;
import home.listeners.DelayedAdRunnable;
import home.listeners.EmptyAdListener;
import home.listeners.HomeNativeAdBinder;
import home.listeners.HomeMaxNativeAdListener;
import home.listeners.ReviewDialogClickListener;
import home.listeners.HomeReviewListener;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.internal.ads.NativeAdListenerAdapter;
import com.google.android.gms.internal.ads.NativeAdLoaderOptions;
import com.google.android.play.core.review.ReviewInfo;
import com.onesignal.OneSignal;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.TimeUnit;

import app.core2.ConfigHandler;

import adclient.AdLoaderService;
import adclient.AdLoaderBuilder;
import adclient.AdErrorWrapper;
import adclient.AdErrorInfo;
import adclient.AdListenerAdapter;

import app.core.ReviewOutcomeHandler;

import logging.AdLogger;

import review.ReviewHelper;

import nativeads.NativeAdHolder;
import adclient.AdsConfig;
import adloader.AdLoader;
import app.listeners.AdUtils;

public class Home extends AppCompatActivity implements MaxAdListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * These are looked up in onCreate and then handed to NativeAdHelper.bindButton, each with its
     * own index.
     */
    public RelativeLayout btnCode1, btnCode2, btnCode3, btnCode4, btnCode5, btnCode6, btnCode7, btnCode8, btnCode9, btnCode10,
            btnCode11, btnCode12, btnCode13, btnCode14, btnCode15, btnCode16, btnCode17, btnCode18, btnCode19, btnCode20;
    public AdMobManager adMobManager;
    /**
     * Reassigned for each AdMob slot in onCreate. When ads are enabled, it ends up pointing at
     * fl_adplaceholder3.
     */
    public FrameLayout adPlaceholder;

    /**
     * Reassigned for each of the four AppLovin native slots, so it ends up referring to the last
     * loader created.
     */
    public MaxNativeAdLoader nativeAdLoader;
    public NativeAdHolder googleNativeAd;
    public MaxAd nativeAd;

    public MaxInterstitialAd interstitialAd;
    /**
     * Counts failed interstitial loads since the last success and sets the retry delay in
     * onAdLoadFailed.
     */
    public int retryAttempt;


    public ReviewInfo reviewInfo;
    public ReviewOutcomeHandler reviewManager;
    /**
     * onDestroy checks it for null before releasing it.
     */
    public MaxAdView adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);

        // The whole AppLovin native section depends on the flag's value at the moment onCreate
        // runs.
        if (Data.applovinEnabled) {

            // The mediation provider is set before initializeSdk, and HomeSdkInitListener is
            // called when initialisation finishes.
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            AppLovinSdk.initializeSdk( this, new HomeSdkInitListener(this) );

            FrameLayout nativeAdLayout = findViewById(R.id.native_ad_layout);
            // All four loaders use the same ad unit string resource. Only the target layout and
            // the listener index change: 0, 1, 2 and 3 for native_ad_layout through
            // native_ad_layout4.
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), this);
            nativeAdLoader.setNativeAdListener(new HomeMaxNativeAdListener(this, nativeAdLayout, 0));
            nativeAdLoader.loadAd();

            FrameLayout nativeAdLayout2 = findViewById(R.id.native_ad_layout2);
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), this);
            nativeAdLoader.setNativeAdListener(new HomeMaxNativeAdListener(this, nativeAdLayout2, 1));
            nativeAdLoader.loadAd();

            FrameLayout nativeAdLayout3 = findViewById(R.id.native_ad_layout3);
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), this);
            nativeAdLoader.setNativeAdListener(new HomeMaxNativeAdListener(this, nativeAdLayout3, 2));
            nativeAdLoader.loadAd();

            FrameLayout nativeAdLayout4 = findViewById(R.id.native_ad_layout4);
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), this);
            nativeAdLoader.setNativeAdListener(new HomeMaxNativeAdListener(this, nativeAdLayout4, 3));
            nativeAdLoader.loadAd();
        }

        // Created whether or not Data.applovinEnabled is set. Passing this as the listener routes
        // its events to the MaxAdListener methods below.
        interstitialAd = new MaxInterstitialAd(getString(R.string.interstitial_ad_home), this);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();

        adMobManager = new AdMobManager(this);

        reviewManager = ReviewHelper.create(this);

        // The review request runs as a task, and its completion goes to HomeReviewListener with
        // index 1.
        reviewManager.requestReview().addOnCompleteListener(new HomeReviewListener(this, 1));

        // The first level sets logcat output to verbose, and the second turns off on-screen log
        // alerts.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        // initWithContext runs before setAppId, and the app id is read from Data at this moment.
        OneSignal.initWithContext(this);
        OneSignal.setAppId(Data.oneSignalAppId);

        // Each TextView titlecodeN gets Data.titleCodeN as it stands now. Later changes to Data
        // show only after the activity is created again.
        TextView titleCode1 = findViewById(R.id.titlecode1);
        titleCode1.setText(Data.titleCode1);

        TextView titleCode2 = findViewById(R.id.titlecode2);
        titleCode2.setText(Data.titleCode2);

        TextView titleCode3 = findViewById(R.id.titlecode3);
        titleCode3.setText(Data.titleCode3);

        TextView titleCode4 = findViewById(R.id.titlecode4);
        titleCode4.setText(Data.titleCode4);

        TextView titleCode5 = findViewById(R.id.titlecode5);
        titleCode5.setText(Data.titleCode5);

        TextView titleCode6 = findViewById(R.id.titlecode6);
        titleCode6.setText(Data.titleCode6);

        TextView titleCode7 = findViewById(R.id.titlecode7);
        titleCode7.setText(Data.titleCode7);

        TextView titleCode8 = findViewById(R.id.titlecode8);
        titleCode8.setText(Data.titleCode8);

        TextView titleCode9 = findViewById(R.id.titlecode9);
        titleCode9.setText(Data.titleCode9);

        TextView titleCode10 = findViewById(R.id.titlecode10);
        titleCode10.setText(Data.titleCode10);

        TextView titleCode11 = findViewById(R.id.titlecode11);
        titleCode11.setText(Data.titleCode11);

        TextView titleCode12 = findViewById(R.id.titlecode12);
        titleCode12.setText(Data.titleCode12);

        TextView titleCode13 = findViewById(R.id.titlecode13);
        titleCode13.setText(Data.titleCode13);

        TextView titleCode14 = findViewById(R.id.titlecode14);
        titleCode14.setText(Data.titleCode14);

        TextView titleCode15 = findViewById(R.id.titlecode15);
        titleCode15.setText(Data.titleCode15);

        TextView titleCode16 = findViewById(R.id.titlecode16);
        titleCode16.setText(Data.titleCode16);

        TextView titleCode17 = findViewById(R.id.titlecode17);
        titleCode17.setText(Data.titleCode17);

        TextView titleCode18 = findViewById(R.id.titlecode18);
        titleCode18.setText(Data.titleCode18);

        TextView titleCode19 = findViewById(R.id.titlecode19);
        titleCode19.setText(Data.titleCode19);

        TextView titleCode20 = findViewById(R.id.titlecode20);
        titleCode20.setText(Data.titleCode20);

        // The buttons are stored in fields here, and the NativeAdHelper calls further down give
        // them their handlers.
        btnCode1 = findViewById(R.id.btncode1);

        btnCode2 = findViewById(R.id.btncode2);

        btnCode3 = findViewById(R.id.btncode3);

        btnCode4 = findViewById(R.id.btncode4);

        btnCode5 = findViewById(R.id.btncode5);

        btnCode6 = findViewById(R.id.btncode6);

        btnCode7 = findViewById(R.id.btncode7);

        btnCode8 = findViewById(R.id.btncode8);

        btnCode9 = findViewById(R.id.btncode9);

        btnCode10 = findViewById(R.id.btncode10);

        btnCode11 = findViewById(R.id.btncode11);

        btnCode12 = findViewById(R.id.btncode12);

        btnCode13 = findViewById(R.id.btncode13);

        btnCode14 = findViewById(R.id.btncode14);

        btnCode15 = findViewById(R.id.btncode15);

        btnCode16 = findViewById(R.id.btncode16);

        btnCode17 = findViewById(R.id.btncode17);

        btnCode18 = findViewById(R.id.btncode18);

        btnCode19 = findViewById(R.id.btncode19);

        btnCode20 = findViewById(R.id.btncode20);

        TextView namestore1 = findViewById(R.id.namestore1);
        // The same store name is shown in three places.
        namestore1.setText(Data.storeName);

        TextView namestore2 = findViewById(R.id.namestore2);
        namestore2.setText(Data.storeName);

        TextView namestore3 = findViewById(R.id.namestore3);
        namestore3.setText(Data.storeName);

        // AdMob placeholders are placed between groups of buttons. Each one depends on
        // Data.adsEnabled as it stands when onCreate runs.
        if (Data.adsEnabled) {
            adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder1);
            loadNativeAdFirst(adPlaceholder);
        }

        // The helper indices do not follow the button numbers. btnCode1 to btnCode4 get 16 to 19,
        // and btnCode5 gets 0.
        NativeAdHelper.bindButton(this, 16, btnCode1);
        NativeAdHelper.bindButton(this, 17, btnCode2);
        NativeAdHelper.bindButton(this, 18, btnCode3);
        NativeAdHelper.bindButton(this, 19, btnCode4);
        NativeAdHelper.bindButton(this, 0, btnCode5);

        if (Data.adsEnabled) {
            adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder1_1);
            loadNativeAdFirst(adPlaceholder);
        }

        // From here on btnCodeN gets index N minus 5. For example, btnCode6 gets 1 and btnCode20
        // gets 15.
        NativeAdHelper.bindButton(this, 1,  btnCode6);
        NativeAdHelper.bindButton(this, 2, btnCode7);
        NativeAdHelper.bindButton(this,3, btnCode8);
        NativeAdHelper.bindButton(this, 4, btnCode9);
        NativeAdHelper.bindButton(this, 5, btnCode10);

        if (Data.adsEnabled) {
            adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder1_2);
            // This slot uses the third loader, which reads nativeAdUnitIdB rather than
            // nativeAdUnitIdA.
            loadNativeAdThird(adPlaceholder);
        }
        NativeAdHelper.bindButton(this, 6, btnCode11);
        NativeAdHelper.bindButton(this, 7, btnCode12);

        // Both fl_adplaceholder2 and fl_adplaceholder2_1 use the second loader, which means
        // nativeAdUnitIdA with listener index 1.
        if (Data.adsEnabled) {
            adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder2);
            loadNativeAdSecond(adPlaceholder);
        }

        NativeAdHelper.bindButton(this,8, btnCode13);
        NativeAdHelper.bindButton(this, 9,btnCode14);
        NativeAdHelper.bindButton(this, 10, btnCode15);
        NativeAdHelper.bindButton(this, 11, btnCode16);

        if (Data.adsEnabled) {
            adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder2_1);
            loadNativeAdSecond(adPlaceholder);
        }
        NativeAdHelper.bindButton(this,  12, btnCode17);
        NativeAdHelper.bindButton(this, 13, btnCode18);
        NativeAdHelper.bindButton(this, 14, btnCode19);
        NativeAdHelper.bindButton(this, 15, btnCode20);

        if (Data.adsEnabled) {
            adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder3);
            loadNativeAdThird(adPlaceholder);
        }
    }


    /**
     * super.onBackPressed is not called, so a back press only shows the dialog.
     * ReviewDialogClickListener with index 1 (Quit) or index 0 (Rate us) decides what happens
     * next.
     */
    @Override
    public final void onBackPressed() {

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        String title = getString(R.string.app_name);
        alert.setTitle(title);
        alert.setMessage("Please kindly evaluate the application before quit ! Thank You");
        alert.setIcon(R.mipmap.ic_launcher);
        alert.setPositiveButton("Quit", new ReviewDialogClickListener(this, 1));
        alert.setNegativeButton("Rate us", new ReviewDialogClickListener(this, 0));

        alert.create().show();
    }



    @Override
    public final void onDestroy() {
        // The banner is released in order: auto-refresh stops, the listener is detached, child
        // views are removed, the view is destroyed, and then the reference is cleared.
        if (adView != null) {
            adView.stopAutoRefresh();
            adView.setListener(null);
            adView.removeAllViews();
            adView.destroy();
            adView = null;
        }
        // interstitialAd needs no null check, because onCreate assigns it on every path.
        interstitialAd.destroy();
        super.onDestroy();

    }

    /**
     * Builds an AdMob loader for nativeAdUnitIdA and reports results to the placeholder with index
     * 0.
     */
    public final void loadNativeAdFirst(FrameLayout nativeAdPlaceholder) {
        String adUnitId = Data.nativeAdUnitIdA;
        AdsClient clientFactory = AdsConfig.instance.clientFactory;
        // The native ad options are built from the same client factory that the loader builder
        // receives.
        NativeAdLoaderOptions nativeAdOptions = com.google.android.gms.ads.AdsUtil.createNativeAdLoaderOptions(clientFactory);
        AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory, this, adUnitId, nativeAdOptions).create(this, false);

        EmptyAdListener adListener = new EmptyAdListener();

        HomeNativeAdBinder googleNativeListener = new HomeNativeAdBinder(this, nativeAdPlaceholder, 0);

        try {
            // A failure to attach a listener is only logged, and the build still goes ahead.
            loaderService.addNativeAdListener(new NativeAdListenerAdapter(googleNativeListener, 1));
        } catch (RemoteException e) {
            AdLogger.logWarning("Failed to add google native ad listener", e);
        }

        try {
            loaderService.setAdListener(new AdListenerAdapter(adListener));
        } catch (RemoteException e) {
            AdLogger.logWarning("Failed to set AdListener.", e);
        }

        AdLoader adLoader;
        try {
            // If build throws, an AdLoader that wraps the error info is made instead, so the
            // loadAd call below still gets a loader.
            adLoader = new AdLoader(this, loaderService.build());
        } catch (RemoteException e) {
            AdErrorInfo errorInfo = AdUtils.logAndCreateErrorInfo("Failed to build AdLoader.", e);
            adLoader = new AdLoader(this, new AdErrorWrapper(errorInfo));
        }
        // The same loading steps are used in all three loader methods, each with a ConfigHandler
        // built from 8.
        ConfigHandler configHandler = new ConfigHandler(8);
        NativeAdHelper.loadAd(configHandler, adLoader);
    }

    /**
     * Same steps as loadNativeAdFirst, but HomeNativeAdBinder gets index 1. It still reads
     * nativeAdUnitIdA.
     */
    public final void loadNativeAdSecond(FrameLayout nativeAdPlaceholder) {
        String adUnitId = Data.nativeAdUnitIdA;
        AdsClient clientFactory = AdsConfig.instance.clientFactory;
        NativeAdLoaderOptions nativeAdOptions = com.google.android.gms.ads.AdsUtil.createNativeAdLoaderOptions(clientFactory);
        AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory, this, adUnitId, nativeAdOptions).create(this, false);

        EmptyAdListener adListener = new EmptyAdListener();

        HomeNativeAdBinder googleNativeListener = new HomeNativeAdBinder(this, nativeAdPlaceholder, 1);

        try {
            loaderService.addNativeAdListener(new NativeAdListenerAdapter(googleNativeListener, 1));
        } catch (RemoteException e) {
            AdLogger.logWarning("Failed to add google native ad listener", e);
        }

        try {
            loaderService.setAdListener(new AdListenerAdapter(adListener));
        } catch (RemoteException e) {
            AdLogger.logWarning("Failed to set AdListener.", e);
        }

        AdLoader adLoader;
        try {
            adLoader = new AdLoader(this, loaderService.build());
        } catch (RemoteException e) {
            AdErrorInfo errorInfo = AdUtils.logAndCreateErrorInfo("Failed to build AdLoader.", e);
            adLoader = new AdLoader(this, new AdErrorWrapper(errorInfo));
        }
        ConfigHandler configHandler = new ConfigHandler(8);
        NativeAdHelper.loadAd(configHandler, adLoader);
    }

    /**
     * Uses nativeAdUnitIdB, and the listener index is 2.
     */
    public final void loadNativeAdThird(FrameLayout nativeAdPlaceholder) {
        String adUnitId = Data.nativeAdUnitIdB;

        AdsClient clientFactory = AdsConfig.instance.clientFactory;
        NativeAdLoaderOptions nativeAdOptions = com.google.android.gms.ads.AdsUtil.createNativeAdLoaderOptions(clientFactory);

        AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory, this, adUnitId, nativeAdOptions)
                .create(this, false);

        // The native listener is created before EmptyAdListener here, unlike in the other two
        // methods. This makes no difference, because each is attached in its own try block.
        HomeNativeAdBinder googleNativeListener = new HomeNativeAdBinder(this, nativeAdPlaceholder, 2);

        try {
            loaderService.addNativeAdListener(new NativeAdListenerAdapter(googleNativeListener, 1));
        } catch (RemoteException e) {
            AdLogger.logWarning("Failed to add google native ad listener", e);
        }

        EmptyAdListener adListener = new EmptyAdListener();
        try {
            loaderService.setAdListener(new AdListenerAdapter(adListener));
        } catch (RemoteException e) {
            AdLogger.logWarning("Failed to set AdListener.", e);
        }

        AdLoader adLoader;
        try {
            adLoader = new AdLoader(this, loaderService.build());
        } catch (RemoteException e) {
            AdErrorInfo errorInfo = AdUtils.logAndCreateErrorInfo("Failed to build AdLoader.", e);
            adLoader = new AdLoader(this, new AdErrorWrapper(errorInfo));
        }

        ConfigHandler configHandler = new ConfigHandler(8);
        NativeAdHelper.loadAd(configHandler, adLoader);
    }

    // --- MaxAdListener Methods ---

    @Override
    public final void onAdLoaded(MaxAd ad) {
        // A successful load resets the counter, so the next run of failures starts again at a 2
        // second delay.
        retryAttempt = 0;
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) { }

    @Override
    public final void onAdClicked(MaxAd ad) { }

    @Override
    public final void onAdHidden(MaxAd ad) {

        // A new interstitial is requested as soon as the shown one is dismissed, so one is ready
        // for the next showing.
        interstitialAd.loadAd();

    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        // Interstitial ad failed to load. The request can be retried after a delay.
        retryAttempt++;

        // Apply exponential backoff (fail 1 = 2s, fail 2 = 4s, fail 3 = 8s, fail 4 = 16s, fail 5 = 32s,
        // fail 6 = capped at 64s)
        long retryDelay = TimeUnit.SECONDS.toMillis(((long) Math.pow(2, Math.min(6, retryAttempt))));

        // The delay is always capped at 2^6 seconds. For example, with retryAttempt at 9, min(6,
        // 9) = 6 gives 64 seconds, which is 64000 ms. The no-argument Handler posts
        // DelayedAdRunnable(this, 13) to the looper of the thread that calls this method.
        new Handler().postDelayed(new DelayedAdRunnable(this, 13), retryDelay);

    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {

        // A display failure also starts a new load, just as onAdHidden does.
        interstitialAd.loadAd();

    }

}
