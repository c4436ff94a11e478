/*
 * Activity that shows one coupon code screen: it fills text views from static fields on Data,
 * wires tap handlers and surrounds the content with ads. onCreate does all setup in one pass. It
 * starts AppLovin MAX and three MAX native slots when Data.applovinEnabled is set, and loads a MAX
 * interstitial that this class listens to itself. It then starts a review request and builds a
 * store dialog with its own ad slots. Google native and banner slots follow, gated by
 * Data.adsEnabled and the display and banner flags. The interstitial is kept loaded through the
 * MaxAdListener callbacks, which retry failed loads with exponential backoff and reload after each
 * hide or display failure.
 */
package com.lorlabex.harbourfreighttools.pagescodes;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import com.lorlabex.harbourfreighttools.AdMobManager;

import home.listeners.DelayedAdRunnable;
import home.listeners.EmptyAdListener;

import app.listeners.AdUtils;
import app.listeners.Code13ReviewListener;
import app.listeners.Code13ButtonListener;
import app.listeners.NativeAdRenderer;
import app.listeners.Code13SdkInitListener;
import app.listeners.MaxNativeAdViewListener;
import app.listeners.Code13RateOrRevealListener;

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

import review.ReviewHelper;

import nativeads.NativeAdHolder;

import app.core2.ConfigHandler;
import logging.AdLogger;
import helpers.NativeAdHelper;

/**
 * Implements MaxAdListener only for the interstitial, which registers this activity as its
 * listener; the native loaders get their own listener objects instead.
 */
public class code13 extends AppCompatActivity implements MaxAdListener {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Looked up in onCreate and public, so the listener objects that are given this activity can
     * reach them.
     */
    public RelativeLayout notWorkedLayout, yesWorkedLayout, copyCodeLayout, codeFrontLayout, notifyMeLayout, copiedCodeLayout, rateUsLayout;
    public TextView storeNameText, titleText, codeLeftText, codeCentreText, userCountText;
    /**
     * Created once in onCreate and shared by both banner slots.
     */
    public AdMobManager adMobManager;
    public MaxAdView adView;
    public FrameLayout adPlaceholder;
    public NativeAdHolder googleNativeAd;

    /**
     * Built and filled in onCreate but not shown there; setCancelable(true) lets the back key
     * dismiss it.
     */
    public Dialog goToStoreDialog;
    public MaxInterstitialAd interstitialAd;

    /**
     * Counts consecutive interstitial load failures; onAdLoaded resets it and onAdLoadFailed uses
     * it as the backoff exponent.
     */
    public int retryAttempt = 0;

    public ReviewInfo reviewInfo;
    /**
     * Its review request is started in onCreate, and the result is handed to Code13ReviewListener.
     */
    public ReviewOutcomeHandler reviewManager;

    /**
     * Reassigned for each MAX native slot, so after onCreate it refers to the dialog slot's loader
     * when AppLovin is enabled.
     */
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;



    @Override
    public final void onBackPressed() {
        // Starts Home instead of calling super; CLEAR_TOP closes this activity and the Home below
        // it, so the back stack does not grow.
        Intent intent = new Intent(code13.this, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * setContentView must run before any findViewById here, and the dialog's setContentView before
     * its own lookups, or those lookups return null.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code13);
        setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
        // Shows the Up arrow without a title; the Up press is handled in onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // One Vibrator instance is shared by every Code13ButtonListener created below.
        final Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        if (Data.applovinEnabled) {
            // The mediation provider is set before initializeSdk, and initialization completion is
            // delivered to Code13SdkInitListener.
            AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
            AppLovinSdk.initializeSdk(this, new Code13SdkInitListener(this));

            FrameLayout nativeAdLayout = findViewById(R.id.native_ad_layout);
            // Native loads are requested right after initializeSdk, without waiting for its
            // callback.
            nativeAdLoader = new MaxNativeAdLoader( getString(R.string.native_ad_top_home_small), this );
            // The third listener argument differs per slot: 0 here, 1 for the second layout and 2
            // for the dialog slot.
            nativeAdLoader.setNativeAdListener(new MaxNativeAdViewListener(this, nativeAdLayout, 0));
            nativeAdLoader.loadAd();

            FrameLayout nativeAdLayout2 = findViewById(R.id.native_ad_layout2);
            nativeAdLoader = new MaxNativeAdLoader( getString(R.string.native_ad_top_home_small), this );
            nativeAdLoader.setNativeAdListener(new MaxNativeAdViewListener(this, nativeAdLayout2, 1));
            nativeAdLoader.loadAd();
        }


        // Interstitial ad
        interstitialAd = new MaxInterstitialAd(getString(R.string.interstitial_ad_home), this);
        interstitialAd.setListener(this);
        // First interstitial load; later loads are started from the listener callbacks below.
        interstitialAd.loadAd();

        reviewManager = ReviewHelper.create(this);
        reviewManager.requestReview().addOnCompleteListener(new Code13ReviewListener(this, 1));

        goToStoreDialog = new Dialog(code13.this);
        goToStoreDialog.setContentView(R.layout.gotostorepopup);
        AdUtils.setWindowBackgroundColor(0, goToStoreDialog.getWindow());
        // Sizes the dialog window to its content rather than the theme's default width.
        goToStoreDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        goToStoreDialog.setCancelable(true);

        TextView dialogStoreName = goToStoreDialog.findViewById(R.id.storename);
        dialogStoreName.setText(Data.storeName);
        // The dialog's store name uses listener value 3, while the activity's own store name text
        // uses value 1.
        dialogStoreName.setOnClickListener(new Code13ButtonListener(this, vibrator, 3));

        if (Data.applovinEnabled) {
            FrameLayout nativeAdLayout = goToStoreDialog.findViewById(R.id.native_ad_layoutgotostore);
            nativeAdLoader = new MaxNativeAdLoader( getString(R.string.native_ad_top_home_small), this );
            nativeAdLoader.setNativeAdListener(new MaxNativeAdViewListener(this, nativeAdLayout, 2));
            nativeAdLoader.loadAd();
        }
        if (Data.adsEnabled) {
            // The dialog's Google native slot goes through loadNativeAd, so it uses unit A and
            // renderer value 0.
            loadNativeAd(goToStoreDialog.findViewById(R.id.natp));
        }

        adMobManager = new AdMobManager(this);

        // Which ad slots fill depends on the flags. Slot 1 needs display1Enabled and slot 2 needs
        // display2Enabled, while slot 3 below is requested whenever adsEnabled is true.
        if (Data.adsEnabled) {
            if (Data.display1Enabled) {
                RelativeLayout bannerLayout;
                // adPlaceholder is reassigned for each slot, so afterwards it points at the
                // last slot filled, normally slot 3.
                adPlaceholder = findViewById(R.id.fl_adplaceholder1);
                loadNativeAd(adPlaceholder);
                if (Data.bannerEnabled) {
                    bannerLayout = findViewById(R.id.layoutbanner1);
                    adMobManager.loadBanner(bannerLayout);
                }
            }
            if (Data.display2Enabled) {
                RelativeLayout bannerLayout;
                if (Data.bannerEnabled) {
                    bannerLayout = findViewById(R.id.layoutbanner2);
                    adMobManager.loadBanner(bannerLayout);
                }
                adPlaceholder = findViewById(R.id.fl_adplaceholder2);
                // Slot 2 repeats loadNativeAd's body inline but with renderer value 1; slot 3
                // below uses unit B and value 2.
                String adUnitId = Data.nativeAdUnitIdA;
                AdsClient clientFactory = AdsConfig.instance.clientFactory;
                NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
                AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory, this, adUnitId, nativeAdOptions).create(this, false);
                NativeAdRenderer renderer = new NativeAdRenderer(this, adPlaceholder, 1);
                try {
                    loaderService.addNativeAdListener(new NativeAdListenerAdapter(renderer, 1));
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
                    // build() can throw RemoteException, so the loader is created inside the try.
                    adLoader = new AdLoader(this, loaderService.build());
                } catch (RemoteException e) {
                    AdErrorInfo errorInfo = AdUtils.logAndCreateErrorInfo("Failed to build AdLoader.", e);
                    // On a build failure, the AdLoader wraps the error info, so
                    // NativeAdHelper.loadAd still receives a non-null loader.
                    adLoader = new AdLoader(this, new AdErrorWrapper(errorInfo));
                }

                // Request an ad with the built loader
                NativeAdHelper.loadAd(new ConfigHandler(8), adLoader);
            }
            // Slot 3 is outside both display checks and is requested whenever adsEnabled is true.
            adPlaceholder = findViewById(R.id.fl_adplaceholder3);
            String adUnitId = Data.nativeAdUnitIdB;
            AdsClient clientFactory = AdsConfig.instance.clientFactory;
            NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
            AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory, this, adUnitId, nativeAdOptions).create(this, false);
            NativeAdRenderer renderer = new NativeAdRenderer(this, adPlaceholder, 2);
            try {
                loaderService.addNativeAdListener(new NativeAdListenerAdapter(renderer, 1));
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

            // Request an ad with the built loader
            NativeAdHelper.loadAd(new ConfigHandler(8), adLoader);
        }

        titleText = findViewById(R.id.titlecode);
        codeCentreText = findViewById(R.id.codecentre);
        codeLeftText = findViewById(R.id.codeleft);
        storeNameText = findViewById(R.id.storename);
        // All text comes from static Data fields read once here, so later changes to Data are not
        // shown until the activity is recreated.
        storeNameText.setText(Data.storeName);
        TextView detailsText = findViewById(R.id.txtdetails);
        detailsText.setText(Data.appDescription);
        userCountText = findViewById(R.id.numberusers);
        titleText.setText(Data.titleCode13);
        // The centre and left code views both show Data.code13.
        codeCentreText.setText(Data.code13);
        codeLeftText.setText(Data.code13);
        userCountText.setText(Data.user13);

        copyCodeLayout = findViewById(R.id.copycode);
        copiedCodeLayout = findViewById(R.id.copiedcode);
        rateUsLayout = findViewById(R.id.rateus);

        codeFrontLayout = findViewById(R.id.bgcodefront);
        notWorkedLayout = findViewById(R.id.notworked);
        yesWorkedLayout = findViewById(R.id.yesworked);
        notifyMeLayout = findViewById(R.id.notifyme);

        // Starting state: the code front and left code text are visible, while the copy, copied
        // and rate layouts stay invisible until a listener changes them.
        copiedCodeLayout.setVisibility(View.INVISIBLE);
        codeFrontLayout.setVisibility(View.VISIBLE);
        codeLeftText.setVisibility(View.VISIBLE);
        copyCodeLayout.setVisibility(View.INVISIBLE);
        rateUsLayout.setVisibility(View.INVISIBLE);
        // Code13RateOrRevealListener takes value 0 for the rate layout and 1 for the code front.
        rateUsLayout.setOnClickListener(new Code13RateOrRevealListener(this, 0));
        codeFrontLayout.setOnClickListener(new Code13RateOrRevealListener(this, 1));

        // Each Code13ButtonListener gets a distinct integer (4, 5, 0, 1, 2 here and 3 in the
        // dialog) along with the shared vibrator.
        copyCodeLayout.setOnClickListener(new Code13ButtonListener(this, vibrator, 4));
        yesWorkedLayout.setOnClickListener(new Code13ButtonListener(this, vibrator, 5));
        notWorkedLayout.setOnClickListener(new Code13ButtonListener(this, vibrator, 0));
        storeNameText.setOnClickListener(new Code13ButtonListener(this, vibrator, 1));
        notifyMeLayout.setOnClickListener(new Code13ButtonListener(this, vibrator, 2));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Uses the same CLEAR_TOP navigation to Home as onBackPressed.
        Intent intent = new Intent(code13.this, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Returning true marks the Up event as handled.
        return true;
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        // Reset retry attempt
        retryAttempt = 0;
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        retryAttempt++;
        // The delay doubles per failure and is capped at exponent 6: attempt 1 gives 2 s, attempt
        // 3 gives 8 s, and attempt 6 or later gives 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        // The no-argument Handler posts on the current thread's looper, and DelayedAdRunnable
        // receives this activity with value 22.
        new Handler().postDelayed(new DelayedAdRunnable(this, 22), delayMillis);
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Starts a fresh load right away so a later display attempt has an ad ready.
        interstitialAd.loadAd();
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        // Interstitial ad is hidden. Pre-load the next ad
        interstitialAd.loadAd();
    }

    // MAX Ad Listener
    @Override public final void onAdDisplayed(final MaxAd ad) { }
    @Override public final void onAdClicked(final MaxAd ad) { }

    /**
     * Releases ad objects before super.onDestroy.
     */
    @Override
    public final void onDestroy() {
        // adView is not assigned in onCreate, so this guard keeps teardown from touching a null
        // view.
        if (adView != null) {
            adView.stopAutoRefresh();

            adView.setListener( null );
            adView.removeAllViews();
            adView.destroy();

            adView = null;
        }

        // interstitialAd is created unconditionally in onCreate, so it is not null here.
        interstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * Builds a Google native loader for unit A that renders into the given placeholder with
     * renderer value 0, then requests one ad; onCreate calls it for the dialog slot and for slot
     * 1.
     */
    public final void loadNativeAd(FrameLayout nativeAdPlaceholder) {
        String adUnitId = Data.nativeAdUnitIdA;
        AdsClient clientFactory = AdsConfig.instance.clientFactory;
        NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
        AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory, this, adUnitId, nativeAdOptions).create(this, false);
        NativeAdRenderer renderer = new NativeAdRenderer(this, nativeAdPlaceholder, 0);
        try {
            // Registration failures are only logged, and setup continues, so a load can still be
            // requested without this listener.
            loaderService.addNativeAdListener(new NativeAdListenerAdapter(renderer, 1));
        } catch (RemoteException e) {
            AdLogger.logWarning("Failed to add google native ad listener", e);
        }
        EmptyAdListener adListener = new EmptyAdListener();
        try {
            // EmptyAdListener is attached as the general ad listener; if this call throws, the
            // warning is logged and the build still proceeds.
            loaderService.setAdListener(new AdListenerAdapter(adListener));
        } catch (RemoteException e) {
            AdLogger.logWarning("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        try {
            adLoader = new AdLoader(this, loaderService.build());
        } catch (RemoteException e) {
            AdErrorInfo errorInfo = AdUtils.logAndCreateErrorInfo("Failed to build AdLoader.", e);
            // Falls back to a loader that wraps the logged error, so the request below runs in
            // both cases.
            adLoader = new AdLoader(this, new AdErrorWrapper(errorInfo));
        }

        // Request an ad with the built loader
        NativeAdHelper.loadAd(new ConfigHandler(8), adLoader);

    }
}
