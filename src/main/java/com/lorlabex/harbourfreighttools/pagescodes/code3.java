/*
 * Shows one code screen: it fills a title, the code text, a user count, a store name and a
 * description from static Data fields, and builds a store popup dialog. Which ads load depends on
 * Data flags read once here. AppLovin Max native ads fill three containers when applovinEnabled is
 * set, and Google native ads and banners fill layout slots and the popup when adsEnabled is set.
 * The activity is the Max interstitial's own listener, so the load-success and load-failure
 * callbacks share retryAttempt to pace reloads. Back and Up both start Home with CLEAR_TOP.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import com.lorlabex.harbourfreighttools.AdMobManager;

import home.listeners.EmptyAdListener;

import app.listeners.AdUtils;
import app.listeners.Code3ReviewListener;
import app.listeners.Code3ButtonListener;
import app.listeners.SecondaryNativeAdBinder;
import app.listeners.Code3SdkInitListener;
import app.listeners.ContainerNativeAdListener;
import app.listeners.RateClickListener;
import app.listeners.AdLoadTask;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.internal.ads.NativeAdListenerAdapter;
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
 * Implements MaxAdListener only for the interstitial, since onCreate registers this activity with
 * interstitialAd alone; native loaders get ContainerNativeAdListener instead.
 */
public class code3 extends AppCompatActivity implements MaxAdListener {

    /**
     * Assigned from the activity layout in onCreate, so they are null before setContentView and
     * the findViewById calls have run.
     */
    public TextView titleText,userCountText,codeCentreText,codeLeftText,storeNameText;
    public RelativeLayout copyCodeLayout,copiedCodeLayout,rateUsLayout,codeFrontLayout,notWorkedLayout,
    yesWorkedLayout,notifyMeLayout;
    /**
     * Built once in onCreate with its own store-name view and ad containers; onCreate never shows
     * it.
     */
    public Dialog goToStoreDialog;

    public AdMobManager adMobManager;

    public FrameLayout adPlaceholder;

    public NativeAdHolder googleNativeAd;

    /**
     * Serves two roles: it is the value retryAttempt is reset to after a successful load, and the
     * binder index for the popup and first-slot Google native ads.
     */
    public static final int DEFAULT_VALUE = 0;

    public ReviewInfo reviewInfo;
    public ReviewOutcomeHandler reviewManager;

    /**
     * Count of interstitial load failures since the last success; it feeds the backoff exponent in
     * onAdLoadFailed.
     */
    public int retryAttempt;
    public MaxInterstitialAd interstitialAd;

    /**
     * Reassigned for each Max native container, so after onCreate it holds only the last loader
     * created; the earlier ones have already had loadAd called.
     */
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
    /**
     * Only cleaned up in onDestroy, where the null check lets teardown run when no view was set.
     */
    public MaxAdView adView;


    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called; Home is started with CLEAR_TOP instead, which closes
        // this activity and the Home below it.
        Intent homeIntent = new Intent(this, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homeIntent);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code3);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the
        // previous line; moving these calls above it would throw.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        if (Data.applovinEnabled) {

            AppLovinSdk.getInstance(this).setMediationProvider("max");
            AppLovinSdk.initializeSdk(this, new Code3SdkInitListener(this));

            FrameLayout nativeAdLayout = findViewById(R.id.native_ad_layout);
            // All three Max native loaders use the same native_ad_top_home_small unit; the third
            // argument to ContainerNativeAdListener (0, 1, 2) is what tells the containers apart.
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), this);
            nativeAdLoader.setNativeAdListener(new ContainerNativeAdListener(code3.this, nativeAdLayout, 0));
            nativeAdLoader.loadAd();

            FrameLayout nativeAdLayout2 = findViewById(R.id.native_ad_layout2);
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), this);
            nativeAdLoader.setNativeAdListener(new ContainerNativeAdListener(code3.this, nativeAdLayout2, 1));
            nativeAdLoader.loadAd();


        }

        // The interstitial is created and loaded whether or not Data.applovinEnabled is set. Only
        // the native Max ads are gated by that flag.
        interstitialAd = new MaxInterstitialAd( getString(R.string.interstitial_ad_home), this );
        // The listener is attached before loadAd so the first load result reaches onAdLoaded or
        // onAdLoadFailed.
        interstitialAd.setListener( this );
        interstitialAd.loadAd();



        reviewManager = ReviewHelper.create(this);
        // Review is requested as soon as the screen opens; the resulting task is handed to
        // Code3ReviewListener with index 1.
        reviewManager.requestReview().addOnCompleteListener(new Code3ReviewListener(this, 1));



        goToStoreDialog = new Dialog(this);
        goToStoreDialog.setContentView(R.layout.gotostorepopup);
        AdUtils.setWindowBackgroundColor(0,goToStoreDialog.getWindow());
        goToStoreDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        goToStoreDialog.setCancelable(true);

        // Looked up in the dialog's view tree, so it is a different view from the activity's
        // storename view bound further down, even though both share the same id.
        TextView dialogStoreName = goToStoreDialog.findViewById(R.id.storename);
        dialogStoreName.setText(Data.storeName);
        dialogStoreName.setOnClickListener(new Code3ButtonListener(this, vibe,3));

        if (Data.applovinEnabled) {

            FrameLayout dialogNativeAdLayout = goToStoreDialog.findViewById(R.id.native_ad_layoutgotostore);
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), this);
            nativeAdLoader.setNativeAdListener(new ContainerNativeAdListener(this, dialogNativeAdLayout, 2));
            nativeAdLoader.loadAd();

        }
        // The popup's Google native ad goes through loadGoogleNativeAd, so it uses unit A and
        // binder index DEFAULT_VALUE, like the first slot.
        if (Data.adsEnabled) {
            FrameLayout popupAdLayout = goToStoreDialog.findViewById(R.id.natp);
            loadGoogleNativeAd(popupAdLayout);
        }



        // Constructed even when adsEnabled is false; only the loadBanner calls are gated.
        adMobManager = new AdMobManager(this);
        if(Data.adsEnabled) {

            // The two slot flags are independent, so either slot, both or neither may load.
            // Banners also need bannerEnabled.
            if(Data.display1Enabled) {
                adPlaceholder = findViewById(R.id.fl_adplaceholder1);
                loadGoogleNativeAd(adPlaceholder);

                if(Data.bannerEnabled) {
                    RelativeLayout bannerLayout = findViewById(R.id.layoutbanner1);
                    adMobManager.loadBanner(bannerLayout);
                }

            }

            if(Data.display2Enabled) {
                if(Data.bannerEnabled) {
                    RelativeLayout bannerLayout2 = findViewById(R.id.layoutbanner2);
                    adMobManager.loadBanner(bannerLayout2);
                }
                // adPlaceholder is reused for every slot. After onCreate it refers to
                // fl_adplaceholder3, not the first placeholder.
                adPlaceholder = findViewById(R.id.fl_adplaceholder2);
                // This path repeats loadGoogleNativeAd, but it uses the second slot's binder index
                // 1 instead of DEFAULT_VALUE.
                AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(AdsConfig.instance.clientFactory, this, Data.nativeAdUnitIdA, AdsUtil.createNativeAdLoaderOptions(AdsConfig.instance.clientFactory)).create(this, false);
                try {
                    // A RemoteException here is only logged, and the builder still goes on to
                    // build a loader.
                    loaderService.addNativeAdListener(new NativeAdListenerAdapter(new SecondaryNativeAdBinder(this, adPlaceholder, 1), 1));
                } catch (RemoteException e) {
                    AdLogger.logWarning("Failed to add google native ad listener", e);
                }
                try {
                    loaderService.setAdListener(new AdListenerAdapter(new EmptyAdListener()));
                } catch (RemoteException e) {
                    AdLogger.logWarning("Failed to set AdListener.", e);
                }
                AdLoader adLoader;
                try {
                    adLoader = new AdLoader(this, loaderService.build());
                } catch (RemoteException e) {
                    AdErrorInfo errorInfo = AdUtils.logAndCreateErrorInfo("Failed to build AdLoader.", e);
                    // On a build failure an AdLoader wrapping the error info is still made, so the
                    // loadAd call below always gets a loader.
                    adLoader = new AdLoader(this, new AdErrorWrapper(errorInfo));
                }
                NativeAdHelper.loadAd(new ConfigHandler(8), adLoader);
            }

            // The third slot loads whenever adsEnabled is set, with neither display flag checked.
            // It uses nativeAdUnitIdB and binder index 2, while the other Google slots use unit A.
            adPlaceholder = findViewById(R.id.fl_adplaceholder3);
            AdLoaderService loaderService2 = (AdLoaderService) new AdLoaderBuilder(AdsConfig.instance.clientFactory, this, Data.nativeAdUnitIdB, AdsUtil.createNativeAdLoaderOptions(AdsConfig.instance.clientFactory)).create(this, false);
            try {
                loaderService2.addNativeAdListener(new NativeAdListenerAdapter(new SecondaryNativeAdBinder(this, adPlaceholder, 2), 1));
            } catch (RemoteException e) {
                AdLogger.logWarning("Failed to add google native ad listener", e);
            }
            try {
                loaderService2.setAdListener(new AdListenerAdapter(new EmptyAdListener()));
            } catch (RemoteException e) {
                AdLogger.logWarning("Failed to set AdListener.", e);
            }
            AdLoader adLoader2;
            try {
                adLoader2 = new AdLoader(this, loaderService2.build());
            } catch (RemoteException e) {
                AdErrorInfo errorInfo = AdUtils.logAndCreateErrorInfo("Failed to build AdLoader.", e);
                adLoader2 = new AdLoader(this, new AdErrorWrapper(errorInfo));
            }
            NativeAdHelper.loadAd(new ConfigHandler(8), adLoader2);


        }


        titleText = findViewById(R.id.titlecode);
        codeCentreText = findViewById(R.id.codecentre);
        codeLeftText = findViewById(R.id.codeleft);
        storeNameText = findViewById(R.id.storename);
        // storeNameText is filled from the same Data.storeName as the popup's name view, so both
        // show the same store.
        storeNameText.setText(Data.storeName);
        TextView detailsText = findViewById(R.id.txtdetails);
        detailsText.setText(Data.appDescription);
        userCountText = findViewById(R.id.numberusers);
        titleText.setText(Data.titleCode3);
        // The centre and left code views both show Data.code3. Only the left one is made visible
        // below; the centre one keeps its layout default.
        codeCentreText.setText(Data.code3);
        codeLeftText.setText(Data.code3);
        userCountText.setText(Data.user3);



        copyCodeLayout = findViewById(R.id.copycode);
        copiedCodeLayout = findViewById(R.id.copiedcode);
        rateUsLayout = findViewById(R.id.rateus);
        codeFrontLayout = findViewById(R.id.bgcodefront);
        notWorkedLayout = findViewById(R.id.notworked);
        yesWorkedLayout = findViewById(R.id.yesworked);
        notifyMeLayout = findViewById(R.id.notifyme);



        // Starting state: the code is covered by codeFrontLayout, and the copy, copied and rate views
        // are hidden. The click handlers below change this from there.
        copiedCodeLayout.setVisibility(View.INVISIBLE);
        codeFrontLayout.setVisibility(View.VISIBLE);
        codeLeftText.setVisibility(View.VISIBLE);

        copyCodeLayout.setVisibility(View.INVISIBLE);
        rateUsLayout.setVisibility(View.INVISIBLE);
        rateUsLayout.setOnClickListener(new RateClickListener(this, 0));




        // The cover over the code uses the same RateClickListener class as rateUsLayout; only the
        // index differs (1 here, 0 there).
        codeFrontLayout.setOnClickListener(new RateClickListener(this, 1));


        // Every Code3ButtonListener takes the vibrator for feedback. The integer picks the
        // action: 0–2 and 4–5 are used here, and 3 is used by the popup.
        copyCodeLayout.setOnClickListener( new Code3ButtonListener( code3.this, vibe , 4));

        yesWorkedLayout.setOnClickListener( new Code3ButtonListener(code3.this, vibe,5));

        notWorkedLayout.setOnClickListener( new Code3ButtonListener(this, vibe,0) );

        storeNameText.setOnClickListener( new Code3ButtonListener(this, vibe,1));

        notifyMeLayout.setOnClickListener( new Code3ButtonListener(this, vibe, 2));




    }

    @Override
    public final void onDestroy() {
        // The banner view is torn down in order: stop refresh, detach the listener so no callbacks
        // reach a dying activity, then remove children and destroy it.
        if (adView != null) {
            adView.stopAutoRefresh();
            adView.setListener( null );
            adView.removeAllViews();
            adView.destroy();
            adView = null;
        }
        // interstitialAd is created unconditionally in onCreate, so it is non-null whenever
        // onCreate finished.
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        Intent homeIntent = new Intent(this, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homeIntent);
        // Returning true marks Up as handled after Home is started, matching onBackPressed.
        return true;
    }

    // Builds a Google native ad loader that fills the given placeholder.
    public final void loadGoogleNativeAd(FrameLayout placeholder) {
        // Every call builds a fresh loader for Data.nativeAdUnitIdA. Failures while attaching
        // listeners are logged and skipped, so a load is still attempted.
        AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(AdsConfig.instance.clientFactory, this, Data.nativeAdUnitIdA, AdsUtil.createNativeAdLoaderOptions(AdsConfig.instance.clientFactory)).create(this, false);
        try {
            loaderService.addNativeAdListener(new NativeAdListenerAdapter(new SecondaryNativeAdBinder(this, placeholder, DEFAULT_VALUE), 1));
        } catch (RemoteException e) {
            AdLogger.logWarning("Failed to add google native ad listener", e);
        }
        try {
            loaderService.setAdListener(new AdListenerAdapter(new EmptyAdListener()));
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
    public final void onAdLoaded(MaxAd ad) {

        // Resetting to 0 makes the next failure start the backoff again at its shortest delay.
        retryAttempt = DEFAULT_VALUE;
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        // Exponential backoff before retrying, capped at 64 seconds.
        retryAttempt++;
        // The delay is 2 to the power retryAttempt, in seconds. The first failure waits 2000 ms
        // and the third 8000 ms. From the sixth failure on, the exponent stays at 6, so later
        // failures do not push the delay any higher.
        long retryDelay = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );
        // A no-argument Handler is bound to the looper of the thread calling this method.
        // AdLoadTask with index 1 runs once the delay passes.
        new Handler().postDelayed(new AdLoadTask(this, 1), retryDelay );
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public final void onAdClicked(MaxAd ad) {

    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        // Loads the next interstitial right after one is dismissed, so another is ready for the
        // next show.
        interstitialAd.loadAd();
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A failed display also triggers a fresh load instead of keeping the ad that could not be
        // shown.
        interstitialAd.loadAd();
    }
}
