/*
 * Fills a code page's text views from static Data fields, binds taps on the code, copy, worked,
 * not-worked, notify and store-name areas to listener objects, and starts several ad loads and an
 * in-app review request, all from onCreate. Which ads load depends on the Data flags
 * applovinEnabled, adsEnabled, display1Enabled, display2Enabled and bannerEnabled. The activity is
 * also the listener for its AppLovin interstitial. It reloads the interstitial after it is hidden
 * or fails to show, and retries failed loads with growing delays. Back and Up both start Home, and
 * onDestroy tears down the banner view and the interstitial.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import com.lorlabex.harbourfreighttools.AdMobManager;

import home.listeners.EmptyAdListener;

import app.listeners.AdUtils;
import app.listeners.ReviewResultCallback;
import app.listeners.Code5ButtonListener;
import app.listeners.NativeAdLoadCallback;
import app.listeners.SdkInitListener;
import app.listeners.AdLoadTask;
import app.listeners.MaxNativeAdLoadedCallback;
import app.listeners.Code5RateOrRevealListener;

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

import helpers.NativeAdHelper;

import app.core.ReviewOutcomeHandler;

import logging.AdLogger;

import review.ReviewHelper;

import nativeads.NativeAdHolder;

import app.core2.ConfigHandler;

/**
 * Fields are public and every listener built in onCreate receives this activity, so those listener
 * classes can reach the layouts and ad state held here.
 */
public class code5 extends AppCompatActivity implements MaxAdListener {
    /**
     * Value that retryAttempt is reset to after a successful interstitial load, so the next
     * failure starts the backoff again at 2 seconds.
     */
    public static final int DEFAULT_VALUE = 0;
    public RelativeLayout codeFrontLayout;
    public RelativeLayout copyCodeLayout;
    public RelativeLayout copiedCodeLayout;
    public RelativeLayout notWorkedLayout;
    public RelativeLayout yesWorkedLayout;
    public RelativeLayout notifyMeLayout;
    public RelativeLayout rateUsLayout;
    public TextView titleText;
    public TextView codeCentreText;
    public TextView codeLeftText;
    public TextView storeNameText;
    public TextView userCountText;
    public Dialog goToStoreDialog;
    public NativeAdHolder googleNativeAd;
    public AdMobManager adMobManager;
    public ReviewOutcomeHandler reviewManager;
    public ReviewInfo reviewInfo;
    /**
     * Created once in onCreate whatever the ad flags say and never replaced, so onDestroy can
     * destroy it without a null check.
     */
    public MaxInterstitialAd interstitialAd;

    /**
     * Count of consecutive interstitial load failures; scheduleRetry raises it and uses it for the
     * delay, and onAdLoaded sets it back to zero.
     */
    public int retryAttempt;
    /**
     * Reassigned for each AppLovin native slot, so after onCreate it holds only the last loader
     * started.
     */
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
    /**
     * Never assigned in this class; onDestroy checks it for null before tearing it down.
     */
    public MaxAdView adView;
    /**
     * Reassigned per Google native slot; the value left after onCreate is fl_adplaceholder3 when
     * adsEnabled is true, and null otherwise.
     */
    public FrameLayout adPlaceholder;


    @Override
    public void onBackPressed() {
        // Back always starts Home rather than calling super; CLEAR_TOP closes this activity and
        // the Home below it, so the back stack does not grow.
        startActivity(new Intent(this, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code5);
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar just installed by setSupportActionBar; the up
        // arrow enabled here leads to onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // One Vibrator instance is shared by every Code5ButtonListener made below.
        Vibrator vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);

//--------------------------------------------------- initialization of ads-----------------------------------------
        if (Data.applovinEnabled) {
            // The mediation provider is set before initializeSdk; the native loaders below start
            // loading without waiting for the SdkInitListener callback.
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            AppLovinSdk.initializeSdk(this, new SdkInitListener(this));
            FrameLayout adContainer1 = findViewById(R.id.native_ad_layout);
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), this);
            // Each AppLovin native slot gets the same callback class with its own trailing number:
            // 0 and 1 for the two page containers, 2 for the popup container.
            nativeAdLoader.setNativeAdListener(new MaxNativeAdLoadedCallback(this, adContainer1, 0));
            nativeAdLoader.loadAd();
            FrameLayout adContainer2 = findViewById(R.id.native_ad_layout2);
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), this);
            nativeAdLoader.setNativeAdListener(new MaxNativeAdLoadedCallback(this, adContainer2, 1));
            nativeAdLoader.loadAd();
        }

        // With this activity as listener, every load failure of this interstitial goes through
        // onAdLoadFailed and scheduleRetry.
        interstitialAd = new MaxInterstitialAd(getString(R.string.interstitial_ad_home), this);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();

        reviewManager = ReviewHelper.create(this);

        // The review request starts as soon as the page opens; its result goes to
        // ReviewResultCallback, not to any method here.
        reviewManager.requestReview().addOnCompleteListener(new ReviewResultCallback(this, 1));

        // The popup is built once here and kept in a field; onCreate never shows it. Its window
        // wraps its content and setCancelable lets the back key dismiss it.
        goToStoreDialog = new Dialog(this);
        goToStoreDialog.setContentView(R.layout.gotostorepopup);
        AdUtils.setWindowBackgroundColor(0, goToStoreDialog.getWindow());
        goToStoreDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        goToStoreDialog.setCancelable(true);
        TextView dialogStoreName = goToStoreDialog.findViewById(R.id.storename);
        dialogStoreName.setText(Data.storeName);
        // The store popup and the on-page store name share Code5ButtonListener; the trailing number
        // picks the action, 3 here and 1 for the page.
        dialogStoreName.setOnClickListener(new Code5ButtonListener(this, vibrator, 3));

        if (Data.applovinEnabled) {
            FrameLayout adContainer = goToStoreDialog.findViewById(R.id.native_ad_layoutgotostore);
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), this);
            nativeAdLoader.setNativeAdListener(new MaxNativeAdLoadedCallback(this, adContainer, 2));
            nativeAdLoader.loadAd();
        }

        // The popup's Google native slot goes through loadNativeAd, so it uses nativeAdUnitIdA and
        // callback number 0.
        if(Data.adsEnabled) {
            FrameLayout adContainer = goToStoreDialog.findViewById(R.id.natp);
            loadNativeAd(adContainer);
        }

        adMobManager = new AdMobManager(this);
        if (Data.adsEnabled) {

            // With display1Enabled, the first page slot also uses loadNativeAd (unit A, number 0),
            // plus a banner in layoutbanner1 when bannerEnabled.
            if(Data.display1Enabled) {
                adPlaceholder = (FrameLayout) this.findViewById(R.id.fl_adplaceholder1);
                loadNativeAd(adPlaceholder);

                if (Data.bannerEnabled) {
                    RelativeLayout bannerLayout = (RelativeLayout) findViewById(R.id.layoutbanner1);
                    adMobManager.loadBanner(bannerLayout);
                }
            }
            if(Data.display2Enabled) {
                if (Data.bannerEnabled) {
                    RelativeLayout bannerLayout = (RelativeLayout) findViewById(R.id.layoutbanner2);
                    adMobManager.loadBanner(bannerLayout);
                }
                adPlaceholder = (FrameLayout) this.findViewById(R.id.fl_adplaceholder2);
                // Same steps as loadNativeAd with only the callback number changed to 1, so this
                // slot requests the same ad unit as the display1 and popup slots.
                String adUnitId = Data.nativeAdUnitIdA;
                NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(AdsConfig.instance.clientFactory);
                // Initialize new AdLoader
                AdLoaderBuilder adLoaderBuilder = new AdLoaderBuilder(AdsConfig.instance.clientFactory, this, adUnitId, nativeAdOptions);
                AdLoaderService loaderService = (AdLoaderService) adLoaderBuilder.create(
                        this, false);
                NativeAdLoadCallback binder = new NativeAdLoadCallback(this, adPlaceholder, 1);
                try {
                    // Each RemoteException is logged and setup carries on, so one failed step does
                    // not stop the rest of onCreate.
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
                    // If build fails, an AdLoader around an AdErrorWrapper takes its place, so
                    // NativeAdHelper.loadAd below still gets a loader and no exception leaves
                    // onCreate.
                    adLoader = new AdLoader(this, loaderService.build());
                } catch (RemoteException e) {
                    AdErrorInfo errorInfo = AdUtils.logAndCreateErrorInfo("Failed to build AdLoader.", e);
                    adLoader = new AdLoader(this, new AdErrorWrapper(errorInfo));
                }
                NativeAdHelper.loadAd(new ConfigHandler(8), adLoader);
            }

            // This third slot runs whenever adsEnabled is true, regardless of the display flags,
            // and is the only load here that uses nativeAdUnitIdB, with callback number 2.
            adPlaceholder = (FrameLayout) this.findViewById(R.id.fl_adplaceholder3);
            String adUnitId = Data.nativeAdUnitIdB;
            NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(AdsConfig.instance.clientFactory);
            // Initialize new AdLoader
            AdLoaderBuilder adLoaderBuilder = new AdLoaderBuilder(AdsConfig.instance.clientFactory, this, adUnitId, nativeAdOptions);
            AdLoaderService loaderService = (AdLoaderService) adLoaderBuilder.create(
                    this, false);
            NativeAdLoadCallback binder = new NativeAdLoadCallback(this, adPlaceholder, 2);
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

// ---------------------------------initialization of all the variables------------------------------------------
        titleText = (TextView) this.findViewById(R.id.titlecode);
        codeCentreText = (TextView) this.findViewById(R.id.codecentre);
        codeLeftText = (TextView) this.findViewById(R.id.codeleft);
        storeNameText = (TextView) this.findViewById(R.id.storename);
        storeNameText.setText(Data.storeName);
        TextView detailsText = (TextView) this.findViewById(R.id.txtdetails);
        detailsText.setText(Data.appDescription);
        userCountText = (TextView) this.findViewById(R.id.numberusers);
        titleText.setText(Data.titleCode5);
        // The same Data.code5 value fills both the centre and left code views; which one the user
        // sees depends only on visibility.
        codeCentreText.setText(Data.code5);
        codeLeftText.setText(Data.code5);
        userCountText.setText(Data.user5);
        copyCodeLayout = (RelativeLayout) this.findViewById(R.id.copycode);
        copiedCodeLayout = (RelativeLayout) this.findViewById(R.id.copiedcode);
        rateUsLayout = (RelativeLayout) this.findViewById(R.id.rateus);
        codeFrontLayout = (RelativeLayout) this.findViewById(R.id.bgcodefront);
        notWorkedLayout = (RelativeLayout) this.findViewById(R.id.notworked);
        yesWorkedLayout = (RelativeLayout) this.findViewById(R.id.yesworked);
        notifyMeLayout = (RelativeLayout) this.findViewById(R.id.notifyme);
//--------------------------on create default views-----------------------------------------
        copiedCodeLayout.setVisibility(View.INVISIBLE);
        codeFrontLayout.setVisibility(View.VISIBLE);
        codeLeftText.setVisibility(View.VISIBLE);
        copyCodeLayout.setVisibility(View.INVISIBLE);
        rateUsLayout.setVisibility(View.INVISIBLE);
//------------------------------on User actions-----------------------------
        rateUsLayout.setOnClickListener(new Code5RateOrRevealListener(this, 0));

        codeFrontLayout.setOnClickListener(new Code5RateOrRevealListener(this, 1));

        copyCodeLayout.setOnClickListener(new Code5ButtonListener(this, vibrator, 4));

        yesWorkedLayout.setOnClickListener(new Code5ButtonListener(this, vibrator, 5));

        notWorkedLayout.setOnClickListener(new Code5ButtonListener(this, vibrator, 0));

        // This storename view is found in the activity layout, while the one given number 3 above
        // is found in the popup's layout; they are separate views.
        storeNameText.setOnClickListener(new Code5ButtonListener(this, vibrator, 1));

        notifyMeLayout.setOnClickListener(new Code5ButtonListener(this, vibrator, 2));
    }

    @Override
    public void onDestroy() {
        // adView is set by the SDK-init listener, so it is still null when AppLovin is off.
        if (adView != null) {
            // Auto refresh is stopped and the listener cleared before destroy so the view neither
            // reloads nor calls back afterwards; nulling the field makes a repeat call skip this
            // block.
            adView.stopAutoRefresh();
            adView.setListener(null);
            adView.removeAllViews();
            adView.destroy();
            adView = null;
        }
        interstitialAd.destroy();
        // super.onDestroy runs last, after both ad objects have been released.
        super.onDestroy();
    }

    /**
     * Only the interstitial has this activity as its listener, so all these callbacks concern that
     * one ad.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {
        retryAttempt = DEFAULT_VALUE;
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        scheduleRetry();
    }

    // Retries with exponential backoff, capped at 2^6 seconds
    private void scheduleRetry() {
        retryAttempt++;
        // Worked values: retryAttempt 1 waits 2000 ms, 3 waits 8000 ms, and from 6 onward every
        // retry waits 64000 ms; Math.pow gives a double that is cast to long before the
        // millisecond conversion.
        long retryDelay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));
        // The no-argument Handler binds to the looper of the calling thread, so the delayed task
        // runs on that thread.
        new Handler().postDelayed(new AdLoadTask(this, 3), retryDelay);
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        // A MAX interstitial is good for one display, so a new load starts after a failed display
        // and, in onAdHidden, after a finished one.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdHidden(final MaxAd ad) {
        interstitialAd.loadAd();
    }

    /**
     * Clicks and displays need no action here.
     */
    @Override
    public void onAdClicked(final MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {
    }

    /**
     * Used for both the popup slot and the display1 slot: builds a Google native loader for
     * nativeAdUnitIdA, binds results to placeholder with callback number 0, attaches an
     * EmptyAdListener, and starts loading with ConfigHandler(8). Each call builds a fresh loader,
     * so two calls request two ads.
     */
    public void loadNativeAd(@NonNull FrameLayout placeholder) {
        String adUnitId = Data.nativeAdUnitIdA;
        NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(AdsConfig.instance.clientFactory);
        // Initialize new AdLoader
        AdLoaderBuilder adLoaderBuilder = new AdLoaderBuilder(AdsConfig.instance.clientFactory, this, adUnitId, nativeAdOptions);
        AdLoaderService loaderService = (AdLoaderService) adLoaderBuilder.create(
                this, false);
        NativeAdLoadCallback binder = new NativeAdLoadCallback(this, placeholder, 0);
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
    public boolean onSupportNavigateUp() {
        // Same as back: starts Home with CLEAR_TOP, and returning true marks the up event as
        // handled.
        startActivity(new Intent(this, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        return true;
    }
}
