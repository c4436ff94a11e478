/*
 * Shows one discount-code screen and fills the ad slots around it. onCreate reads the title, code,
 * store name, description and user count from static fields of Data, sets which parts of the code
 * card start visible, and wires each tappable view to a listener that gets a numeric selector. Ads
 * are loaded according to Data flags. AppLovin native ads go into two layouts and the go-to-store
 * dialog, and an interstitial is always created. Google-style native loaders, built through
 * AdLoaderBuilder, fill up to three placeholders plus the dialog, and AdMobManager fills banners.
 * The MaxAdListener callbacks share retryAttempt to pace interstitial reloads, and onDestroy tears
 * down the interstitial.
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

import app.listeners.AdUtils;
import app.listeners.ButtonClickListener;
import app.listeners.Code14MaxNativeAdListener;
import app.listeners.Code14NativeAdBinder;
import app.listeners.Code14ReviewListener;
import app.listeners.SdkInitAdsSetup;
import app.listeners.Code14RateOrRevealListener;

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
 * The activity itself is the MaxAdListener only for the interstitial, registered at onCreate's
 * setListener(this); each native loader gets its own listener object instead.
 */
public class code14 extends AppCompatActivity implements MaxAdListener {
    public static final int DEFAULT_VALUE = 0;

    public TextView titleText, codeCentreText, storeNameText, codeLeftText, userCountText;
    public RelativeLayout copyCodeLayout, copiedCodeLayout, rateUsLayout, codeFrontLayout, notWorkedLayout, yesWorkedLayout, notifyMeLayout;
    public MaxAdView adView;
    public Dialog goToStoreDialog;
    /**
     * Reassigned for each AppLovin native load in onCreate, so afterwards it refers only to the
     * last loader created (the dialog's). It stays null when applovinEnabled is false.
     */
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;

    public MaxInterstitialAd interstitialAd;
    /**
     * Counts consecutive interstitial load failures; onAdLoaded resets it to 0 and onAdLoadFailed
     * uses it to pick the retry delay.
     */
    public int retryAttempt;
    public NativeAdHolder googleNativeAd = null;

    /**
     * Reused for placeholders 1, 2 and 3 in turn, so after onCreate with ads enabled it points at
     * fl_adplaceholder3. loadNativeAd takes its slot as a parameter and does not read this field.
     */
    public FrameLayout adPlaceholder;
    public ReviewOutcomeHandler reviewManager;
    public ReviewInfo reviewInfo;
    public AdMobManager adMobManager;

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called. FLAG_ACTIVITY_CLEAR_TOP makes the system close the
        // activities stacked above an existing Home in the task, this one included, rather than
        // adding another Home.
        startActivity(new Intent(code14.this, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        startActivity(new Intent(code14.this, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById, which otherwise returns null for these ids.
        setContentView(R.layout.activity_code14);


        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar's bar only because setSupportActionBar ran on
        // the previous line.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        FrameLayout nativeAdLayout;
        if (Data.applovinEnabled) {

            /* Applovin */
            AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
            // Initialization runs asynchronously. The native loads below are issued right after
            // this call without waiting for the SdkInitAdsSetup callback.
            AppLovinSdk.initializeSdk( this, new SdkInitAdsSetup(code14.this) );

            nativeAdLayout = findViewById(R.id.native_ad_layout);
            nativeAdLoader = new MaxNativeAdLoader( getString(R.string.native_ad_top_home_small), this );
            // The last argument tells Code14MaxNativeAdListener which container it serves: 0, 1 or
            // 2 across the three loads.
            nativeAdLoader.setNativeAdListener(new Code14MaxNativeAdListener(code14.this, nativeAdLayout, 0));
            nativeAdLoader.loadAd();

            // Same ad unit as the first load, but a new loader and listener bound to the second
            // container.
            nativeAdLayout = findViewById(R.id.native_ad_layout2);
            nativeAdLoader = new MaxNativeAdLoader( getString(R.string.native_ad_top_home_small), this );
            nativeAdLoader.setNativeAdListener(new Code14MaxNativeAdListener(code14.this, nativeAdLayout, 1));
            nativeAdLoader.loadAd();

        }

        // Created whether or not applovinEnabled is set, so onDestroy can call destroy on it
        // without a null check.
        interstitialAd = new MaxInterstitialAd( getString(R.string.interstitial_ad_home), this );
        interstitialAd.setListener( this );
        interstitialAd.loadAd();

        reviewManager = ReviewHelper.create(code14.this);
        // Requested up front so a ReviewInfo can be ready when the listener receives it. The 1
        // selects this screen's behaviour in Code14ReviewListener.
        reviewManager.requestReview().addOnCompleteListener(new Code14ReviewListener(this, 1));

        goToStoreDialog = new Dialog(code14.this);
        // The dialog's views are inflated here, before the dialog is ever shown, so the ad loads
        // below can fill them in advance.
        goToStoreDialog.setContentView(R.layout.gotostorepopup);

        AdUtils.setWindowBackgroundColor(0, goToStoreDialog.getWindow());
        // WRAP_CONTENT for both width and height sizes the dialog to its layout.
        goToStoreDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        goToStoreDialog.setCancelable(true);

        // This storename lookup is inside the dialog's layout. It is a different view from the
        // activity's storename found later.
        TextView dialogStoreName = goToStoreDialog.findViewById(R.id.storename);
        dialogStoreName.setText(Data.storeName);
        // The int passed to ButtonClickListener selects its action. Across this screen the values
        // 0 to 5 are each used once, and 3 is the dialog's store name.
        dialogStoreName.setOnClickListener(new ButtonClickListener(this, vibrator, 3));

        if (Data.applovinEnabled) {

            // Third AppLovin native container, inside the dialog, and tagged 2 for its listener.
            nativeAdLayout = goToStoreDialog.findViewById(R.id.native_ad_layoutgotostore);

            nativeAdLoader = new MaxNativeAdLoader( getString(R.string.native_ad_top_home_small), this );
            nativeAdLoader.setNativeAdListener(new Code14MaxNativeAdListener(code14.this, nativeAdLayout, 2));
            nativeAdLoader.loadAd();
        }

        if (Data.adsEnabled) {
            // Uses nativeAdUnitIdA with binder index 0, the same path as slot 1.
            loadNativeAd(goToStoreDialog.findViewById(R.id.natp));
        }

        // Created even when adsEnabled is false; it is only used for banners inside the adsEnabled
        // branch.
        adMobManager = new AdMobManager(this);

        if (Data.adsEnabled) {
            if (Data.display1Enabled) {
                adPlaceholder = findViewById(R.id.fl_adplaceholder1);
                // Slot 1 goes through loadNativeAd, so it shares ad unit A and binder index 0 with
                // the dialog's natp slot.
                loadNativeAd(adPlaceholder);

                // Banner 1 is shown only when both display1Enabled and bannerEnabled are set.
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

                // Slot 2 repeats loadNativeAd's steps inline. It only differs by passing index 1
                // to Code14NativeAdBinder, which loadNativeAd cannot do.
                adPlaceholder = findViewById(R.id.fl_adplaceholder2);

                AdsClient clientFactory = AdsConfig.instance.clientFactory;
                NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
                // create with false yields the loader service that the following calls configure
                // before build.
                AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory, this, Data.nativeAdUnitIdA, nativeAdOptions).create(this, false);
                Code14NativeAdBinder nativeAdBinder = new Code14NativeAdBinder(this, adPlaceholder, 1);
                try {
                    // A RemoteException here is only logged. The load still proceeds, but without
                    // the native listener attached.
                    loaderService.addNativeAdListener(new NativeAdListenerAdapter(nativeAdBinder, 1));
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
                    // If build throws, an AdLoader wrapping the logged error info is made instead,
                    // so the loadAd call below always receives a loader object.
                    adLoader = new AdLoader(this, loaderService.build());
                } catch (RemoteException e) {
                    AdErrorInfo errorInfo = AdUtils.logAndCreateErrorInfo("Failed to build AdLoader.", e);
                    adLoader = new AdLoader(this, new AdErrorWrapper(errorInfo));
                }
                NativeAdHelper.loadAd(new ConfigHandler(8), adLoader);
            }


            // The third slot is loaded whenever ads are enabled, regardless of display1Enabled or
            // display2Enabled, and it uses nativeAdUnitIdB.
            adPlaceholder = findViewById(R.id.fl_adplaceholder3);

            AdsClient clientFactory = AdsConfig.instance.clientFactory;
            NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
            AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory, this, Data.nativeAdUnitIdB, nativeAdOptions).create(this, false);
            // Index 2 tells the binder this is the third placeholder; the dialog and slot 1 use 0,
            // and slot 2 uses 1.
            Code14NativeAdBinder nativeAdBinder = new Code14NativeAdBinder(this, adPlaceholder, 2);
            try {
                loaderService.addNativeAdListener(new NativeAdListenerAdapter(nativeAdBinder, 1));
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

        titleText = (TextView) findViewById(R.id.titlecode);
        codeCentreText = (TextView) findViewById(R.id.codecentre);
        codeLeftText = (TextView) findViewById(R.id.codeleft);
        // The activity's own storename view; it gets both the store name text and the
        // ButtonClickListener with selector 1.
        storeNameText = (TextView) findViewById(R.id.storename);
        storeNameText.setText(Data.storeName);
        ((TextView) findViewById(R.id.txtdetails)).setText(Data.appDescription);
        userCountText = (TextView) findViewById(R.id.numberusers);

        titleText.setText(Data.titleCode14);
        codeCentreText.setText(Data.code14);
        // The same code string goes into both the centred and the left view, so whichever one is
        // visible shows it.
        codeLeftText.setText(Data.code14);
        userCountText.setText(Data.user14);


        //buttons
        copyCodeLayout = findViewById(R.id.copycode);
        copiedCodeLayout = findViewById(R.id.copiedcode);
        rateUsLayout = findViewById(R.id.rateus);
        codeFrontLayout = findViewById(R.id.bgcodefront);
        notWorkedLayout = findViewById(R.id.notworked);
        yesWorkedLayout = findViewById(R.id.yesworked);
        notifyMeLayout = findViewById(R.id.notifyme);


        // Initial state: copyCodeLayout, copiedCodeLayout and rateUsLayout start invisible, while
        // codeFrontLayout and codeLeftText are shown.
        copiedCodeLayout.setVisibility(View.INVISIBLE);
        // The code card is visible at first and catches the tap handled by
        // Code14RateOrRevealListener with selector 1.
        codeFrontLayout.setVisibility(View.VISIBLE);
        codeLeftText.setVisibility(View.VISIBLE);
        copyCodeLayout.setVisibility(View.INVISIBLE);
        rateUsLayout.setVisibility(View.INVISIBLE);


        // Code14RateOrRevealListener distinguishes rateUsLayout with 0 and codeFrontLayout with 1.
        rateUsLayout.setOnClickListener(new Code14RateOrRevealListener(this, 0));
        codeFrontLayout.setOnClickListener(new Code14RateOrRevealListener(this, 1));

        // Selector 4 is bound to copyCodeLayout, which starts invisible, so it only takes taps
        // once something else shows it.
        copyCodeLayout.setOnClickListener(new ButtonClickListener(this, vibrator, 4));
        yesWorkedLayout.setOnClickListener(new ButtonClickListener(this, vibrator, 5));
        notWorkedLayout.setOnClickListener(new ButtonClickListener(this, vibrator, 0));
        storeNameText.setOnClickListener(new ButtonClickListener(this, vibrator, 1));
        notifyMeLayout.setOnClickListener(new ButtonClickListener(this, vibrator, 2));


    }

    @Override
    public final void onDestroy() {
        // The banner teardown runs only when adView is set. Nulling it afterwards means a repeated
        // destroy skips this block.
        if (adView != null) {
            adView.stopAutoRefresh();
            adView.setListener(null);
            adView.removeAllViews();
            adView.destroy();
            adView = null;
        }
        // Releases the interstitial; the retry Runnable posted from onAdLoadFailed is not removed
        // and may still fire loadAd after this.
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        // Reset retry attempt
        retryAttempt = 0;
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        // interstitial ad failed to load
        // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)
        retryAttempt++;
        // The exponent is capped at 6. Failure 1 waits 2^1 = 2 s (2000 ms), failure 3 waits 8 s,
        // and failure 6 or later waits 64 s (64000 ms).
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        // The no-argument Handler binds to the Looper of the thread delivering this callback and
        // posts the retry there.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // Reloads the same MaxInterstitialAd instance, whose listener is still this
                // activity, so the next success or failure lands back in these callbacks.
                interstitialAd.loadAd();
            }
        }, delayMillis );
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {}

    @Override
    public final void onAdClicked(MaxAd ad) {}

    @Override
    public final void onAdHidden(MaxAd ad) {
        // Interstitial ad is hidden. Pre-load the next ad
        interstitialAd.loadAd();
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Interstitial ad failed to display. Load the next ad
        interstitialAd.loadAd();
    }

    /**
     * Builds a Google-style native loader for ad unit A and hands placeholder to a
     * Code14NativeAdBinder with index 0. Every caller's slot gets the same binder mode; onCreate
     * calls it for the dialog's natp slot and for slot 1.
     */
    public final void loadNativeAd(final FrameLayout placeholder) {
        AdsClient clientFactory = AdsConfig.instance.clientFactory;
        NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
        AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory, this, Data.nativeAdUnitIdA, nativeAdOptions).create(this, false);
        Code14NativeAdBinder nativeAdBinder = new Code14NativeAdBinder(this, placeholder, 0);
        try {
            // Registration failure is logged, not rethrown, so a load can still start with no
            // native listener.
            loaderService.addNativeAdListener(new NativeAdListenerAdapter(nativeAdBinder, 1));
        } catch (RemoteException e) {
            AdLogger.logWarning("Failed to add google native ad listener", e);
        }
        EmptyAdListener adListener = new EmptyAdListener();
        try {
            // A new EmptyAdListener is created for each load, so no listener state is shared between
            // slots.
            loaderService.setAdListener(new AdListenerAdapter(adListener));
        } catch (RemoteException e) {
            AdLogger.logWarning("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        try {
            // On failure an AdLoader wrapping the logged error info is used, so
            // NativeAdHelper.loadAd always gets a non-null loader.
            adLoader = new AdLoader(this, loaderService.build());
        } catch (RemoteException e) {
            AdErrorInfo errorInfo = AdUtils.logAndCreateErrorInfo("Failed to build AdLoader.", e);
            adLoader = new AdLoader(this, new AdErrorWrapper(errorInfo));
        }
        NativeAdHelper.loadAd(new ConfigHandler(8), adLoader);
    }

}
