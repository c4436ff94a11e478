/*
 * Shows one code entry read from Data (title, code text, user count, store name, description) and
 * loads ads around it. onCreate runs in a fixed order: toolbar, optional AppLovin native ads, the
 * interstitial, the review request, the go-to-store popup, Google native ads and banners, then
 * text and click listeners for the page. The interstitial reports back to this activity through
 * the MaxAdListener methods at the end, which reload it after it is hidden or fails to show and
 * retry failed loads with a growing delay. The fields are public and each listener is built with
 * this activity, so those listeners can reach the shared views, dialog and ad objects. Back and up
 * navigation both start Home with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.lorlabex.harbourfreighttools.pagescodes;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import com.lorlabex.harbourfreighttools.AdMobManager;

import home.listeners.EmptyAdListener;
import home.listeners.DelayedAdRunnable;

import app.listeners.AdUtils;
import app.listeners.Code10ReviewListener;
import app.listeners.Code10ButtonListener;
import app.listeners.NativeAdLoadedListener;
import app.listeners.NativeAdListener;
import app.listeners.AdsSdkInitListener;
import app.listeners.Code10RateOrRevealListener;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.internal.ads.NativeAdListenerAdapter;
import com.google.android.gms.internal.ads.NativeAdLoaderOptions;
import com.google.android.gms.ads.AdsUtil;
import com.google.android.play.core.review.ReviewInfo;
import com.lorlabex.harbourfreighttools.Data;
import com.lorlabex.harbourfreighttools.Home;
import com.lorlabex.harbourfreighttools.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.TimeUnit;

import adloader.AdLoader;

import adclient.AdLoaderService;
import adclient.AdLoaderBuilder;
import adclient.AdErrorWrapper;
import adclient.AdErrorInfo;
import adclient.AdsConfig;
import adclient.AdListenerAdapter;
import adclient.AdsClient;

import app.core.ReviewOutcomeHandler;

import logging.AdLogger;

import review.ReviewHelper;

import nativeads.NativeAdHolder;

import app.core2.ConfigHandler;

import helpers.NativeAdHelper;

/**
 * Implements MaxAdListener so that the interstitial created in onCreate can register this activity
 * as its listener.
 */
public class code10 extends AppCompatActivity implements MaxAdListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Public, so any class that is given this activity, such as the listeners built in onCreate,
     * can read or change these views.
     */
    public TextView titleText, codeCentreText, codeLeftText, userCountText, storeNameText;
    public RelativeLayout copyCodeLayout, codeFrontLayout, copiedCodeLayout, rateUsLayout, notWorkedLayout, yesWorkedLayout, notifyMeLayout;
    public FrameLayout adPlaceholder;
    /**
     * Reassigned for each AppLovin native slot, so after onCreate it refers to the last loader
     * created.
     */
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
    public ReviewInfo reviewInfo;
    public ReviewOutcomeHandler reviewManager;
    public com.applovin.mediation.ads.MaxInterstitialAd interstitialAd;
    /**
     * Counts interstitial load failures in a row; onAdLoaded resets it and onAdLoadFailed uses it
     * to pick the retry delay.
     */
    public int retryAttempt;
    /**
     * Built and filled once in onCreate; the activity never shows it itself.
     */
    public Dialog goToStoreDialog;
    public NativeAdHolder googleNativeAd;

    /**
     * setContentView must run before any findViewById, and the popup's setContentView before its
     * own lookups, or those lookups return null.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code10);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // One Vibrator instance is shared by every Code10ButtonListener created below.
        final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Data.applovinEnabled gates the AppLovin native ads and Data.adsEnabled gates the Google native ads, so either
        // network can be switched on without the other.
        if (Data.applovinEnabled) {

            // The mediation provider is set before initializeSdk so the SDK starts with it.
            AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
            AppLovinSdk.initializeSdk( this, new AdsSdkInitListener(code10.this) );

            FrameLayout nativeAdLayout = findViewById(R.id.native_ad_layout);
            nativeAdLoader = new MaxNativeAdLoader( getString(R.string.native_ad_top_home_small), this );
            // The third argument is 0, 1 or 2 across the three AppLovin slots, so each listener
            // knows which container it serves.
            nativeAdLoader.setNativeAdListener(new NativeAdListener(code10.this, nativeAdLayout, 0));
            nativeAdLoader.loadAd();

            FrameLayout nativeAdLayout2 = findViewById(R.id.native_ad_layout2);
            nativeAdLoader = new MaxNativeAdLoader( getString(R.string.native_ad_top_home_small), this );
            nativeAdLoader.setNativeAdListener(new NativeAdListener(code10.this, nativeAdLayout2, 1));
            nativeAdLoader.loadAd();

        }


        // Created and loaded whatever the ad flags are, which is why onDestroy can destroy it
        // without a null check.
        interstitialAd = new MaxInterstitialAd(getString(R.string.interstitial_ad_home), this);
        interstitialAd.setListener( this );
        interstitialAd.loadAd();

        reviewManager = ReviewHelper.create(this);
        // requestReview completes asynchronously; the result goes to Code10ReviewListener with
        // index 1, and the reviewInfo field stays null until something sets it.
        reviewManager.requestReview().addOnCompleteListener(new Code10ReviewListener(code10.this, 1));

        goToStoreDialog = new Dialog(code10.this);
        goToStoreDialog.setContentView(R.layout.gotostorepopup);
        AdUtils.setWindowBackgroundColor(0, goToStoreDialog.getWindow());
        // WRAP_CONTENT for both width and height makes the popup take the size of its
        // content.
        goToStoreDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        goToStoreDialog.setCancelable(true);
        TextView dialogStoreName = goToStoreDialog.findViewById(R.id.storename);
        // The popup has its own storename view, separate from the activity's storeNameText field set
        // further down.
        dialogStoreName.setText(Data.storeName);
        // Index 3 is used only here; the activity's own storename view further down gets index 1.
        dialogStoreName.setOnClickListener(new Code10ButtonListener(code10.this, vibrator, 3));


        if (Data.applovinEnabled) {

            FrameLayout nativeAdLayout = goToStoreDialog.findViewById(R.id.native_ad_layoutgotostore);

            nativeAdLoader = new MaxNativeAdLoader( getString(R.string.native_ad_top_home_small), this );
            // Index 2 marks the slot inside the popup, distinct from the two page slots above.
            nativeAdLoader.setNativeAdListener(new NativeAdListener(code10.this, nativeAdLayout, 2));
            nativeAdLoader.loadAd();

        }
        if (Data.adsEnabled) {
            FrameLayout popupAdLayout = goToStoreDialog.findViewById(R.id.natp);
            // Goes through loadNativeAd, so this popup slot shares listener index 0 with
            // fl_adplaceholder1.
            loadNativeAd(popupAdLayout);
        }

        // The banner manager is created whether or not Data.adsEnabled is set, but banners are only
        // attached when adsEnabled and bannerEnabled are both true.
        adMobManager = new AdMobManager(this);
        if (Data.adsEnabled) {
            if (Data.display1Enabled) {
                // adPlaceholder is reassigned by each enabled slot; when Data.adsEnabled is true
                // it ends on fl_adplaceholder3.
                adPlaceholder = findViewById(R.id.fl_adplaceholder1);
                loadNativeAd(adPlaceholder);
                if (Data.bannerEnabled) {
                    RelativeLayout bannerLayout1 = findViewById(R.id.layoutbanner1);
                    adMobManager.loadBanner(bannerLayout1);
                }
            }
            if (Data.display2Enabled) {
                if (Data.bannerEnabled) {
                    RelativeLayout bannerLayout2 = findViewById(R.id.layoutbanner2);
                    adMobManager.loadBanner(bannerLayout2);
                }

                // This block repeats loadNativeAd for Data.nativeAdUnitIdA but passes index 1 to the listener
                // instead of 0.
                adPlaceholder = findViewById(R.id.fl_adplaceholder2);
                String adUnitId = Data.nativeAdUnitIdA;
                AdsClient clientFactory = AdsConfig.instance.clientFactory;
                NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
                AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory, this, adUnitId, nativeAdOptions).create(this, false);
                NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(code10.this, adPlaceholder, 1);
                try {
                    // A RemoteException here is only logged and setup continues, so the load is
                    // still attempted without this listener.
                    loaderService.addNativeAdListener(new NativeAdListenerAdapter(loadedListener, 1));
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
                NativeAdHelper.loadAd(new ConfigHandler(8), adLoader);

            }
            // This third slot uses Data.nativeAdUnitIdB with index 2 and loads whenever Data.adsEnabled is set,
            // whatever display1Enabled and display2Enabled are.
            adPlaceholder = findViewById(R.id.fl_adplaceholder3);
            String adUnitId = Data.nativeAdUnitIdB;
            AdsClient clientFactory = AdsConfig.instance.clientFactory;
            NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
            AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory, this, adUnitId, nativeAdOptions).create(this, false);
            NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(code10.this, adPlaceholder, 2);
            try {
                loaderService.addNativeAdListener(new NativeAdListenerAdapter(loadedListener, 1));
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
            // Same sequence as loadNativeAd, with a different unit id and listener index.
            NativeAdHelper.loadAd(new ConfigHandler(8), adLoader);
        }

        titleText = findViewById(R.id.titlecode);
        codeCentreText = findViewById(R.id.codecentre);
        codeLeftText = findViewById(R.id.codeleft);
        storeNameText = findViewById(R.id.storename);
        // Both this view and the popup's storename show Data.storeName, but they get different
        // listener indices.
        storeNameText.setText(Data.storeName);
        TextView detailsText = findViewById(R.id.txtdetails);
        detailsText.setText(Data.appDescription);
        userCountText = findViewById(R.id.numberusers);
        titleText.setText(Data.titleCode10);
        codeCentreText.setText(Data.code10);
        codeLeftText.setText(Data.code10);
        userCountText.setText(Data.user10);
        copyCodeLayout = findViewById(R.id.copycode);
        copiedCodeLayout = findViewById(R.id.copiedcode);
        rateUsLayout = findViewById(R.id.rateus);
        codeFrontLayout = findViewById(R.id.bgcodefront);
        notWorkedLayout = findViewById(R.id.notworked);
        yesWorkedLayout = findViewById(R.id.yesworked);
        notifyMeLayout = findViewById(R.id.notifyme);
        // Starting state: the front panel and left code are visible, while the copy, copied and
        // rate-us layouts are hidden until a listener changes them.
        copiedCodeLayout.setVisibility(View.INVISIBLE);
        codeFrontLayout.setVisibility(View.VISIBLE);
        codeLeftText.setVisibility(View.VISIBLE);
        copyCodeLayout.setVisibility(View.INVISIBLE);
        rateUsLayout.setVisibility(View.INVISIBLE);
        // Code10RateOrRevealListener serves two views, told apart by index 0 for rate-us and 1 for
        // the front panel.
        rateUsLayout.setOnClickListener(new Code10RateOrRevealListener(code10.this, 0));
        codeFrontLayout.setOnClickListener(new Code10RateOrRevealListener(code10.this, 1));
        // Code10ButtonListener gets a different index per view: 4 copy, 5 worked, 0 not worked, 1
        // storename, 2 notify me, with 3 on the popup.
        copyCodeLayout.setOnClickListener(new Code10ButtonListener(code10.this, vibrator, 4));
        yesWorkedLayout.setOnClickListener(new Code10ButtonListener(code10.this, vibrator, 5));
        notWorkedLayout.setOnClickListener(new Code10ButtonListener(code10.this, vibrator, 0));
        storeNameText.setOnClickListener(new Code10ButtonListener(code10.this, vibrator, 1));
        notifyMeLayout.setOnClickListener(new Code10ButtonListener(code10.this, vibrator, 2));


    }

    // Loads a Google native ad for Data.nativeAdUnitIdA into the given container
    public final void loadNativeAd(FrameLayout placeholder) {
        String adUnitId = Data.nativeAdUnitIdA;
        AdsClient clientFactory = AdsConfig.instance.clientFactory;
        NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
        AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory, this, adUnitId, nativeAdOptions).create(this, false);
        // Every call uses index 0, whichever container is passed in.
        NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(code10.this, placeholder, 0);
        try {
            loaderService.addNativeAdListener(new NativeAdListenerAdapter(loadedListener, 1));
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
        // Whether it is built normally or around error info, the loader is handed to
        // NativeAdHelper.loadAd with a new ConfigHandler.
        NativeAdHelper.loadAd(new ConfigHandler(8), adLoader);
    }

    public MaxAdView adView;

    @Override
    public final void onDestroy() {

        if (adView != null) {
            adView.stopAutoRefresh();
            adView.setListener(null);
            adView.removeAllViews();
            adView.destroy();
            adView=null;
        }

        // Destroyed before super.onDestroy so the interstitial no longer reports to this activity
        // once it is torn down.
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // Home is started without calling super; CLEAR_TOP closes this activity and the Home below
        // it, so the back stack does not grow.
        startActivity(new Intent(code10.this, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
    @Override
    public final boolean onSupportNavigateUp() {
        // Returning true tells the support action bar that up navigation was handled here.
        startActivity(new Intent(code10.this, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        return true;
    }


    @Override
    public final void onAdLoaded(MaxAd ad)
    {
        // Resetting means the next run of failures starts again at a 2 second delay.
        retryAttempt = 0;
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error)
    {
        // Exponential backoff, capped at 64 seconds
        retryAttempt++;
        // The exponent is capped at 6, so retryAttempt 1 gives 2000 ms, 3 gives 8000 ms, and 6 or
        // more always gives 64000 ms.
        long delayMillis = TimeUnit.SECONDS.toMillis(((long)Math.pow(2, Math.min(6, retryAttempt))));

        // The Handler binds to the calling thread's Looper, and the retry is posted through
        // DelayedAdRunnable with this activity.
        new Handler().postDelayed(new DelayedAdRunnable(code10.this, 19), delayMillis);
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) { }

    @Override
    public final void onAdClicked(MaxAd ad) { }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error)
    {
        // Reloads at once so another interstitial can be ready even though this one could not be
        // shown.
        interstitialAd.loadAd();
    }

    @Override
    public final void onAdHidden(MaxAd ad)
    {
        // An interstitial can be shown only once, so a new one is loaded as soon as the current
        // one is closed.
        interstitialAd.loadAd();
    }

    /**
     * Assigned in onCreate before any banner call, whatever Data.adsEnabled is, so it is never
     * null after onCreate.
     */
    public AdMobManager adMobManager;
}
