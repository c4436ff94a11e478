/*
 * Shows one coupon-code screen, filling its views from the static Data fields, and fills the page
 * and a store popup with ads. onCreate sets up every piece in one pass: MAX native ads, a MAX
 * interstitial, a review request, the popup dialog, AdMob banners and Google native ads, each
 * under its own Data flag. Last, it finds the views and attaches click listeners. Those listeners
 * are built with this activity and an integer that selects their action, and the fields are
 * public. The interstitial's load, hide and failure callbacks come back through the MaxAdListener
 * methods below, which reload it or retry after a delay.
 */
package com.lorlabex.harbourfreighttools.pagescodes;

import android.app.Dialog;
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
import app.listeners.RatingReviewListener;
import app.listeners.Code4ButtonListener;
import app.listeners.Code4NativeAdBinder;
import app.listeners.BannerAdsSdkInitListener;
import app.listeners.NativeAdViewListener;
import app.listeners.Code4RateOrRevealListener;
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
 * Registers itself as the interstitial's listener, so the onAd* methods below only receive events
 * for interstitialAd.
 */
public class code4 extends AppCompatActivity implements MaxAdListener {
    public TextView titleText;
    public TextView codeCentreText;
    public TextView codeLeftText;

    public TextView storeNameText;
    public TextView userCountText;

    public RelativeLayout copyCodeLayout;
    public RelativeLayout copiedCodeLayout;
    public RelativeLayout rateUsLayout;
    public RelativeLayout codeFrontLayout;

    public RelativeLayout notWorkedLayout;
    public RelativeLayout yesWorkedLayout;

    public RelativeLayout notifyMeLayout;

    public Dialog goToStoreDialog;

    public com.google.android.play.core.review.ReviewInfo reviewInfo;
    public ReviewOutcomeHandler reviewManager;

    public NativeAdHolder googleNativeAd;
    public FrameLayout adPlaceholder;
    /**
     * Passed as the first argument to AdUtils.setWindowBackgroundColor for the popup window.
     */
    public static final int DEFAULT_VALUE = 0;
    public AdMobManager adMobManager;

    /**
     * Reassigned for each MAX native slot, so after onCreate it holds only the last loader
     * created.
     */
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
    public MaxAdView adView;

    public MaxInterstitialAd interstitialAd;
    /**
     * Counts interstitial load failures since the last success and sets the backoff delay in
     * onAdLoadFailed.
     */
    public int retryAttempt;




    @Override
    public void onBackPressed() {

        // Back always opens Home and does not call super; CLEAR_TOP closes this screen and the Home
        // beneath it, so the back stack does not grow.
        Intent homeIntent = new Intent(this, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homeIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any findViewById on the activity, or those lookups have no layout to
        // search.
        setContentView(R.layout.activity_code4);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Not null here because setSupportActionBar was just given the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // This one Vibrator is handed to every Code4ButtonListener created below.
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);



        if (Data.applovinEnabled) {
            // The mediation provider is set before initializeSdk, and both run before the native
            // loaders request ads.
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            AppLovinSdk.initializeSdk(this, new BannerAdsSdkInitListener(this));

            FrameLayout nativeLayout1 = findViewById(R.id.native_ad_layout);
            // Both page slots use the same ad unit; the last constructor argument (0, 1, and 2 for
            // the popup) tells each NativeAdViewListener which slot it fills.
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), this);
            nativeAdLoader.setNativeAdListener(new NativeAdViewListener(this,nativeLayout1,0));
            nativeAdLoader.loadAd();

            FrameLayout nativeLayout2 = findViewById(R.id.native_ad_layout2);
            // The first loader keeps its listener bound to nativeLayout1 even though the field now
            // points to this new loader.
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), this);
            nativeAdLoader.setNativeAdListener(new NativeAdViewListener(this,nativeLayout2,1));
            nativeAdLoader.loadAd();
        }
        // The interstitial is created even when Data.applovinEnabled is false, so it is requested
        // whether or not the MAX native ads above were set up.
        interstitialAd = new MaxInterstitialAd(getString(R.string.interstitial_ad_home), this);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();


        reviewManager = ReviewHelper.create(this);
        // The review request starts as soon as the screen opens, and its completion goes to
        // RatingReviewListener with action 1.
        reviewManager.requestReview().addOnCompleteListener(new RatingReviewListener(this, 1));



        // The popup is built once and kept in goToStoreDialog; onCreate does not show it.
        goToStoreDialog = new Dialog(this);
        goToStoreDialog.setContentView(R.layout.gotostorepopup);
        AdUtils.setWindowBackgroundColor(DEFAULT_VALUE, goToStoreDialog.getWindow());
        goToStoreDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        goToStoreDialog.setCancelable(true);

        // This lookup searches the dialog's own content view, not the activity layout.
        TextView dialogStoreName = goToStoreDialog.findViewById(R.id.storename);
        dialogStoreName.setText(Data.storeName);

        // Action 3 is the popup's store-name tap, separate from action 1 on the page's store name.
        dialogStoreName.setOnClickListener(new Code4ButtonListener(code4.this, vibrator, 3));

        if (Data.applovinEnabled) {
            FrameLayout nativeLayout3 = goToStoreDialog.findViewById(R.id.native_ad_layoutgotostore);
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), this);
            nativeAdLoader.setNativeAdListener(new NativeAdViewListener(this,nativeLayout3,2));
            nativeAdLoader.loadAd();
        }
        if (Data.adsEnabled) {
            FrameLayout popupAdLayout = goToStoreDialog.findViewById(R.id.natp);
            // The popup's Google native ad goes through loadNativeAd, so it uses ad unit A and
            // binder kind 0.
            loadNativeAd(popupAdLayout);
        }


        // Created even when ads are off; it is only used for banners when adsEnabled and
        // bannerEnabled are both true.
        adMobManager = new AdMobManager(this);
        if (Data.adsEnabled) {
            // Slot 1 loads its native ad before its banner, while slot 2 loads the banner first;
            // bannerEnabled is checked inside each slot.
            if (Data.display1Enabled) {
                // adPlaceholder is overwritten for each slot, so when adsEnabled it ends up
                // holding placeholder 3.
                adPlaceholder = findViewById(R.id.fl_adplaceholder1);
                loadNativeAd(adPlaceholder);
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
                // Build a Google native ad loader for this slot and start loading
                String adUnitId = Data.nativeAdUnitIdA;
                AdsClient clientFactory = AdsConfig.instance.clientFactory;
                NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
                AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory, this, adUnitId, nativeAdOptions).create(this, false);
                // Binder kind 1 marks slot 2; loadNativeAd uses 0 and slot 3 uses 2.
                Code4NativeAdBinder binder = new Code4NativeAdBinder(this, adPlaceholder, 1);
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
                    // If build() throws, the catch block builds the AdLoader around an error
                    // wrapper instead, so the load call at the end always has a loader.
                    adLoader = new AdLoader(this, loaderService.build());
                } catch (RemoteException e) {
                    AdErrorInfo errorInfo = AdUtils.logAndCreateErrorInfo("Failed to build AdLoader.", e);
                    adLoader = new AdLoader(this, new AdErrorWrapper(errorInfo));
                }
                NativeAdHelper.loadAd(new ConfigHandler(8), adLoader);
            }
            // Slot 3 sits outside both display flags, so it loads whenever adsEnabled is true,
            // using ad unit B.
            adPlaceholder = findViewById(R.id.fl_adplaceholder3);
            // Build a Google native ad loader for this slot and start loading
            String adUnitId = Data.nativeAdUnitIdB;
            AdsClient clientFactory = AdsConfig.instance.clientFactory;
            NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
            AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory, this, adUnitId, nativeAdOptions).create(this, false);
            Code4NativeAdBinder binder = new Code4NativeAdBinder(this, adPlaceholder, 2);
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
        // The activity layout also has an R.id.storename, apart from the dialog's view with the
        // same id.
        storeNameText = findViewById(R.id.storename);
        storeNameText.setText(Data.storeName);
        TextView txtDetails = findViewById(R.id.txtdetails);
        txtDetails.setText(Data.appDescription);
        userCountText = findViewById(R.id.numberusers);

        titleText.setText(Data.titleCode4);
        codeCentreText.setText(Data.code4);
        // The same code string goes into both the centre and left text views.
        codeLeftText.setText(Data.code4);
        userCountText.setText(Data.user4);

        copyCodeLayout = findViewById(R.id.copycode);
        copiedCodeLayout = findViewById(R.id.copiedcode);
        rateUsLayout = findViewById(R.id.rateus);
        codeFrontLayout = findViewById(R.id.bgcodefront);
        notWorkedLayout = findViewById(R.id.notworked);
        yesWorkedLayout = findViewById(R.id.yesworked);
        notifyMeLayout = findViewById(R.id.notifyme);


        // Starting state: the front cover and left code are visible, while the copy, copied and
        // rate-us layouts stay hidden until a listener changes them.
        copiedCodeLayout.setVisibility(View.INVISIBLE);
        codeFrontLayout.setVisibility(View.VISIBLE);
        codeLeftText.setVisibility(View.VISIBLE);
        copyCodeLayout.setVisibility(View.INVISIBLE);

        rateUsLayout.setVisibility(View.INVISIBLE);

        // Mode 0 is the rate-us layout and mode 1 is the front cover; both share one listener
        // class.
        rateUsLayout.setOnClickListener(new Code4RateOrRevealListener(this, 0));


        codeFrontLayout.setOnClickListener(new Code4RateOrRevealListener(this, 1));


        // Action numbers: 4 is copy, 5 is worked, 0 is not worked, 1 is the page's store name and
        // 2 is notify me.
        copyCodeLayout.setOnClickListener(new Code4ButtonListener(this, vibrator, 4));

        yesWorkedLayout.setOnClickListener(new Code4ButtonListener(this, vibrator, 5));

        notWorkedLayout.setOnClickListener(new Code4ButtonListener(this, vibrator, 0));

        storeNameText.setOnClickListener(new Code4ButtonListener(this, vibrator, 1));

        notifyMeLayout.setOnClickListener(new Code4ButtonListener(this, vibrator, 2));

    }

    /**
     * Every call uses ad unit A and binder kind 0, whatever the container; the popup and slot 1
     * both come through here.
     */
    public void loadNativeAd(FrameLayout placeholder) {
        // Build a Google native ad loader for the given container and start loading
        String adUnitId = Data.nativeAdUnitIdA;
        AdsClient clientFactory = AdsConfig.instance.clientFactory;
        NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
        AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory, this, adUnitId, nativeAdOptions).create(this, false);
        Code4NativeAdBinder binder = new Code4NativeAdBinder(this, placeholder, 0);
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
        // Starts the request; results go to the binder and listener registered above, and an error
        // wrapper is used if building failed.
        NativeAdHelper.loadAd(new ConfigHandler(8), adLoader);
    }

    @Override
    public void onDestroy() {
        // adView is only released when it was set; the native loaders created in onCreate are left
        // to the SDKs, and the interstitial is destroyed so a pending retry loads nothing.
        if (adView != null) {
            adView.stopAutoRefresh();
            adView.setListener(null);
            adView.removeAllViews();
            adView.destroy();
            adView = null;
        }
        // Never null here, because onCreate creates the interstitial without any flag check.
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {

        // The toolbar's up arrow acts like back, opening Home with CLEAR_TOP; returning true marks
        // the event as handled.
        Intent homeIntent = new Intent(this, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homeIntent);
        return true;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        // A success resets the count, so the next failure waits 2 seconds again.
        retryAttempt = 0;
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        // Once the shown interstitial is dismissed, the next one is requested so it is ready
        // beforehand.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        // Interstitial ad failed to load
        // Retry with exponentially higher delays up to a maximum delay of 64 seconds

        retryAttempt++;
        // Example: the first failure gives 2^1 = 2 s and the third 2^3 = 8 s; from the sixth on,
        // min caps the exponent at 6, giving 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        // new Handler() binds to the calling thread's Looper, so AdLoadTask with action 2 runs on
        // that thread after the delay.
        new Handler().postDelayed(new AdLoadTask(this, 2), delayMillis);
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        // A failed display uses up that ad, so a new one is requested at once.
        interstitialAd.loadAd();
    }
}
