/*
 * Shows one store-code screen. It fills the screen's texts from static fields of Data, wires the
 * click listeners, and loads several kinds of ads, each switched on or off by Data flags that are
 * read once in onCreate. AppLovin native ads go into two page slots and into a go-to-store dialog,
 * and a MAX interstitial reports back to this activity. Google native ads go through the same
 * builder, listener, build and load sequence for up to three page slots and the dialog. The
 * interstitial callbacks share one counter, retryAttempt, which spaces out reloads after failures
 * and resets on success, and both back and up navigation return to Home.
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
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import com.lorlabex.harbourfreighttools.AdMobManager;

import home.listeners.EmptyAdListener;
import home.listeners.DelayedAdRunnable;

import app.listeners.ReviewStartListener;
import app.listeners.AdUtils;
import app.listeners.Code1NativeAdBinder;
import app.listeners.Code1SdkInitListener;
import app.listeners.BannerNativeAdListener;
import app.listeners.RateOrMoreClickListener;
import app.listeners.Code1ButtonListener;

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
import com.lorlabex.harbourfreighttools.Data;
import com.lorlabex.harbourfreighttools.Home;
import com.lorlabex.harbourfreighttools.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.TimeUnit;

import adclient.AdLoaderService;
import adclient.AdLoaderBuilder;
import adclient.AdErrorWrapper;
import adclient.AdErrorInfo;
import adclient.AdsConfig;
import adclient.AdListenerAdapter;
import adclient.AdsClient;

import adloader.AdLoader;

import app.core.ReviewOutcomeHandler;

import logging.AdLogger;

import review.ReviewHelper;

import nativeads.NativeAdHolder;

import app.core2.ConfigHandler;

import helpers.NativeAdHelper;

/**
 * The activity is the MaxAdListener only for interstitialAd; the native loaders get their own
 * listener objects and receive this only as their Context.
 */
public class code1 extends AppCompatActivity implements MaxAdListener {

    public FrameLayout adPlaceholder;
    /**
     * Counts consecutive interstitial load failures: onAdLoadFailed raises it, onAdLoaded clears
     * it, and it is used only to size the retry delay.
     */
    public int retryAttempt;
    public TextView titleText, storeNameText, userCountText, codeCentreText, codeLeftText;
    public Dialog goToStoreDialog;
    public RelativeLayout copyCodeLayout, rateUsLayout, codeFrontLayout, notWorkedLayout,
            yesWorkedLayout, copiedCodeLayout, notifyMeLayout;
    public final static int DEFAULT_VALUE = 0;
    /**
     * Stays null when Data.applovinEnabled is off, because all three AppLovin native loaders are
     * created only inside those checks.
     */
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAdView adView;
    public MaxInterstitialAd interstitialAd;
    public MaxAd nativeAd;
    public ReviewOutcomeHandler reviewManager;
    public ReviewInfo reviewInfo;
    public NativeAdHolder googleNativeAd;
    public AdMobManager adMobManager;

    @Override
    public final void onBackPressed() {
        // super is not called, so the default back behaviour does not run; with
        // FLAG_ACTIVITY_CLEAR_TOP an existing Home in the task comes forward and the activities
        // above it, this one included, are finished, and otherwise a new Home starts on top.
        startActivity(new Intent(code1.this, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Does the same Home navigation as back; returning true tells the toolbar that the up
        // event was handled.
        startActivity(new Intent(this, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        return true;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code1);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because the toolbar was installed just before,
        // so these calls must stay after setSupportActionBar or they throw a NullPointerException.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // This one Vibrator is handed to every Code1ButtonListener below, on the page and in the
        // dialog.
        Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (Data.applovinEnabled) {
            // The mediation provider is set before initializeSdk, and the native loads below start
            // straight away without waiting for Code1SdkInitListener to be called.
            AppLovinSdk.getInstance(code1.this).setMediationProvider("max");
            AppLovinSdk.initializeSdk(code1.this, new Code1SdkInitListener(code1.this));
            FrameLayout nativeAdLayout = (FrameLayout) findViewById(R.id.native_ad_layout);
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), this);
            // The last argument picks the target: 0 and 1 are the two page layouts, and 2 is the
            // dialog's layout further down.
            nativeAdLoader.setNativeAdListener(new BannerNativeAdListener(code1.this, nativeAdLayout,0));
            nativeAdLoader.loadAd();

            FrameLayout nativeAdLayout2 = (FrameLayout) findViewById(R.id.native_ad_layout2);
            // The field is reassigned for each slot, so only the most recently created loader
            // stays referenced by nativeAdLoader. The earlier one keeps loading through its
            // own listener.
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), this);
            nativeAdLoader.setNativeAdListener(new BannerNativeAdListener(code1.this, nativeAdLayout2,1));
            nativeAdLoader.loadAd();

        }
        // The interstitial is created whatever Data.applovinEnabled says, so it is non-null after
        // onCreate and onDestroy can destroy it without a check.
        interstitialAd = new MaxInterstitialAd(getString(R.string.interstitial_ad_home), code1.this);
        interstitialAd.setListener(this);
        // Load the first ad
        interstitialAd.loadAd();
        reviewManager = ReviewHelper.create(code1.this);
        // The review request starts as soon as the screen is created, and its completion goes to
        // ReviewStartListener with index 0.
        reviewManager.requestReview().addOnCompleteListener(new ReviewStartListener(this,0));
        // The dialog is built and filled once here but not shown; its views are looked up through
        // goToStoreDialog.findViewById because they live in the dialog's own content view, not in
        // the activity layout.
        goToStoreDialog = new Dialog(code1.this);
        goToStoreDialog.setContentView(R.layout.gotostorepopup);
        AdUtils.setWindowBackgroundColor(0, goToStoreDialog.getWindow());
        goToStoreDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        goToStoreDialog.setCancelable(true);
        TextView dialogStoreName = (TextView) goToStoreDialog.findViewById(R.id.storename);
        dialogStoreName.setText(Data.storeName);
        // Index 3 is for the dialog's store name, while the page's store name further down gets
        // index 1.
        dialogStoreName.setOnClickListener(new Code1ButtonListener(code1.this, vibe,3));
        if (Data.applovinEnabled) {
            FrameLayout dialogNativeAdLayout = (FrameLayout) goToStoreDialog.findViewById(R.id.native_ad_layoutgotostore);
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), this);
            nativeAdLoader.setNativeAdListener(new BannerNativeAdListener(code1.this, dialogNativeAdLayout,2));
            nativeAdLoader.loadAd();
        }
        if (Data.adsEnabled) {
            FrameLayout popupAdLayout = (FrameLayout) goToStoreDialog.findViewById(R.id.natp);
            // The dialog's Google native ad uses unit A and binder index 0, the same index as page
            // slot 1.
            loadNativeAd(popupAdLayout);
        }
        // The banner helper is always constructed, but banners are attached only where
        // bannerEnabled is also on.
        adMobManager = new AdMobManager(code1.this);
        // Slots 1 and 2 each need their display flag as well as adsEnabled, but slot 3 needs only
        // adsEnabled. Slots 1 and 2 use nativeAdUnitIdA and slot 3 uses nativeAdUnitIdB. For
        // example, with adsEnabled on and both display flags off, only slot 3 loads.
        if (Data.adsEnabled) {
            if (Data.display1Enabled) {
                // adPlaceholder is overwritten by every slot, so after onCreate it refers to
                // the last slot that was set up.
                adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder1);

                String adUnitId = Data.nativeAdUnitIdA;

                AdsClient clientFactory = AdsConfig.instance.clientFactory;
                // The loader options come from the same shared client factory that the builder
                // receives on the next line.
                NativeAdLoaderOptions nativeAdOptions = com.google.android.gms.ads.AdsUtil.createNativeAdLoaderOptions(clientFactory);

                AdLoaderBuilder adLoaderBuilder = new AdLoaderBuilder(clientFactory, code1.this, adUnitId, nativeAdOptions);

                // The result of create is cast to AdLoaderService, so any other runtime type would
                // throw ClassCastException here before any listener is attached.
                AdLoaderService loaderService = (AdLoaderService) adLoaderBuilder.create(code1.this, false);

                Code1NativeAdBinder binder = new Code1NativeAdBinder(code1.this,adPlaceholder,0);
                // A RemoteException here is only logged and the setup carries on, so the load is
                // still made even if the native listener could not be attached.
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


                // If build throws, the AdLoader is made around an AdErrorWrapper that holds the
                // logged error info, so NativeAdHelper.loadAd always gets a non-null loader.
                AdLoader adLoader = null;
                try {
                    adLoader = new AdLoader(code1.this, loaderService.build());
                } catch (RemoteException e2) {
                    AdErrorInfo errorInfo =
                            AdUtils.logAndCreateErrorInfo("Failed to build AdLoader.", e2);
                    AdErrorWrapper errorWrapper = new AdErrorWrapper(errorInfo);
                    adLoader = new AdLoader(code1.this, errorWrapper);
                }
                NativeAdHelper.loadAd(new ConfigHandler(8),
                        adLoader);

                // A banner needs bannerEnabled on top of adsEnabled and the slot's display flag;
                // both slots share the single adMobManager.
                if (Data.bannerEnabled) {
                    RelativeLayout bannerLayout = (RelativeLayout) this.findViewById(R.id.layoutbanner1);
                    adMobManager.loadBanner(bannerLayout);
                }
            }
            // Same sequence as slot 1, except the banner is requested before the native ad and the
            // binder index is 1.
            if (Data.display2Enabled) {

                if (Data.bannerEnabled) {
                    RelativeLayout bannerLayout = (RelativeLayout) this.findViewById(R.id.layoutbanner2);
                    adMobManager.loadBanner(bannerLayout);

                }

                adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder2);

                String adUnitId = Data.nativeAdUnitIdA;

                AdsClient clientFactory = AdsConfig.instance.clientFactory;
                NativeAdLoaderOptions nativeAdOptions = com.google.android.gms.ads.AdsUtil.createNativeAdLoaderOptions(clientFactory);

                AdLoaderBuilder adLoaderBuilder = new AdLoaderBuilder(clientFactory, code1.this, adUnitId, nativeAdOptions);

                AdLoaderService loaderService = (AdLoaderService) adLoaderBuilder.create(code1.this, false);

                Code1NativeAdBinder binder = new Code1NativeAdBinder(code1.this,adPlaceholder,1);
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


                AdLoader adLoader = null;
                try {
                    adLoader = new AdLoader(code1.this, loaderService.build());
                } catch (RemoteException e2) {
                    AdErrorInfo errorInfo =
                            AdUtils.logAndCreateErrorInfo("Failed to build AdLoader.", e2);
                    AdErrorWrapper errorWrapper = new AdErrorWrapper(errorInfo);
                    adLoader = new AdLoader(code1.this, errorWrapper);
                }
                NativeAdHelper.loadAd(new ConfigHandler(8),
                        adLoader);
            }

            // Slot 3 runs whenever adsEnabled is on, with unit B and binder index 2.
            adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder3);

            String adUnitId = Data.nativeAdUnitIdB;

            AdsClient clientFactory = AdsConfig.instance.clientFactory;
            NativeAdLoaderOptions nativeAdOptions = com.google.android.gms.ads.AdsUtil.createNativeAdLoaderOptions(clientFactory);

            AdLoaderBuilder adLoaderBuilder = new AdLoaderBuilder(clientFactory, code1.this, adUnitId, nativeAdOptions);

            AdLoaderService loaderService = (AdLoaderService) adLoaderBuilder.create(code1.this, false);

            Code1NativeAdBinder binder = new Code1NativeAdBinder(code1.this,adPlaceholder,2);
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


            AdLoader adLoader = null;
            try {
                adLoader = new AdLoader(code1.this, loaderService.build());
            } catch (RemoteException e2) {
                AdErrorInfo errorInfo =
                        AdUtils.logAndCreateErrorInfo("Failed to build AdLoader.", e2);
                AdErrorWrapper errorWrapper = new AdErrorWrapper(errorInfo);
                adLoader = new AdLoader(code1.this, errorWrapper);
            }
            NativeAdHelper.loadAd(new ConfigHandler(8),
                    adLoader);
        }



        titleText = (TextView) findViewById(R.id.titlecode);
        codeCentreText = (TextView) findViewById(R.id.codecentre);
        codeLeftText = (TextView) findViewById(R.id.codeleft);
        // This is the page's storename view, found through the activity and so distinct from the
        // dialog's view with the same id.
        storeNameText = (TextView) findViewById(R.id.storename);
        storeNameText.setText(Data.storeName);
        ((TextView) findViewById(R.id.txtdetails)).setText(Data.appDescription);
        userCountText = (TextView) findViewById(R.id.numberusers);
        titleText.setText(Data.titleCode1);
        // Both codecentre and codeleft show the same Data.code1 value.
        codeCentreText.setText(Data.code1);
        codeLeftText.setText(Data.code1);
        userCountText.setText(Data.user1);
        copyCodeLayout = (RelativeLayout) findViewById(R.id.copycode);
        copiedCodeLayout = (RelativeLayout) findViewById(R.id.copiedcode);
        rateUsLayout = (RelativeLayout) findViewById(R.id.rateus);
        codeFrontLayout = (RelativeLayout) findViewById(R.id.bgcodefront);
        notWorkedLayout = (RelativeLayout) findViewById(R.id.notworked);
        yesWorkedLayout = (RelativeLayout) findViewById(R.id.yesworked);
        notifyMeLayout = (RelativeLayout) findViewById(R.id.notifyme);

        // Starting state: the copied and copy-code layouts and rate-us are hidden, and the code
        // front and left code text are visible; the click listeners below change these later.
        copiedCodeLayout.setVisibility(View.INVISIBLE);
        codeFrontLayout.setVisibility(View.VISIBLE);
        codeLeftText.setVisibility(View.VISIBLE);
        copyCodeLayout.setVisibility(View.INVISIBLE);
        rateUsLayout.setVisibility(View.INVISIBLE);

        // RateOrMoreClickListener index 0 is for rate-us and index 1 is for the code front.
        rateUsLayout.setOnClickListener(new RateOrMoreClickListener(code1.this, 0));

        codeFrontLayout.setOnClickListener(new RateOrMoreClickListener(code1.this, 1));

        // Code1ButtonListener indexes on the page are 4 copy, 5 worked, 0 not worked, 1 store name
        // and 2 notify me; index 3 is already used by the dialog.
        copyCodeLayout.setOnClickListener(new Code1ButtonListener(code1.this,vibe,4));

        yesWorkedLayout.setOnClickListener(new Code1ButtonListener(code1.this, vibe,5));

        notWorkedLayout.setOnClickListener(new Code1ButtonListener(code1.this, vibe,0));

        storeNameText.setOnClickListener(new Code1ButtonListener(code1.this, vibe,1));

        notifyMeLayout.setOnClickListener(new Code1ButtonListener(code1.this, vibe,2));
    }


    @Override
    public final void onDestroy() {
        // The banner view is not created by this screen, so it may still be null here
        if (adView != null) {
            adView.stopAutoRefresh();
            adView.setListener(null);
            adView.removeAllViews();
            adView.destroy();
            adView = null;
        }

        // interstitialAd is destroyed before super.onDestroy.
        interstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * Runs the same builder, listener, build and load sequence as the page slots, but the target
     * layout comes from the caller, and the unit is always A with binder index 0.
     */
    public final void loadNativeAd(FrameLayout placeholder) {
        String adUnitId = Data.nativeAdUnitIdA;

        AdsClient clientFactory = AdsConfig.instance.clientFactory;
        NativeAdLoaderOptions nativeAdOptions = com.google.android.gms.ads.AdsUtil.createNativeAdLoaderOptions(clientFactory);


        AdLoaderBuilder adLoaderBuilder = new AdLoaderBuilder(clientFactory, code1.this, adUnitId, nativeAdOptions);

        AdLoaderService loaderService = (AdLoaderService) adLoaderBuilder.create(code1.this, false);

        Code1NativeAdBinder binder = new Code1NativeAdBinder(code1.this,placeholder,0);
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


        AdLoader adLoader = null;
        try {
            adLoader = new AdLoader(code1.this, loaderService.build());
        } catch (RemoteException e2) {
            AdErrorInfo errorInfo =
                    AdUtils.logAndCreateErrorInfo("Failed to build AdLoader.", e2);
            AdErrorWrapper errorWrapper = new AdErrorWrapper(errorInfo);
            adLoader = new AdLoader(code1.this, errorWrapper);
        }
        NativeAdHelper.loadAd(new ConfigHandler(8),
                adLoader);
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        // Reset retry attempt
        retryAttempt = 0;
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        // Interstitial ad failed to load
        // We recommend retrying with exponentially higher delays up to a maximum delay (in this case 64 seconds)

        retryAttempt++;
        // The exponent is capped at 6: retryAttempt 1 gives 2^1 = 2 seconds (2000 ms), 3 gives 8
        // seconds, and 6 or more gives 64 seconds.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        // A Handler made without arguments uses the looper of the thread running this callback,
        // and it runs the DelayedAdRunnable once after delayMillis.
        new Handler().postDelayed(new DelayedAdRunnable(this,18), delayMillis);
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
        // The reload happens at once and retryAttempt is not changed, so display failures do not
        // lengthen the delay after a later load failure.
        interstitialAd.loadAd();
    }

    // MAX Ad Listener
    @Override
    public final void onAdDisplayed(MaxAd maxAd) { }

    @Override
    public final void onAdClicked(MaxAd maxAd) { }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        // Interstitial ad is hidden. Pre-load the next ad
        interstitialAd.loadAd();
    }
}
