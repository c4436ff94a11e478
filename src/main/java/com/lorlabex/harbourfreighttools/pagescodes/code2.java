/*
 * Shows one store-code screen filled from values in Data, with ads from two networks around it.
 * onCreate sets up the toolbar and starts AppLovin native loaders when Data.applovinEnabled is
 * set. It creates and loads an interstitial whose events come back to this activity as its
 * MaxAdListener, asks for an in-app review and builds the go-to-store dialog. It then starts
 * Google native loads and banners according to the Data ads, display and banner flags. Clicks on
 * the code, rating and store views go to listener objects that receive this activity and an index
 * that selects their action. Back and the toolbar's up arrow both return to Home, and onDestroy
 * releases the ad objects.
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

import home.listeners.EmptyAdListener;
import home.listeners.DelayedAdRunnable;

import app.listeners.AdUtils;
import app.listeners.Code2ReviewListener;
import app.listeners.RateActionClickListener;
import app.listeners.Code2NativeAdBinder;
import app.listeners.Code2SdkInitListener;
import app.listeners.NativeAdEventListener;
import app.listeners.RateOrHideClickListener;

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

public class code2 extends AppCompatActivity implements MaxAdListener {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Looked up once in onCreate, which hides the copy, copied and rate layouts and shows the code
     * front as the starting state.
     */
    public RelativeLayout copyCodeLayout, copiedCodeLayout, rateUsLayout, codeFrontLayout, notWorkedLayout, yesWorkedLayout, notifyMeLayout;
    public TextView  titleText, storeNameText, userCountText, codeLeftText, codeCentreText;
    public Dialog goToStoreDialog;
    public com.applovin.mediation.ads.MaxInterstitialAd interstitialAd;
    /**
     * Torn down in onDestroy only when it is non-null.
     */
    public MaxAdView adView;
    /**
     * Reassigned for each AppLovin native slot in onCreate, so it refers only to the last loader
     * created.
     */
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
    /**
     * Counts consecutive interstitial load failures and serves as the backoff exponent; any
     * successful load resets it to 0.
     */
    public int retryAttempt = 0;
    public ReviewOutcomeHandler reviewManager;
    public ReviewInfo reviewInfo;
    public AdMobManager adMobManager;
    /**
     * Reassigned for each Google slot in onCreate, so after onCreate it holds the last placeholder
     * looked up.
     */
    public FrameLayout adPlaceholder;
    public NativeAdHolder googleNativeAd;

    @Override
    public final void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        // Starts loading the next interstitial as soon as the shown one is dismissed, so one is
        // ready for a later show.
        interstitialAd.loadAd();
    }

    @Override
    public final void onAdClicked(MaxAd ad) {

    }


    @Override
    public final void onBackPressed() {
        // Super is not called, so back does not just finish this screen; CLEAR_TOP returns to an
        // existing Home in the task and closes the activities above it, or starts a new Home if
        // none is there.
        startActivity(new Intent(this, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        // Exponential backoff: retry after 2^n seconds, capped at 2^6
        retryAttempt++;
        int maxPower = 6;
        int power = Math.min(maxPower, retryAttempt);
        // The delay is 2^min(6, n) seconds: the first failure waits 2 s, the third 8 s, and the
        // sixth and every later one 64 s (64000 ms).
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, power));

        // new Handler() uses the current thread's looper, so DelayedAdRunnable runs on the thread
        // that received this callback.
        new Handler().postDelayed(new DelayedAdRunnable(code2.this, 29), delayMillis);
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A failed show also triggers a fresh load, so the next show has an ad to use.
        interstitialAd.loadAd();
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        // Resets the backoff, so the next failure starts again at a 2 s delay.
        retryAttempt = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code2);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was just installed as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // AppLovin setup is skipped entirely when the flag is off; the native loaders below are
        // created right after initializeSdk is called, without waiting for Code2SdkInitListener.
        if (Data.applovinEnabled) {
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            AppLovinSdk.initializeSdk(this, new Code2SdkInitListener(this));

            FrameLayout nativeAdContainer = findViewById(R.id.native_ad_layout);
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), this);
            // The index given to NativeAdEventListener (0 and 1 here, 2 for the dialog) tells the
            // slots apart, since all three use the same ad unit string.
            nativeAdLoader.setNativeAdListener(new NativeAdEventListener(this, nativeAdContainer, 0));
            nativeAdLoader.loadAd();

            nativeAdContainer = findViewById(R.id.native_ad_layout2);
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), this);
            nativeAdLoader.setNativeAdListener(new NativeAdEventListener(this, nativeAdContainer, 1));
            nativeAdLoader.loadAd();
        }
        // The interstitial is created whether or not AppLovin is enabled, which lets onDestroy
        // destroy it without a null check.
        interstitialAd = new MaxInterstitialAd(getString(R.string.interstitial_ad_home), this);
        interstitialAd.setListener(code2.this);
        interstitialAd.loadAd();

        reviewManager = ReviewHelper.create(this);
        // The review request completes asynchronously, and its result goes to Code2ReviewListener
        // with index 0 rather than to code in this class.
        reviewManager.requestReview().addOnCompleteListener(new Code2ReviewListener(this, 0));

        goToStoreDialog = new Dialog(this);
        goToStoreDialog.setContentView(R.layout.gotostorepopup);
        AdUtils.setWindowBackgroundColor(0, goToStoreDialog.getWindow());
        // Sizes the dialog to its content; it is built here but not shown, and setCancelable lets
        // back dismiss it.
        goToStoreDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        goToStoreDialog.setCancelable(true);

        TextView dialogStoreName = goToStoreDialog.findViewById(R.id.storename);
        dialogStoreName.setText(Data.storeName);
        // The dialog's store name uses action index 3, while the screen's own store name below
        // uses 1.
        dialogStoreName.setOnClickListener(new RateActionClickListener(this, vibe, 3));

        // When both flags are on, the dialog gets an AppLovin native slot and a Google native
        // slot.
        if (Data.applovinEnabled) {
            FrameLayout dialogNativeAdContainer = goToStoreDialog.findViewById(R.id.native_ad_layoutgotostore);
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), this);
            nativeAdLoader.setNativeAdListener(new NativeAdEventListener(this, dialogNativeAdContainer, 2));
            nativeAdLoader.loadAd();
        }
        if (Data.adsEnabled) {
            FrameLayout popupAdLayout = goToStoreDialog.findViewById(R.id.natp);
            loadGoogleNativeAd(popupAdLayout);
        }

        // Both banner layouts are loaded through this one manager.
        adMobManager = new AdMobManager(code2.this);

        if (Data.adsEnabled) {
            // Each display flag controls one Google native placeholder and its banner; the third
            // placeholder after these blocks loads whenever Data.adsEnabled is true.
            if (Data.display1Enabled) {
                adPlaceholder = findViewById(R.id.fl_adplaceholder1);
                loadGoogleNativeAd(adPlaceholder);
                if (Data.bannerEnabled) {
                    RelativeLayout bannerLayout = findViewById(R.id.layoutbanner1);
                    adMobManager.loadBanner(bannerLayout);
                }
            }
            if (Data.display2Enabled) {
                if (Data.bannerEnabled) {
                    RelativeLayout bannerLayout = findViewById(R.id.layoutbanner2);
                    adMobManager.loadBanner(bannerLayout);
                }

                adPlaceholder = findViewById(R.id.fl_adplaceholder2);
                // This inline block repeats loadGoogleNativeAd but binds slot 1, still with unit
                // ID A.
                String adUnitId = Data.nativeAdUnitIdA;
                AdsClient clientFactory = AdsConfig.instance.clientFactory;
                NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
                // The result of create(this, false) is cast to AdLoaderService; each registration
                // below may throw RemoteException, which is only logged, so loading still goes
                // ahead.
                AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory, this, adUnitId, nativeAdOptions).create(this, false);
                Code2NativeAdBinder binder = new Code2NativeAdBinder(this, adPlaceholder, 1);
                try {
                    loaderService.addNativeAdListener(new NativeAdListenerAdapter(binder, 1));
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
                    // If the loader cannot be created, the error is wrapped in a AdLoader,
                    // so the load call below still gets a non-null loader.
                    adLoader = new AdLoader(this, loaderService.build());
                } catch (RemoteException e) {
                    AdErrorInfo errorInfo = AdUtils.logAndCreateErrorInfo("Failed to build AdLoader.", e);
                    adLoader = new AdLoader(this, new AdErrorWrapper(errorInfo));
                }
                // ConfigHandler(8) is passed with the loader, and NativeAdHelper makes the load
                // request itself.
                NativeAdHelper.loadAd(new ConfigHandler(8), adLoader);
            }

            adPlaceholder = findViewById(R.id.fl_adplaceholder3);
            // Placeholder 3 uses unit ID B and binder index 2, so it can show a different ad from
            // the slots bound to unit A.
            String adUnitId = Data.nativeAdUnitIdB;
            AdsClient clientFactory = AdsConfig.instance.clientFactory;
            NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
            AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory, this, adUnitId, nativeAdOptions).create(this, false);
            Code2NativeAdBinder binder = new Code2NativeAdBinder(this, adPlaceholder, 2);
            try {
                loaderService.addNativeAdListener(new NativeAdListenerAdapter(binder, 1));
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

        titleText = findViewById(R.id.titlecode);
        codeCentreText = findViewById(R.id.codecentre);
        codeLeftText = findViewById(R.id.codeleft);
        storeNameText = findViewById(R.id.storename);
        // The screen's store name and the dialog's store name both show Data.storeName.
        storeNameText.setText(Data.storeName);
        TextView detailsText = findViewById(R.id.txtdetails);
        detailsText.setText(Data.appDescription);
        userCountText = findViewById(R.id.numberusers);

        titleText.setText(Data.titleCode2);
        // The same Data.code2 value fills both the centre and the left code views.
        codeCentreText.setText(Data.code2);
        codeLeftText.setText(Data.code2);
        userCountText.setText(Data.user2);

        copyCodeLayout = findViewById(R.id.copycode);
        copiedCodeLayout = findViewById(R.id.copiedcode);
        rateUsLayout = findViewById(R.id.rateus);
        codeFrontLayout = findViewById(R.id.bgcodefront);
        notWorkedLayout = findViewById(R.id.notworked);
        yesWorkedLayout = findViewById(R.id.yesworked);
        notifyMeLayout = findViewById(R.id.notifyme);

        // Only the code front and the left code text start visible; the copy, copied and rate
        // layouts stay hidden until a listener changes them.
        copiedCodeLayout.setVisibility(View.INVISIBLE);
        codeFrontLayout.setVisibility(View.VISIBLE);
        codeLeftText.setVisibility(View.VISIBLE);
        copyCodeLayout.setVisibility(View.INVISIBLE);
        rateUsLayout.setVisibility(View.INVISIBLE);

        // RateOrHideClickListener and RateActionClickListener choose their behaviour from the
        // index, so every view here, and the dialog's store name, uses a distinct index within its
        // listener type.
        rateUsLayout.setOnClickListener(new RateOrHideClickListener(this, 0));

        codeFrontLayout.setOnClickListener(new RateOrHideClickListener(this, 1));

        copyCodeLayout.setOnClickListener(new RateActionClickListener(this, vibe, 4));

        yesWorkedLayout.setOnClickListener(new RateActionClickListener(this, vibe, 5));

        notWorkedLayout.setOnClickListener(new RateActionClickListener(this, vibe, 0));

        storeNameText.setOnClickListener(new RateActionClickListener(this, vibe, 1));

        notifyMeLayout.setOnClickListener(new RateActionClickListener(this, vibe, 2));

    }

    /**
     * Builds a Google native loader for unit ID A and binds its ad into the given placeholder with
     * binder index 0; it is called for the dialog's popup slot and for the first on-screen slot.
     * Registration failures are only logged, and a build failure is wrapped in an error loader, so
     * NativeAdHelper always receives a loader.
     */
    public final void loadGoogleNativeAd(FrameLayout placeholder) {
        String adUnitId = Data.nativeAdUnitIdA;
        AdsClient clientFactory = AdsConfig.instance.clientFactory;
        NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
        AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory, this, adUnitId, nativeAdOptions).create(this, false);
        Code2NativeAdBinder binder = new Code2NativeAdBinder(this, placeholder, 0);
        try {
            loaderService.addNativeAdListener(new NativeAdListenerAdapter(binder, 1));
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

    @Override
    public final void onDestroy() {
        // The view is stopped, detached from its listener and emptied before destroy, then set to
        // null so a second pass skips it.
        if (adView != null) {
            adView.stopAutoRefresh();
            adView.setListener(null);
            adView.removeAllViews();
            adView.destroy();
            adView = null;
        }
        // interstitialAd is always assigned in onCreate, so it is destroyed unconditionally before
        // super.onDestroy.
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Handles the toolbar up arrow the same way as back and returns true to mark the event as
        // handled.
        startActivity(new Intent(this, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        return true;
    }

}
