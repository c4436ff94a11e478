/*
 * Shows a single promo code screen and surrounds it with ads. onCreate does all the setup. It
 * fills text views from static Data fields and loads native ads (AppLovin when
 * Data.applovinEnabled, Google when Data.adsEnabled), plus an interstitial and optional banners.
 * It then wires click listeners that each receive this activity and an integer selector. The
 * activity is the interstitial's listener: it reloads after the ad is hidden or fails to display,
 * and retries failed loads with a growing delay. Back and Up both start Home with
 * FLAG_ACTIVITY_CLEAR_TOP instead of finishing normally.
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
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import com.lorlabex.harbourfreighttools.AdMobManager;

import home.listeners.EmptyAdListener;

import app.listeners.StoreClickListener;
import app.listeners.AdUtils;
import app.listeners.Code20ReviewListener;
import app.listeners.Code20ButtonListener;
import app.listeners.Code20NativeAdBinder;
import app.listeners.AdLoadTask;
import app.listeners.SdkInitAdListener;
import app.listeners.NativeBannerAdListener;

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

import helpers.NativeAdHelper;

import app.core2.ConfigHandler;

/**
 * Implements MaxAdListener because onCreate registers this activity as the interstitial's
 * listener, so the callbacks near the end of the class receive that ad's events. Fields are
 * public, and the listener objects built in onCreate are all handed this activity.
 */
public class code20 extends AppCompatActivity implements MaxAdListener {
    /**
     * Used both as the colour argument for the store dialog's window background and as the int
     * given to AdLoadTask when a failed interstitial load is retried.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Reassigned for every AppLovin native placement, so after onCreate it holds only the loader
     * created last, the one for the store dialog.
     */
    public MaxNativeAdLoader nativeAdLoader;
    public ReviewOutcomeHandler reviewManager;
    /**
     * Created unconditionally in onCreate, so onDestroy can destroy it without a null check.
     */
    public MaxInterstitialAd interstitialAd;
    public Dialog goToStoreDialog;
    public TextView titleText, codeCentreText, codeLeftText, storeNameText, userCountText;
    public RelativeLayout yesWorkedLayout, notWorkedLayout, notifyMeLayout, copyCodeLayout, copiedCodeLayout, codeFrontLayout, rateUsLayout;
    public NativeAdHolder googleNativeAd;
    public ReviewInfo reviewInfo;
    public FrameLayout adPlaceholder;
    /**
     * Count of interstitial load failures since the last successful load; drives the retry delay
     * in onAdLoadFailed.
     */
    public int retryAttempt;
    /**
     * Nothing in this class assigns it; onDestroy tears it down only when it is non-null.
     */
    public MaxAdView adView;
    public AdMobManager adMobManager;
    public MaxAd nativeAd;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code20);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // One Vibrator instance is shared by every Code20ButtonListener created below.
        Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        if (Data.applovinEnabled) {
            // The mediation provider is set and the SDK initialized before any AppLovin loader is
            // created in this method.
            AppLovinSdk.getInstance(this).setMediationProvider(AppLovinMediationProvider.MAX);
            AppLovinSdk.initializeSdk(this, new SdkInitAdListener(this));

            FrameLayout nativeAdLayout = findViewById(R.id.native_ad_layout);
            // Both top placements use the same ad unit string; only the target layout and the
            // listener int (0, then 1) differ.
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), this);

            nativeAdLoader.setNativeAdListener(new NativeBannerAdListener(this, nativeAdLayout, 0));

            nativeAdLoader.loadAd();

            FrameLayout nativeAdLayout2 = findViewById(R.id.native_ad_layout2);
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), this);

            nativeAdLoader.setNativeAdListener(new NativeBannerAdListener(this, nativeAdLayout2, 1));

            nativeAdLoader.loadAd();
        }


        // Created whether or not Data.applovinEnabled is set, unlike the AppLovin native ads.
        interstitialAd = new MaxInterstitialAd(getString(R.string.interstitial_ad_home), this);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();


        //In app review initialization starts here
        reviewManager = ReviewHelper.create(this);

        // The review flow is requested at creation, and its result goes to Code20ReviewListener
        // with int 1.
        reviewManager.requestReview().addOnCompleteListener(new Code20ReviewListener(this, 1));


        // The store popup is built fully here, including its own ads. Nothing in this class shows
        // it; it is reachable through the public field.
        goToStoreDialog = new Dialog(this);
        goToStoreDialog.setContentView(R.layout.gotostorepopup);

        // DEFAULT_VALUE is passed here as the popup window background colour argument.
        AdUtils.setWindowBackgroundColor(DEFAULT_VALUE, goToStoreDialog.getWindow());
        // setLayout comes after setContentView so the window wraps the inflated popup content.
        goToStoreDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        goToStoreDialog.setCancelable(true);

        TextView dialogStoreName = goToStoreDialog.findViewById(R.id.storename);
        dialogStoreName.setText(Data.storeName);
        // This is the popup's store name view. It uses selector 3, while the activity's own store
        // name view below uses selector 1.
        dialogStoreName.setOnClickListener(new Code20ButtonListener(this, vibe, 3));

        if (Data.applovinEnabled) {
            FrameLayout dialogNativeAdLayout = goToStoreDialog.findViewById(R.id.native_ad_layoutgotostore);
            // A third loader for the popup's native slot, with listener int 2.
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), this);

            nativeAdLoader.setNativeAdListener(new NativeBannerAdListener(this, dialogNativeAdLayout, 2));

            nativeAdLoader.loadAd();
        }


        if (Data.adsEnabled) {

            // The popup's Google native slot goes through loadNativeAd, so it uses ad unit A and
            // binder int 0.
            FrameLayout popupAdLayout = goToStoreDialog.findViewById(R.id.natp);
            //admodcode here
            loadNativeAd(popupAdLayout);


        }


        // Created even when ads are disabled. It is only used for banners inside the display
        // branches.
        adMobManager = new AdMobManager(this);

        if (Data.adsEnabled) {

            if (Data.display1Enabled) {
                // adPlaceholder is reassigned for each placement. When ads are enabled it ends
                // up pointing at R.id.fl_adplaceholder3.
                adPlaceholder = findViewById(R.id.fl_adplaceholder1);
                //admodcode here
                loadNativeAd(adPlaceholder);


                // Data.bannerEnabled only has an effect inside the display1Enabled or
                // display2Enabled branches. With neither of those set, no banner layout is passed
                // to adMobManager.
                if (Data.bannerEnabled) {


                    RelativeLayout bannerLayout1 = findViewById(R.id.layoutbanner1);
                    adMobManager.loadBanner(bannerLayout1);
                }
            }


            // Display 2 loads its banner before its native ad, the reverse of the display 1 order.
            if (Data.display2Enabled) {

                if (Data.bannerEnabled) {
                    RelativeLayout bannerLayout2 = findViewById(R.id.layoutbanner2);
                    adMobManager.loadBanner(bannerLayout2);
                }
                // Same loading steps as loadNativeAd, with the same unit but listener int 1
                // instead of 0.
                adPlaceholder = findViewById(R.id.fl_adplaceholder2);
                //admodcode here
                String adUnitId = Data.nativeAdUnitIdA;
                AdsClient clientFactory = AdsConfig.instance.clientFactory;
                NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
                // create(this, false) yields the service whose build result is wrapped in an
                // AdLoader below; the cast assumes that service type.
                AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory, this, adUnitId, nativeAdOptions).create(this, false);
                Code20NativeAdBinder nativeListener = new Code20NativeAdBinder(this, adPlaceholder, 1);
                try {
                    loaderService.addNativeAdListener(new NativeAdListenerAdapter(nativeListener, 1));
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
                NativeAdHelper.loadAd(

                        new ConfigHandler(8), adLoader);


            }

//admodcode here
            adPlaceholder = findViewById(R.id.fl_adplaceholder3);
            //admodcode here
            String adUnitId = Data.nativeAdUnitIdB;
            AdsClient clientFactory = AdsConfig.instance.clientFactory;
            NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
            AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory, this, adUnitId, nativeAdOptions).create(this, false);
            Code20NativeAdBinder nativeListener = new Code20NativeAdBinder(this, adPlaceholder, 2);
            try {
                loaderService.addNativeAdListener(new NativeAdListenerAdapter(nativeListener, 1));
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
                // As in loadNativeAd, a build failure becomes an AdLoader wrapping the logged
                // error, so the loadAd call below still runs.
                adLoader = new AdLoader(this, loaderService.build());
            } catch (RemoteException e) {
                AdErrorInfo errorInfo = AdUtils.logAndCreateErrorInfo("Failed to build AdLoader.", e);
                adLoader = new AdLoader(this, new AdErrorWrapper(errorInfo));
            }
            NativeAdHelper.loadAd(

                    new ConfigHandler(8), adLoader);


        }

        // Text setup happens after the ad setup. storeNameText is looked up on the activity
        // layout, not in the popup that reuses the same id.
        titleText = findViewById(R.id.titlecode);
        codeCentreText = findViewById(R.id.codecentre);
        codeLeftText = findViewById(R.id.codeleft);
        storeNameText = findViewById(R.id.storename);
        storeNameText.setText(Data.storeName);
        TextView detailsText = findViewById(R.id.txtdetails);
        detailsText.setText(Data.appDescription);
        userCountText = findViewById(R.id.numberusers);

        titleText.setText(Data.titleCode20);

        // The same code string is shown in two views, one centred and one on the left of the code
        // card.
        codeCentreText.setText(Data.code20);
        codeLeftText.setText(Data.code20);

        userCountText.setText(Data.user20);

        copyCodeLayout = findViewById(R.id.copycode);
        copiedCodeLayout = findViewById(R.id.copiedcode);
        rateUsLayout = findViewById(R.id.rateus);
        codeFrontLayout = findViewById(R.id.bgcodefront);
        notWorkedLayout = findViewById(R.id.notworked);
        yesWorkedLayout = findViewById(R.id.yesworked);
        notifyMeLayout = findViewById(R.id.notifyme);

        // Initial state: the code front and left code are visible; the copy, copied and rate-us
        // layouts start hidden.
        copiedCodeLayout.setVisibility(View.INVISIBLE);
        codeFrontLayout.setVisibility(View.VISIBLE);
        codeLeftText.setVisibility(View.VISIBLE);
        copyCodeLayout.setVisibility(View.INVISIBLE);
        rateUsLayout.setVisibility(View.INVISIBLE);


        // StoreClickListener selector 0 is used for rate-us and selector 1 for the code front.
        rateUsLayout.setOnClickListener(new StoreClickListener(this, 0));


        codeFrontLayout.setOnClickListener(new StoreClickListener(this, 1));



        // Code20ButtonListener selectors used on this screen are 4 (copy), 5 (worked), 0 (not
        // worked), 1 (store name) and 2 (notify me); selector 3 belongs to the popup.
        copyCodeLayout.setOnClickListener(new Code20ButtonListener(this, vibe, 4));


        yesWorkedLayout.setOnClickListener(new Code20ButtonListener(this, vibe, 5));


        notWorkedLayout.setOnClickListener(new Code20ButtonListener(this, vibe, 0));

        storeNameText.setOnClickListener(new Code20ButtonListener(this, vibe, 1));

        notifyMeLayout.setOnClickListener(new Code20ButtonListener(this, vibe, 2));


    }


    /**
     * Builds and starts one Google native ad request for ad unit A into the given placeholder. It
     * gets a loader service from AdsConfig's client factory and registers a Code20NativeAdBinder
     * with int 0 for the result. It sets an EmptyAdListener and hands the built AdLoader to
     * NativeAdHelper with ConfigHandler(8). Each RemoteException is logged and setup continues.
     * onCreate calls it for the popup slot and for fl_adplaceholder1.
     */
    public final void loadNativeAd(FrameLayout placeholder) {

        //admodcode here
        String adUnitId = Data.nativeAdUnitIdA;
        AdsClient clientFactory = AdsConfig.instance.clientFactory;
        NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
        AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory, this, adUnitId, nativeAdOptions).create(this, false);
        // Binder int 0 marks placements loaded through this method; inline copies in onCreate pass
        // 1 and 2.
        Code20NativeAdBinder nativeListener = new Code20NativeAdBinder(this, placeholder, 0);
        try {
            loaderService.addNativeAdListener(new NativeAdListenerAdapter(nativeListener, 1));
        } catch (RemoteException e) {
            // A failed registration is only logged, so the request can still be sent without a
            // native listener attached.
            AdLogger.logWarning("Failed to add google native ad listener", e);
        }
        EmptyAdListener adListener = new EmptyAdListener();
        try {
            loaderService.setAdListener(new AdListenerAdapter(adListener));
        } catch (RemoteException e) {
            AdLogger.logWarning("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        // If building fails, the AdLoader wraps the error object instead, so NativeAdHelper.loadAd
        // is always given a loader.
        try {
            adLoader = new AdLoader(this, loaderService.build());
        } catch (RemoteException e) {
            AdErrorInfo errorInfo = AdUtils.logAndCreateErrorInfo("Failed to build AdLoader.", e);
            adLoader = new AdLoader(this, new AdErrorWrapper(errorInfo));
        }
        NativeAdHelper.loadAd(

                new ConfigHandler(8), adLoader);
    }


    @Override
    public final void onDestroy() {
        // Teardown order: stop refresh, drop the listener, remove child views, destroy, then clear
        // the field so a second pass skips this block.
        if (adView != null) {
            adView.stopAutoRefresh();
            adView.setListener(null);
            adView.removeAllViews();
            adView.destroy();
            adView = null;
        }
        // Destroys the interstitial before the superclass teardown.
        interstitialAd.destroy();
        super.onDestroy();

    }

    /**
     * Resetting here means a later failure streak starts again at a 2 second delay.
     */
    @Override
    public final void onAdLoaded(final MaxAd ad) {
        // Interstitial ad is ready to be shown
        // Reset retry attempt
        retryAttempt = 0;
    }

    @Override
    public final void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // Interstitial ad failed to load
        // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)

        retryAttempt++;
        // Delay is 2^min(6, attempts) seconds. For example, attempt 1 gives 2 s (2000 ms), attempt
        // 3 gives 8 s, and attempt 6 or any later one gives 64 s (64000 ms).
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        // The Handler is bound to the calling thread's looper. After the delay it runs an
        // AdLoadTask built with this activity and DEFAULT_VALUE.
        new Handler().postDelayed(new AdLoadTask(this, DEFAULT_VALUE), delayMillis);
    }

    @Override
    public final void onAdDisplayed(final MaxAd ad) {}

    @Override
    public final void onAdClicked(final MaxAd ad) {}

    @Override
    public final void onAdHidden(final MaxAd ad) {
        // Starts loading the next interstitial as soon as the current one closes.
        interstitialAd.loadAd();
    }

    @Override
    public final void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        // A failed display also triggers a fresh load, the same as a normal close.
        interstitialAd.loadAd();
    }

    @Override
    public final void onBackPressed() {
        // Back opens Home instead of calling super; CLEAR_TOP closes this activity and the Home
        // below it in the task.
        startActivity(new Intent(code20.this, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up navigation behaves like Back. Returning true reports the navigation as handled, so
        // the default Up behaviour does not also run.
        startActivity(new Intent(code20.this, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        return true;
    }
}
