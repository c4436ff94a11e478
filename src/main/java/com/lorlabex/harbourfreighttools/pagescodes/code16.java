/*
 * Shows one code entry read from Data (title, code text, user count, store name and description)
 * and surrounds it with ads. onCreate does all the wiring in a fixed order: AppLovin native ads
 * when applovinEnabled, an interstitial, an in-app review request, a store pop-up dialog, then
 * native and banner slots when adsEnabled, and finally the text views and their click handlers.
 * The click handlers are Code16ButtonListener and Code16RateOrRevealListener objects that receive
 * this activity and an integer selector, so they reach its public layout fields directly. The
 * activity is also the interstitial's MaxAdListener, and it keeps a retry counter that drives a
 * delayed reload after failures. The back button and the up button both return to Home, and
 * onDestroy releases the ad objects.
 */
package com.lorlabex.harbourfreighttools.pagescodes;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.Vibrator;
import adclient.AdsClient;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import com.lorlabex.harbourfreighttools.AdMobManager;

import home.listeners.DelayedAdRunnable;
import home.listeners.EmptyAdListener;

import app.listeners.AdUtils;
import app.listeners.ReviewFlowListener;
import app.listeners.Code16ButtonListener;
import app.listeners.Code16NativeAdBinder;
import app.listeners.SdkSetupListener;
import app.listeners.MaxNativeAdLoadListener;
import app.listeners.Code16RateOrRevealListener;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinMediationProvider;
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
 * The fields are public so that the listener classes built in onCreate, which are given this
 * activity, can read and change the layouts, texts, dialog and ad objects.
 */
public class code16 extends AppCompatActivity implements MaxAdListener {
    public RelativeLayout copyCodeLayout;
    public RelativeLayout copiedCodeLayout;
    public RelativeLayout rateUsLayout;
    public RelativeLayout notWorkedLayout;
    public RelativeLayout yesWorkedLayout;
    public RelativeLayout notifyMeLayout;
    public RelativeLayout codeFrontLayout;
    public NativeAdHolder googleNativeAd;
    public TextView titleText, codeCentreText, codeLeftText, storeNameText, userCountText;
    public Dialog goToStoreDialog;


    //Applovin Ads
    public MaxAdView adView;
    public MaxInterstitialAd interstitialAd;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
    // Retry attempts
    public int retryAttempt;
    public AdMobManager adMobManager;
    public FrameLayout adPlaceholder;
    /**
     * Used both as selector 0 for several listeners and as the first argument to
     * AdUtils.setWindowBackgroundColor and ReviewFlowListener.
     */
    public static final int DEFAULT_VALUE = 0;
    public ReviewOutcomeHandler reviewManager;
    public ReviewInfo reviewInfo;

    @Override
    public final void onBackPressed() {
        // super.onBackPressed() is not called, so this activity does not finish on its own. With
        // FLAG_ACTIVITY_CLEAR_TOP, if Home is already in the task, the activities above it, this
        // one included, are cleared.
        Intent intent = new Intent(this, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code16);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar is installed here so the getSupportActionBar() calls below act on it.
        setSupportActionBar(toolbar);


        // Set up the action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // One Vibrator instance is shared by every Code16ButtonListener created below.
        Vibrator vibrator=(Vibrator) getSystemService(VIBRATOR_SERVICE);


        if(Data.applovinEnabled) {
            //Applovin Ads

            AppLovinSdk.getInstance( this ).setMediationProvider( AppLovinMediationProvider.MAX );
            // The native loaders below start without waiting for SdkSetupListener to report that
            // initialization has finished.
            AppLovinSdk.initializeSdk( this, new SdkSetupListener(this) );


            FrameLayout nativeAdLayout = findViewById( R.id.native_ad_layout );
            nativeAdLoader = new MaxNativeAdLoader( getString(R.string.native_ad_top_home_small), this );
            nativeAdLoader.setNativeAdListener( new MaxNativeAdLoadListener(this,nativeAdLayout,0) );
            nativeAdLoader.loadAd();

            FrameLayout nativeAdLayout2 = findViewById( R.id.native_ad_layout2 );
            // The nativeAdLoader field is replaced here and again in the dialog block. After
            // onCreate it refers only to the last loader made, while each loader is paired with
            // its own layout and index (0, 1, 2).
            nativeAdLoader = new MaxNativeAdLoader( getString(R.string.native_ad_top_home_small), this );
            nativeAdLoader.setNativeAdListener( new MaxNativeAdLoadListener(this,nativeAdLayout2,1) );
            nativeAdLoader.loadAd();

        }

        //Applovin
        // Add Interstitial ADs
        interstitialAd = new MaxInterstitialAd( getString(R.string.interstitial_ad_home), this );
        interstitialAd.setListener( this );
        interstitialAd.loadAd();






        reviewManager = ReviewHelper.create(this);
        // ReviewFlowListener is attached to the result of reviewManager.requestReview(), and reviewInfo is
        // left for that listener to fill.
        reviewManager.requestReview().addOnCompleteListener(new ReviewFlowListener(this,DEFAULT_VALUE));


        goToStoreDialog = new Dialog(this);
        goToStoreDialog.setContentView(R.layout.gotostorepopup);
        TextView dialogStoreName =(TextView) goToStoreDialog.findViewById(R.id.storename);
        // The dialog's content and window settings are applied once here, so later shows of
        // goToStoreDialog reuse the same views and any ads already loaded into them.
        AdUtils.setWindowBackgroundColor(DEFAULT_VALUE,goToStoreDialog.getWindow());
        goToStoreDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        goToStoreDialog.setCancelable(true);

        dialogStoreName.setText(Data.storeName);
        // This R.id.storename is looked up in the dialog's layout, not the activity's. The view
        // with the same id at storeNameText gets selector 1 instead of 3.
        dialogStoreName.setOnClickListener(new Code16ButtonListener(this,vibrator,3));

        if(Data.applovinEnabled) {
            //Applovin Ads
            FrameLayout nativeAdLayout = goToStoreDialog.findViewById(R.id.native_ad_layoutgotostore);
            nativeAdLoader = new MaxNativeAdLoader( getString(R.string.native_ad_top_home_small), this );
            // The dialog's native ad is requested now, before the dialog is ever shown, so it can
            // be ready when it opens.
            nativeAdLoader.setNativeAdListener( new MaxNativeAdLoadListener(this,nativeAdLayout,2) );
            nativeAdLoader.loadAd();
        }

        if(Data.adsEnabled) {
            FrameLayout popupAdLayout = goToStoreDialog.findViewById(R.id.natp);
            // The dialog slot goes through loadNativeAd, so it uses nativeAdUnitIdA and binder
            // index 0.
            loadNativeAd(popupAdLayout);
        }



        adMobManager=new AdMobManager(this);

        if(Data.adsEnabled) {

                    // display1Enabled and display2Enabled decide independently which slots load.
                    // The banners load only when bannerEnabled is also true.
                    if (Data.display1Enabled) {
                        // adPlaceholder is overwritten by each branch, so after this block it
                        // holds the last slot that was used.
                        adPlaceholder = findViewById(R.id.fl_adplaceholder1);
                        // This is the same helper and the same binder index 0 as the dialog slot,
                        // only with a different placeholder.
                        loadNativeAd(adPlaceholder);

                        if(Data.bannerEnabled) {
                                    RelativeLayout bannerLayout = findViewById(R.id.layoutbanner1);
                                    adMobManager.loadBanner(bannerLayout);
                        }

                    }

                    if (Data.display2Enabled) {
                                if(Data.bannerEnabled) {
                                    RelativeLayout bannerLayout = findViewById(R.id.layoutbanner2);
                                    adMobManager.loadBanner(bannerLayout);
                                }

                                // These steps repeat loadNativeAd but pass binder index 1 to
                                // Code16NativeAdBinder so it can tell this slot apart.
                                adPlaceholder = findViewById(R.id.fl_adplaceholder2);
                                String adUnitId = Data.nativeAdUnitIdA;
                                AdsClient clientFactory = AdsConfig.instance.clientFactory;
                                NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
                                AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory, this, adUnitId, nativeAdOptions).create(this, false);
                                Code16NativeAdBinder nativeAdListener = new Code16NativeAdBinder(this, adPlaceholder, 1);
                                try {
                                    loaderService.addNativeAdListener(new NativeAdListenerAdapter(nativeAdListener, 1));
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
                                // The load starts whether or not the listener setup above
                                // succeeded, because each RemoteException is only logged.
                                NativeAdHelper.loadAd(new ConfigHandler(8), adLoader);
                    }
                    // This third slot sits outside both display checks, so it loads whenever
                    // adsEnabled is true. It uses nativeAdUnitIdB and binder index 2. As a result,
                    // adPlaceholder always ends as fl_adplaceholder3 when ads are enabled.
                    adPlaceholder = findViewById(R.id.fl_adplaceholder3);
                    String adUnitId = Data.nativeAdUnitIdB;
                    AdsClient clientFactory = AdsConfig.instance.clientFactory;
                    NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
                    AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory, this, adUnitId, nativeAdOptions).create(this, false);
                    Code16NativeAdBinder nativeAdListener = new Code16NativeAdBinder(this, adPlaceholder, 2);
                    try {
                        loaderService.addNativeAdListener(new NativeAdListenerAdapter(nativeAdListener, 1));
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

            // These views are read after the ad setup, so no listener attached to them below can
            // run before onCreate reaches this point.
            titleText=findViewById(R.id.titlecode);
            codeCentreText=findViewById(R.id.codecentre);
            codeLeftText=findViewById(R.id.codeleft);

            storeNameText=findViewById(R.id.storename);
            storeNameText.setText(Data.storeName);
            TextView detailsText = (TextView)findViewById(R.id.txtdetails);
            detailsText.setText(Data.appDescription);
            userCountText=findViewById( R.id.numberusers);

            titleText.setText(Data.titleCode16);
            codeCentreText.setText(Data.code16);
            // The same code string is written into both views. Which one the user sees depends on
            // the visibility states set below.
            codeLeftText.setText(Data.code16);
            userCountText.setText(Data.user16);

            copyCodeLayout=findViewById(R.id.copycode);
            copiedCodeLayout=findViewById(R.id.copiedcode);
            rateUsLayout=findViewById(R.id.rateus);
            codeFrontLayout=findViewById(R.id.bgcodefront);
            notWorkedLayout=findViewById(R.id.notworked);
            yesWorkedLayout=findViewById(R.id.yesworked);
            notifyMeLayout=findViewById(R.id.notifyme);

            // Sets the starting state: the code front and left code are shown, while the copied,
            // copy and rate panels stay hidden until a listener changes them.
            copiedCodeLayout.setVisibility(View.INVISIBLE);


        codeFrontLayout.setVisibility(View.VISIBLE);
        codeLeftText.setVisibility(View.VISIBLE);
        copyCodeLayout.setVisibility(View.INVISIBLE);
        rateUsLayout.setVisibility(View.INVISIBLE);
        // DEFAULT_VALUE and 1 choose which link Code16RateOrRevealListener acts on. The Code16ButtonListener
        // indices 0 to 5 choose the action for each view.
        rateUsLayout.setOnClickListener(new Code16RateOrRevealListener(this,DEFAULT_VALUE));
        codeFrontLayout.setOnClickListener(new Code16RateOrRevealListener(this,1));
        copyCodeLayout.setOnClickListener(new Code16ButtonListener(this,vibrator,4));
        yesWorkedLayout.setOnClickListener(new Code16ButtonListener(this,vibrator,5));
        notWorkedLayout.setOnClickListener(new Code16ButtonListener(this,vibrator,DEFAULT_VALUE));
        storeNameText.setOnClickListener(new Code16ButtonListener(this,vibrator,1));
        notifyMeLayout.setOnClickListener(new Code16ButtonListener(this,vibrator,2));

    }

    /**
     * Builds a Google native ad request for placeholder with Data.nativeAdUnitIdA and binder index
     * 0. The loader service is built first, then the native listener and an EmptyAdListener are
     * attached to it, and then it is wrapped in an AdLoader. A failure in any of these steps is
     * logged and does not stop the load.
     */
    public final void loadNativeAd(final FrameLayout placeholder) {
        String adUnitId = Data.nativeAdUnitIdA;
        AdsClient clientFactory = AdsConfig.instance.clientFactory;
        NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
        AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory, this, adUnitId, nativeAdOptions).create(this, false);
        Code16NativeAdBinder nativeAdListener = new Code16NativeAdBinder(this, placeholder, 0);
        try {
            loaderService.addNativeAdListener(new NativeAdListenerAdapter(nativeAdListener, 1));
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
            // When build() throws, the AdLoader is still created around the error info, so
            // NativeAdHelper.loadAd always receives a non-null loader.
            AdErrorInfo errorInfo = AdUtils.logAndCreateErrorInfo("Failed to build AdLoader.", e);
            adLoader = new AdLoader(this, new AdErrorWrapper(errorInfo));
        }
        NativeAdHelper.loadAd(new ConfigHandler(8), adLoader);
    }




    @Override
    public final boolean onSupportNavigateUp() {
        // Behaves the same as onBackPressed. Returning true reports the up navigation as handled.
        Intent intent = new Intent(this, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        return true;
    }


    //Applovin Ads----------------------------------------------------------------------------------------------------------------------

    //Interstitial Ads

    @Override
    public final void onAdDisplayed(final MaxAd ad) {}
    @Override
    public final void onAdHidden(final MaxAd ad) { interstitialAd.loadAd(); }
    @Override
    public final void onAdClicked(final MaxAd ad) {}



    @Override
    public final void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        // Interstitial ad failed to load
        // We recommend retrying with exponentially higher delays up to a maximum delay (in this case 64 seconds)

        retryAttempt++;
        // The wait in seconds is 2 raised to min(6, retryAttempt). For example, attempt 1 waits
        // 2000 ms, attempt 3 waits 8000 ms, and attempt 6 and every later attempt wait 64000 ms.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        // The reload runs later through DelayedAdRunnable with this activity. retryAttempt keeps
        // growing until onAdLoaded resets it.
        new Handler().postDelayed(new DelayedAdRunnable(this, 25), delayMillis);
    }

    @Override
    public final void onAdDisplayFailed(final MaxAd ad, final MaxError error)
    {
        // Interstitial ad failed to display. We recommend loading the next ad
        interstitialAd.loadAd();
    }

    // MAX Ad Listener
    @Override
    public final void onAdLoaded(final MaxAd maxAd)
    {
        // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'

        // Reset retry attempt
        retryAttempt = 0;
    }




    @Override
    public final void onDestroy() {
        // Clean up the banner ad view
        if (adView != null) {
            // Refresh and the listener are stopped before destroy(), so the ad view stops issuing
            // callbacks as it is torn down. Setting the field to null makes a second call skip
            // this block.
            adView.stopAutoRefresh();
            adView.setListener( null );
            adView.removeAllViews();
            adView.destroy();
            adView = null;
        }




        // interstitialAd is assigned on every pass through onCreate, so it is not null here once
        // onCreate has completed.
        interstitialAd.destroy();
        super.onDestroy();
    }

}
