/*
 * Shows the sixth promo code screen: it fills the toolbar, title, code, store name, description
 * and user count from the static Data fields, and hooks each button to a listener class chosen by
 * a mode number. onCreate starts every ad request up front. AppLovin MAX native ads fill the page
 * and the go-to-store dialog, and a MAX interstitial reports back to this activity through the
 * MaxAdListener callbacks. Google native ads go through a loader-service, listener and AdLoader
 * chain, either in loadGoogleNativeAd or repeated inline. An in-app review request also starts
 * during onCreate, and Back or Up always returns to Home with CLEAR_TOP.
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

import app.listeners.ReviewResultListener;
import app.listeners.Code6ButtonListener;
import app.listeners.AdUtils;
import app.listeners.NativeAdLoadListener;
import app.listeners.MediationSdkInitListener;
import app.listeners.NativeAdContainerListener;
import app.listeners.Code6RateOrRevealListener;
import app.listeners.AdLoadTask;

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
 * The activity is its own MaxAdListener, so the interstitial created in onCreate sends its load,
 * hide and display-failure events to the overrides at the end of this class.
 */
public class code6 extends AppCompatActivity implements MaxAdListener {
    public ReviewInfo reviewInfo;
    public ReviewOutcomeHandler reviewManager;
    public static final int DEFAULT_VALUE = 0;
    public FrameLayout adPlaceholder;
    public NativeAdHolder googleNativeAd;
    public TextView titleText, codeCentreText, codeLeftText, storeNameText, userCountText;
    public RelativeLayout copyCodeLayout, rateUsLayout, codeFrontLayout, copiedCodeLayout, notWorkedLayout, yesWorkedLayout, notifyMeLayout;
    public Dialog goToStoreDialog;
    /**
     * Counts the interstitial load failures since the last success. onAdLoadFailed increments it
     * to size the retry delay, and onAdLoaded resets it to DEFAULT_VALUE.
     */
    public int retryAttempt = DEFAULT_VALUE;
    public AdMobManager adMobManager;

    /**
     * Reassigned for each AppLovin native slot in onCreate. When applovinEnabled is set, it ends
     * up holding the loader for the go-to-store dialog, created last.
     */
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
    public MaxAdView adView;
    public MaxInterstitialAd interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code6);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The same Vibrator instance is handed to every Code6ButtonListener below, including the
        // one on the dialog.
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // The SDK is set to the "max" mediation provider before initializeSdk. Both page slots use
        // the same ad unit string, and listener indexes 0 and 1 tell the two containers apart.
        if (Data.applovinEnabled) {
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            AppLovinSdk.initializeSdk(code6.this, new MediationSdkInitListener(this));
            FrameLayout nativeAdLayout = findViewById(R.id.native_ad_layout);
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), code6.this);
            nativeAdLoader.setNativeAdListener(new NativeAdContainerListener(code6.this, nativeAdLayout, 0));
            nativeAdLoader.loadAd();
            FrameLayout nativeAdLayout2 = findViewById(R.id.native_ad_layout2);
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), code6.this);
            nativeAdLoader.setNativeAdListener(new NativeAdContainerListener(code6.this, nativeAdLayout2, 1));
            nativeAdLoader.loadAd();
        }
        // Created and loaded whether or not applovinEnabled is set. Because of that, onDestroy can
        // call destroy on it without a null check.
        interstitialAd = new MaxInterstitialAd(getString(R.string.interstitial_ad_home), code6.this);
        interstitialAd.setListener(code6.this);
        interstitialAd.loadAd();
        reviewManager = ReviewHelper.create(this);
        // The review flow is requested on every creation. Its completion goes to
        // ReviewResultListener with mode 1, which receives this activity.
        reviewManager.requestReview().addOnCompleteListener(new ReviewResultListener(this, 1));
        goToStoreDialog = new Dialog(this);
        goToStoreDialog.setContentView(R.layout.gotostorepopup);
        AdUtils.setWindowBackgroundColor(DEFAULT_VALUE, goToStoreDialog.getWindow());
        // WRAP_CONTENT for both width and height sizes the dialog to its content.
        goToStoreDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        goToStoreDialog.setCancelable(true);
        // This storename view lives in the dialog's layout, not the activity's. It gets mode 3,
        // while the page's own storeName text (bound further down) gets mode 1.
        TextView dialogStoreName = (TextView) goToStoreDialog.findViewById(R.id.storename);
        dialogStoreName.setText(Data.storeName);
        dialogStoreName.setOnClickListener(new Code6ButtonListener(this, vibrator, 3));
        if (Data.applovinEnabled){
            // A third AppLovin native slot, with listener index 2, is placed inside the dialog so
            // it is ready whenever the dialog is shown.
            FrameLayout nativeAdLayout = goToStoreDialog.findViewById(R.id.native_ad_layoutgotostore);
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), this);
            nativeAdLoader.setNativeAdListener(new NativeAdContainerListener(this, nativeAdLayout, 2));
            nativeAdLoader.loadAd();
        }
        if (Data.adsEnabled){
            FrameLayout nativeAdLayout = goToStoreDialog.findViewById(R.id.natp);
            // The dialog's Google native ad goes through loadGoogleNativeAd, so it uses ad unit A
            // and listener index 0.
            loadGoogleNativeAd(nativeAdLayout);
        }
        adMobManager = new AdMobManager(this);
        if(Data.adsEnabled) {
            // Banners load only when bannerEnabled is set together with display1Enabled or
            // display2Enabled. With both set, two banner containers are filled by the same
            // adMobManager object.
            if (Data.display1Enabled) {
                adPlaceholder = findViewById(R.id.fl_adplaceholder1);
                // fl_adplaceholder1 also goes through loadGoogleNativeAd, so it shares ad unit A
                // and listener index 0 with the dialog's natp slot.
                loadGoogleNativeAd(adPlaceholder);
                if (Data.bannerEnabled) {
                    RelativeLayout bannerLayout = findViewById(R.id.layoutbanner1);
                    adMobManager.loadBanner(bannerLayout);
                }
            }
            if (Data.display2Enabled) {
                if (Data.bannerEnabled) {
                    RelativeLayout bannerLayout2 = findViewById(R.id.layoutbanner2);
                    adMobManager.loadBanner(bannerLayout2);
                }
                // adPlaceholder is overwritten by each block in turn. After onCreate it
                // always refers to fl_adplaceholder3 when ads are enabled.
                adPlaceholder = findViewById(R.id.fl_adplaceholder2);
                // These steps repeat loadGoogleNativeAd except for the listener index. Index 1
                // lets NativeAdLoadListener treat this slot differently from the index-0 slots
                // while still using ad unit A.
                String adUnitId = Data.nativeAdUnitIdA;
                AdsClient clientFactory = AdsConfig.instance.clientFactory;
                NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
                AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory,this,adUnitId,nativeAdOptions).create(this,false);
                NativeAdLoadListener binder = new NativeAdLoadListener(this,adPlaceholder, 1);
                try {
                    loaderService.addNativeAdListener(new NativeAdListenerAdapter(binder,1));
                }
                catch (RemoteException e){ AdLogger.logWarning("Failed to add google native ad listener", e); }
                EmptyAdListener adListener = new EmptyAdListener();
                try{
                    loaderService.setAdListener(new AdListenerAdapter(adListener));
                }catch (RemoteException e){AdLogger.logWarning("Failed to set AdListener.", e); }
                AdLoader adLoader;
                try {
                    // If build throws, the catch swaps in an AdLoader wrapping an AdErrorWrapper,
                    // so NativeAdHelper.loadAd is reached either way.
                    adLoader = new AdLoader(this, loaderService.build());
                } catch (RemoteException e) {
                    AdErrorInfo errorInfo = AdUtils.logAndCreateErrorInfo(
                            "Failed to build AdLoader.", e);
                    adLoader = new AdLoader(this, new AdErrorWrapper(errorInfo));
                }
                // Each Google load in this class passes a new ConfigHandler(8) together with its
                // AdLoader.
                NativeAdHelper.loadAd(new ConfigHandler(8), adLoader);
            }
            // This third slot loads for every ads-enabled start, independent of display1Enabled
            // and display2Enabled. It uses ad unit B with listener index 2.
            adPlaceholder = findViewById(R.id.fl_adplaceholder3);
            String adUnitId = Data.nativeAdUnitIdB;
            AdsClient clientFactory = AdsConfig.instance.clientFactory;
            NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
            AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory,this,adUnitId,nativeAdOptions).create(this,false);
            // Index 2 marks this third Google slot for NativeAdLoadListener, next to index 0
            // (loadGoogleNativeAd) and index 1 (the display2 slot).
            NativeAdLoadListener binder = new NativeAdLoadListener(this,adPlaceholder, 2);
            try {
                loaderService.addNativeAdListener(new NativeAdListenerAdapter(binder,1));
            }
            catch (RemoteException e){ AdLogger.logWarning("Failed to add google native ad listener", e); }
            EmptyAdListener adListener = new EmptyAdListener();
            try{
                loaderService.setAdListener(new AdListenerAdapter(adListener));
            }catch (RemoteException e){AdLogger.logWarning("Failed to set AdListener.", e); }
            AdLoader adLoader;
            try {
                adLoader = new AdLoader(this, loaderService.build());
            } catch (RemoteException e) {
                AdErrorInfo errorInfo = AdUtils.logAndCreateErrorInfo(
                        "Failed to build AdLoader.", e);
                adLoader = new AdLoader(this, new AdErrorWrapper(errorInfo));
            }
            NativeAdHelper.loadAd(new ConfigHandler(8), adLoader);
            }
        // Views are looked up only after all ad requests have started. Ad callbacks that arrive
        // later work on the containers found above, not on these fields.
        titleText = (TextView) findViewById(R.id.titlecode);
        codeCentreText = (TextView) findViewById(R.id.codecentre);
        codeLeftText = (TextView) findViewById(R.id.codeleft);
        storeNameText = (TextView) findViewById(R.id.storename);
        storeNameText.setText(Data.storeName);
        TextView detailsText = (TextView) findViewById(R.id.txtdetails);
        detailsText.setText(Data.appDescription);
        userCountText = (TextView) findViewById(R.id.numberusers);
        titleText.setText(Data.titleCode6);
        // The same code string fills both the centre text and the left text. Which one the user
        // sees depends on the visibility set just below.
        codeCentreText.setText(Data.code6);
        codeLeftText.setText(Data.code6);
        userCountText.setText(Data.user6);
        copyCodeLayout = (RelativeLayout) findViewById(R.id.copycode);
        copiedCodeLayout = (RelativeLayout) findViewById(R.id.copiedcode);
        rateUsLayout = (RelativeLayout) findViewById(R.id.rateus);
        codeFrontLayout = (RelativeLayout) findViewById(R.id.bgcodefront);
        notWorkedLayout = (RelativeLayout) findViewById(R.id.notworked);
        yesWorkedLayout = (RelativeLayout) findViewById(R.id.yesworked);
        notifyMeLayout = (RelativeLayout) findViewById(R.id.notifyme);
        // Starting state: the code front covers the code, and the copy, copied and rate panels are
        // hidden. The listeners are what change this layout later.
        copiedCodeLayout.setVisibility(View.INVISIBLE);
        codeFrontLayout.setVisibility(View.VISIBLE);
        codeLeftText.setVisibility(View.VISIBLE);
        copyCodeLayout.setVisibility(View.INVISIBLE);
        rateUsLayout.setVisibility(View.INVISIBLE);
        // Mode 0 and mode 1 of Code6RateOrRevealListener separate the rate button from a tap on the
        // code front.
        rateUsLayout.setOnClickListener(new Code6RateOrRevealListener(this, 0));
        codeFrontLayout.setOnClickListener(new Code6RateOrRevealListener(this, 1));
        // Code6ButtonListener uses mode 4 for copy, 5 for worked, 0 for not worked, 1 for store
        // name and 2 for notify me. Mode 3 is already taken by the dialog's store name.
        copyCodeLayout.setOnClickListener(new Code6ButtonListener(this, vibrator, 4));
        yesWorkedLayout.setOnClickListener(new Code6ButtonListener(this, vibrator, 5));
        notWorkedLayout.setOnClickListener(new Code6ButtonListener(this, vibrator, 0));
        storeNameText.setOnClickListener(new Code6ButtonListener(this, vibrator, 1));
        notifyMeLayout.setOnClickListener(new Code6ButtonListener(this, vibrator, 2));
    }

    /**
     * Builds one Google native ad request for ad unit A and binds its result to the given
     * container with listener index 0. The steps are: create the loader service with native
     * options from the shared AdsConfig client factory, attach a NativeAdLoadListener, attach an
     * EmptyAdListener, build the AdLoader, and load through NativeAdHelper. Listener-registration
     * failures are logged without stopping.
     */
    public final void loadGoogleNativeAd(FrameLayout placeholder) {
        String adUnitId = Data.nativeAdUnitIdA;
        AdsClient clientFactory = AdsConfig.instance.clientFactory;
        NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
        AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory, this, adUnitId, nativeAdOptions).create(this, false);
        NativeAdLoadListener binder = new NativeAdLoadListener(this, placeholder, 0);
        try { loaderService.addNativeAdListener(new NativeAdListenerAdapter(binder, 1)); } catch (RemoteException e) { AdLogger.logWarning("Failed to add google native ad listener", e); }
        EmptyAdListener adListener = new EmptyAdListener();
        try {
            loaderService.setAdListener(new AdListenerAdapter(adListener));
        } catch (RemoteException e2) {
            AdLogger.logWarning("Failed to set AdListener.", e2);
        }
        AdLoader adLoader;
        try {
            adLoader = new AdLoader(this, loaderService.build());
        } catch (RemoteException e3) {
            // On a build failure the loader carries an error result, so NativeAdHelper.loadAd still
            // runs.
            adLoader = new AdLoader(this, new AdErrorWrapper(AdUtils.logAndCreateErrorInfo("Failed to build AdLoader.", e3)));
        }
        NativeAdHelper.loadAd(new ConfigHandler(8), adLoader);
    }


    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.stopAutoRefresh();
            adView.setListener(null);
            adView.removeAllViews();
            adView.destroy();
            adView = null;
        }
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up navigation starts Home with CLEAR_TOP, which closes this screen, and returning true
        // marks the event as handled.
        startActivity(new Intent(this, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        return true;
    }

    @Override
    public final void onBackPressed() {
        // super is not called; Back starts Home with CLEAR_TOP, which closes this activity and the
        // Home below it.
        startActivity(new Intent(this, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        // A successful load restarts the backoff, so the next failure waits 2 seconds again
        // instead of continuing from the earlier delay.
        retryAttempt = DEFAULT_VALUE;
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError e) {
        // Retry with exponential backoff, capped at 2^6 seconds
        retryAttempt++;
        // The exponent is min(6, retryAttempt). For example, the 1st failure gives 2^1 = 2000 ms,
        // the 3rd gives 2^3 = 8000 ms, and the 6th and every later one give 2^6 = 64000 ms.
        long retryDelay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));
        // The Handler binds to the looper of the thread running this callback. AdLoadTask with
        // mode 4 runs on that looper once the delay has passed.
        new Handler().postDelayed(new AdLoadTask(this, 4), retryDelay);
    }

    /**
     * No state depends on display or click events, so these callbacks do nothing.
     */
    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        // Once a shown interstitial is closed, it cannot be shown again, so a new load starts
        // right away to have the next one ready.
        interstitialAd.loadAd();
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError e) {
        // A failed display is handled like a closed ad: a fresh load starts. This does not touch
        // retryAttempt, which only onAdLoadFailed and onAdLoaded change.
        interstitialAd.loadAd();
    }
}
