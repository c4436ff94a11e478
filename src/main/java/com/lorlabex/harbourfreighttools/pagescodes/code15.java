/*
 * Shows one coupon-code screen. The toolbar, text views and clickable layouts are filled from
 * static Data fields, and the screen is wrapped in several ad placements. onCreate does all the
 * setup in a fixed order: AppLovin init and two native ads when applovinEnabled, an interstitial
 * that is always loaded, a review request, and a store popup dialog with its own native ads. After
 * that come native and banner slots gated by adsEnabled and the display flags. The activity is the
 * MaxAdListener for the interstitial, so load success, failure, hide and display failure all
 * return here. Back and Up both route to Home with CLEAR_TOP.
 */
package com.lorlabex.harbourfreighttools.pagescodes;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.Vibrator;
import adclient.AdsClient;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import com.lorlabex.harbourfreighttools.AdMobManager;

import home.listeners.EmptyAdListener;
import home.listeners.DelayedAdRunnable;

import app.listeners.AdsInitListener;
import app.listeners.AdUtils;
import app.listeners.Code15MaxNativeAdListener;
import app.listeners.RateAppClickListener;
import app.listeners.Code15ReviewListener;
import app.listeners.Code15ButtonListener;
import app.listeners.Code15NativeAdBinder;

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

import app.core.ReviewOutcomeHandler;

import logging.AdLogger;

import review.ReviewHelper;

import nativeads.NativeAdHolder;

import app.core2.ConfigHandler;

import helpers.NativeAdHelper;

/**
 * Only interstitialAd registers this activity as its MaxAdListener, so every callback below
 * concerns that single interstitial.
 */
public class code15 extends AppCompatActivity implements MaxAdListener{
    /**
     * These views are assigned in onCreate after setContentView and stay null until then; they are
     * public, and every click listener is given the activity itself.
     */
    public TextView codeLeftText, userCountText, codeCentreText, titleText, storeNameText;
    public FrameLayout adPlaceholder;
    public RelativeLayout copyCodeLayout, rateUsLayout, copiedCodeLayout, codeFrontLayout, notWorkedLayout, yesWorkedLayout, notifyMeLayout;
    /**
     * Built and filled once in onCreate; nothing in this class calls show on it.
     */
    public Dialog goToStoreDialog;
    public AdMobManager adMobManager;

    public static final int DEFAULT_VALUE = 0;
    /**
     * Counts consecutive interstitial load failures; onAdLoaded sets it back to DEFAULT_VALUE, and
     * onAdLoadFailed uses it to size the retry delay.
     */
    public int retryAttempt = DEFAULT_VALUE;

    public NativeAdHolder googleNativeAd;
    /**
     * Created by ReviewHelper.create in onCreate, which immediately requests a review flow from
     * it.
     */
    public ReviewOutcomeHandler reviewManager;
    public ReviewInfo reviewInfo;

    // MAX
    public MaxInterstitialAd interstitialAd;
    public MaxAdView adView;
    public MaxAd nativeAd;
    public MaxNativeAdLoader nativeAdLoader;

    /**
     * Back starts Home with CLEAR_TOP, which closes this screen and the Home below it.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the default finish does not run; if no Home exists
        // below in the task, a new Home is started on top of this screen instead.
        Intent intent = new Intent(this, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must run before any findViewById below, including the toolbar lookup, or those lookups
        // return null.
        setContentView(R.layout.activity_code15);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar; the up arrow it enables lands in onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // One Vibrator instance is shared by every Code15ButtonListener created in this method.
        Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        if(Data.applovinEnabled){
            // The mediation provider is set before initializeSdk so initialization uses MAX; the
            // native loaders below are started right after the init call, without waiting for
            // AdsInitListener.
            AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
            AppLovinSdk.initializeSdk( this, new AdsInitListener(this) );

            FrameLayout nativeAdContainer = findViewById( R.id.native_ad_layout );
            // The same loader field is reassigned three times in onCreate. Only the last loader
            // stays referenced, and each earlier one keeps running through its own listener. The
            // third argument to Code15MaxNativeAdListener (0, 1, 2) tells the three containers apart.
            nativeAdLoader = new MaxNativeAdLoader( getString(R.string.native_ad_top_home_small), this );
            nativeAdLoader.setNativeAdListener( new Code15MaxNativeAdListener(this, nativeAdContainer, 0) );
            nativeAdLoader.loadAd();

            FrameLayout nativeAdContainer2 = findViewById( R.id.native_ad_layout2 );
            nativeAdLoader = new MaxNativeAdLoader( getString(R.string.native_ad_top_home_small), this );
            nativeAdLoader.setNativeAdListener( new Code15MaxNativeAdListener(this, nativeAdContainer2, 1) );
            nativeAdLoader.loadAd();
        }



        // Created and loaded even when applovinEnabled is false; its callbacks arrive in the
        // MaxAdListener methods of this activity.
        interstitialAd = new MaxInterstitialAd( getString(R.string.interstitial_ad_home), this );
        interstitialAd.setListener( this );
        interstitialAd.loadAd();

        reviewManager = ReviewHelper.create( this );
        // The review request starts as soon as the screen opens. Its result goes to
        // Code15ReviewListener, which is given mode 1.
        reviewManager.requestReview().addOnCompleteListener( new Code15ReviewListener(this, 1) );

        goToStoreDialog = new Dialog(this);
        goToStoreDialog.setContentView(R.layout.gotostorepopup);
        AdUtils.setWindowBackgroundColor( 0, goToStoreDialog.getWindow() );
        // WRAP_CONTENT lets the popup size itself to its layout rather than to the default dialog
        // width.
        goToStoreDialog.getWindow().setLayout( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
        goToStoreDialog.setCancelable(true);
        // This storename view lives in the dialog's own view tree, so it is a different view from
        // the storename found on the activity later, even though the id is the same.
        TextView dialogStoreName = goToStoreDialog.findViewById(R.id.storename);
        dialogStoreName.setText(Data.storeName);
        dialogStoreName.setOnClickListener( new Code15ButtonListener(this, vibe, 3) );

        if(Data.applovinEnabled){
            // Looked up on the dialog, not the activity, because the container belongs to the
            // popup layout.
            FrameLayout nativeAdContainer = goToStoreDialog.findViewById( R.id.native_ad_layoutgotostore );
            nativeAdLoader = new MaxNativeAdLoader( getString(R.string.native_ad_top_home_small), this );
            nativeAdLoader.setNativeAdListener( new Code15MaxNativeAdListener(this, nativeAdContainer, 2) );
            nativeAdLoader.loadAd();
        }

        if(Data.adsEnabled){
            // adPlaceholder is a scratch field that each slot below overwrites, so every loader
            // gets its container at creation time rather than reading the field later.
            adPlaceholder = goToStoreDialog.findViewById(R.id.natp);
            loadNativeAd(adPlaceholder);
        }


        // Created whether or not ads are enabled; it only loads banners when the flags below
        // allow.
        adMobManager = new AdMobManager(this);

        if (Data.adsEnabled) {


            // display1Enabled and display2Enabled each enable an independent ad slot. The banner
            // inside each slot also needs bannerEnabled. The third native slot loads whenever
            // adsEnabled is true.
            if (Data.display1Enabled) {
                adPlaceholder = findViewById(R.id.fl_adplaceholder1);
                // Slot 1 reuses loadNativeAd, so it loads unit A with binder mode 0, the same as
                // the dialog placeholder.
                loadNativeAd(adPlaceholder);

                if (Data.bannerEnabled) {
                    RelativeLayout bannerLayout1;
                    bannerLayout1 = findViewById(R.id.layoutbanner1);
                    adMobManager.loadBanner(bannerLayout1);
                }
            }


            if (Data.display2Enabled) {

                if (Data.bannerEnabled) {
                    RelativeLayout bannerLayout2;
                    bannerLayout2 = findViewById(R.id.layoutbanner2);
                    adMobManager.loadBanner(bannerLayout2);
                }


                adPlaceholder = findViewById(R.id.fl_adplaceholder2);
                // Slot 2 repeats the steps of loadNativeAd inline with the same unit A; the only
                // difference is binder mode 1.
                String adUnitId = Data.nativeAdUnitIdA;
                AdsClient clientFactory = AdsConfig.instance.clientFactory;

                NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
                AdLoaderService loaderService = new AdLoaderBuilder(clientFactory, this, adUnitId, nativeAdOptions).create(this, false);

                // Set the native ad callback.
                Code15NativeAdBinder nativeAdLoadedListener = new Code15NativeAdBinder(this, adPlaceholder, 1);
                try {
                    // A RemoteException here is only logged, and the build step below still runs.
                    loaderService.addNativeAdListener(new NativeAdListenerAdapter(nativeAdLoadedListener, 1));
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
                    // If build throws, the AdLoader is wrapped around error info instead, so
                    // adLoader is never null when loadAd is called.
                    adLoader = new AdLoader(this, loaderService.build());
                } catch (RemoteException e) {
                    AdErrorInfo errorInfo = AdUtils.logAndCreateErrorInfo("Failed to build AdLoader.", e);
                    adLoader = new AdLoader(this, new AdErrorWrapper(errorInfo));
                }

                NativeAdHelper.loadAd(new ConfigHandler(8), adLoader);
            }

            // The third slot differs from the others by using nativeAdUnitIdB and binder mode 2.
            adPlaceholder = findViewById(R.id.fl_adplaceholder3);

            // These locals reuse the names from slot 2 without clashing, because those were scoped
            // to the display2Enabled block.
            String adUnitId = Data.nativeAdUnitIdB;
            AdsClient clientFactory = AdsConfig.instance.clientFactory;

            NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
            AdLoaderService loaderService = new AdLoaderBuilder(clientFactory, this, adUnitId, nativeAdOptions).create(this, false);

            // Set the native ad callback.
            Code15NativeAdBinder nativeAdLoadedListener = new Code15NativeAdBinder(this, adPlaceholder, 2);
            try {
                loaderService.addNativeAdListener(new NativeAdListenerAdapter(nativeAdLoadedListener, 1));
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
        // The activity's storename view gets the same store name as the popup's copy.
        storeNameText.setText(Data.storeName);
        TextView detailsText = findViewById(R.id.txtdetails);
        detailsText.setText(Data.appDescription);
        userCountText = findViewById(R.id.numberusers);

        titleText.setText(Data.titleCode15);
        // The centre and left views both show Data.code15.
        codeCentreText.setText(Data.code15);
        codeLeftText.setText(Data.code15);
        userCountText.setText(Data.user15);

        copyCodeLayout = findViewById(R.id.copycode);
        copiedCodeLayout = findViewById(R.id.copiedcode);
        rateUsLayout = findViewById(R.id.rateus);
        codeFrontLayout= findViewById(R.id.bgcodefront);
        notWorkedLayout = findViewById(R.id.notworked);
        yesWorkedLayout = findViewById(R.id.yesworked);
        notifyMeLayout = findViewById(R.id.notifyme);

        // Start state before any click: code front and left code visible, copy, copied and rate-us
        // layouts hidden.
        copiedCodeLayout.setVisibility(View.INVISIBLE);
        codeFrontLayout.setVisibility(View.VISIBLE);
        codeLeftText.setVisibility(View.VISIBLE);
        copyCodeLayout.setVisibility(View.INVISIBLE);
        rateUsLayout.setVisibility(View.INVISIBLE);

        // Two RateAppClickListener instances are set, with modes 0 and 1, on the rate-us layout
        // and the code front respectively.
        rateUsLayout.setOnClickListener( new RateAppClickListener(this, 0) );
        codeFrontLayout.setOnClickListener( new RateAppClickListener(this, 1) );

        // The Code15ButtonListener mode numbers (0 to 5) pick the action for each view. Mode 3 is
        // used by the popup's store name.
        copyCodeLayout.setOnClickListener( new Code15ButtonListener(this, vibe, 4) );

        yesWorkedLayout.setOnClickListener( new Code15ButtonListener(this, vibe, 5) );

        notWorkedLayout.setOnClickListener( new Code15ButtonListener(this, vibe, 0) );

        storeNameText.setOnClickListener( new Code15ButtonListener(this, vibe, 1) );

        notifyMeLayout.setOnClickListener( new Code15ButtonListener(this, vibe, 2) );

    }



    @Override
    public void onAdLoaded(MaxAd ad) {
        // Interstitial ad is ready to be shown

        // Reset retry attempt
        retryAttempt = DEFAULT_VALUE;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error)
    {
        // Interstitial ad failed to load
        // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)

        retryAttempt++;

        // The exponent is capped at 6 before Math.pow, whose double is cast to long; for example,
        // retryAttempt 1 gives 2 s, 3 gives 8 s, and 6 or more always gives 64000 ms.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        Handler handler = new Handler();
        // retryAttempt is not reset here, so each further failure before a successful load doubles
        // the wait up to the cap.
        handler.postDelayed( new DelayedAdRunnable(this, 24), delayMillis );
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Interstitial ad failed to display; load the next ad
        interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {}

    @Override
    public void onAdHidden(MaxAd ad) {
        // Interstitial ad is hidden. Pre-load the next ad
        interstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayed(MaxAd ad){}


    @Override
    public void onDestroy() {
        // adView is set by the SDK-init listener, so it is still null when AppLovin is off.
        if (adView != null) {
            // Auto refresh is stopped and the listener cleared before destroy so the banner stops
            // calling back into this activity.
            adView.stopAutoRefresh();
            adView.setListener( null );
            adView.removeAllViews();
            adView.destroy();
            adView = null;
        }
        // interstitialAd needs no null check because onCreate always creates it, whatever the
        // flags; it is destroyed before super.onDestroy.
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        Intent intent = new Intent(this, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Returning true marks Up as handled; it takes the same route to Home as Back.
        return true;
    }


    /**
     * Builds a native-ad request for nativeAdUnitIdA whose results go to a Code15NativeAdBinder in
     * mode 0 bound to placeholder; each call makes an independent loader, and both the dialog and
     * slot 1 use it.
     */
    public void loadNativeAd(FrameLayout placeholder) {
        String adUnitId = Data.nativeAdUnitIdA;

        AdsClient clientFactory = AdsConfig.instance.clientFactory;

        NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
        // The service is created from the shared clientFactory in AdsConfig.instance together with
        // the unit id and loader options.
        AdLoaderService loaderService = new AdLoaderBuilder(clientFactory, this, adUnitId, nativeAdOptions).create(this, false);

        // Set the native ad callback.
        Code15NativeAdBinder nativeAdLoadedListener = new Code15NativeAdBinder(this, placeholder, 0);
        try {
            loaderService.addNativeAdListener(new NativeAdListenerAdapter(nativeAdLoadedListener, 1));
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
            // As in onCreate, a failed build still yields an AdLoader carrying the error info, so
            // the load call below always has an object.
            adLoader = new AdLoader(this, loaderService.build());
        } catch (RemoteException e) {
            AdErrorInfo errorInfo = AdUtils.logAndCreateErrorInfo("Failed to build AdLoader.", e);
            adLoader = new AdLoader(this, new AdErrorWrapper(errorInfo));
        }

        NativeAdHelper.loadAd(new ConfigHandler(8), adLoader);
    }
}
