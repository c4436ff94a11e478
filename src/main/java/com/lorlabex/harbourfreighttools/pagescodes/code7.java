/*
 * Shows one saved code entry from Data (title, code, user count, store name, description) and
 * loads ads around it. onCreate builds everything in order: the toolbar, the AppLovin native ads
 * and interstitial, an in-app review request, a store popup dialog, Google native and banner slots
 * chosen by the Data flags, and finally the text views and click listeners. The activity is also
 * the interstitial's MaxAdListener, so the callbacks at the top reload that ad and retry failed
 * loads with growing delays, sharing the retryAttempt counter. Back and Up both go to Home, and
 * onDestroy releases the ad objects.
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

import app.listeners.AdUtils;
import app.listeners.ReviewCompleteListener;
import app.listeners.Code7ButtonListener;
import app.listeners.Code7NativeAdBinder;
import app.listeners.AdSdkInitListener;
import app.listeners.Code7MaxNativeAdListener;
import app.listeners.MarketOrAdClickListener;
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

import app.core.ReviewOutcomeHandler;

import logging.AdLogger;

import review.ReviewHelper;

import nativeads.NativeAdHolder;

import app.core2.ConfigHandler;

import helpers.NativeAdHelper;

public class code7 extends AppCompatActivity implements MaxAdListener {
    /**
     * Filled by findViewById in onCreate and null before it; storeNameText is the page's view,
     * separate from the popup's view with the same id.
     */
    public TextView codeLeftText, codeCentreText, storeNameText, titleText, userCountText;
    public RelativeLayout copyCodeLayout, copiedCodeLayout, rateUsLayout, codeFrontLayout, notWorkedLayout, yesWorkedLayout, notifyMeLayout;
    public ReviewOutcomeHandler reviewManager;
    public ReviewInfo reviewInfo;
    public MaxAdView adView;
    public NativeAdHolder googleNativeAd;
    public Dialog goToStoreDialog;
    public AdMobManager adMobManager;
    public MaxInterstitialAd interstitialAd;
    /**
     * Reassigned for each AppLovin native slot in onCreate, so after onCreate it refers only to
     * the last loader created.
     */
    public MaxNativeAdLoader nativeAdLoader;
    public FrameLayout adPlaceholder;
    public MaxAd nativeAd;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Counts failed interstitial loads since the last success and sets the backoff delay in
     * onAdLoadFailed.
     */
    public int retryAttempt;

    @Override
    public final void onAdLoaded(MaxAd ad) {
        // A successful load resets the backoff, so the next failure starts again at a 2 second
        // delay.
        retryAttempt = 0;
    }
    @Override
    public final void onAdDisplayed(MaxAd ad) {}
    @Override
    public final void onAdHidden(MaxAd ad) {
        // After the user closes an interstitial, the next one is requested at once so one is ready
        // for later.
        interstitialAd.loadAd();
    }
    @Override
    public final void onAdClicked(MaxAd ad) {}
    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        // The counter is raised before the delay is computed, so the first failure waits 2^1 = 2
        // s, the third 2^3 = 8 s, and the sixth and every later one 2^6 = 64 s.
        retryAttempt++;

        // Retry with exponential backoff, capped at 64 seconds.
        long delayMs = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        // The no-argument Handler binds to the looper of the thread running this callback, and the
        // task is posted to run once after delayMs.
        new Handler().postDelayed( new AdLoadTask ( this,5 ), delayMs );
    }
    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A failed display uses up the ad, so a new one is loaded just as after onAdHidden.
        interstitialAd.loadAd();
    }

    @Override
    public final void onBackPressed() {
        // Back opens Home instead of calling super. The Intent's CLEAR_TOP flag takes this
        // activity and the Home below it off the back stack.
        Intent homeIntent = new Intent(this, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homeIntent);
    }

    /**
     * The steps must follow the layout: setContentView comes first because every later
     * findViewById reads from R.layout.activity_code7.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code7);

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        // getSupportActionBar() returns the toolbar set just above, so it is not null here; the Up
        // arrow it enables is handled in onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        // One Vibrator is fetched and passed to every Code7ButtonListener created below.
        final Vibrator vibe = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);

        if (Data.applovinEnabled) {
            // The mediation provider is set before initializeSdk so it is in place when the SDK
            // starts.
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            AppLovinSdk.initializeSdk(this, new AdSdkInitListener(this));

            final FrameLayout nativeAdLayout = findViewById(R.id.native_ad_layout);

            // Both page slots use the same ad unit, and each loader gets its own layout and index,
            // 0 and 1, so each ad fills its own frame.
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), this);
            nativeAdLoader.setNativeAdListener(new Code7MaxNativeAdListener(this, nativeAdLayout, 0));
            nativeAdLoader.loadAd();

            final FrameLayout nativeAdLayout2 = findViewById(R.id.native_ad_layout2);

            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), this);
            nativeAdLoader.setNativeAdListener(new Code7MaxNativeAdListener(this, nativeAdLayout2, 1));
            nativeAdLoader.loadAd();
        }

        // The interstitial is created whether or not applovinEnabled is set, and with this
        // activity as listener its load results come back to the callbacks above.
        interstitialAd = new MaxInterstitialAd( getString(R.string.interstitial_ad_home), this );
        interstitialAd.setListener( this );
        interstitialAd.loadAd();

        reviewManager = ReviewHelper.create(this);

        // The review request runs in the background, and its result goes to
        // ReviewCompleteListener.
        reviewManager.requestReview().addOnCompleteListener(new ReviewCompleteListener(this, 1));

        // The popup is only built and filled here; nothing in this class calls show() on it.
        goToStoreDialog = new Dialog(this);
        goToStoreDialog.setContentView(R.layout.gotostorepopup);
        AdUtils.setWindowBackgroundColor(0, goToStoreDialog.getWindow());
        // WRAP_CONTENT on both axes sizes the popup to its layout instead of the full screen
        // width.
        goToStoreDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        goToStoreDialog.setCancelable(true);

        TextView dialogStoreName = goToStoreDialog.findViewById(R.id.storename);
        dialogStoreName.setText(Data.storeName);
        // The popup's store name gets its own listener, index 3, apart from the page's store name
        // listener, index 1.
        dialogStoreName.setOnClickListener(new Code7ButtonListener(this, vibe, 3));


        if (Data.applovinEnabled) {
            FrameLayout nativeAdLayout = goToStoreDialog.findViewById(R.id.native_ad_layoutgotostore);
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), this);
            // The third AppLovin loader uses index 2 and draws into the popup's frame.
            nativeAdLoader.setNativeAdListener(new Code7MaxNativeAdListener(this, nativeAdLayout, 2));
            nativeAdLoader.loadAd();
        }

        if (Data.adsEnabled) {
            FrameLayout popupAdLayout = goToStoreDialog.findViewById(R.id.natp);
            // The popup's Google native ad goes through loadGoogleNativeAd, so it is bound with
            // index 0 and ad unit A.
            loadGoogleNativeAd(popupAdLayout);
        }

        adMobManager = new AdMobManager(this);
        // Slot 1 (native plus optional banner) and slot 2 (optional banner plus native) each have
        // their own display flag, while slot 3 below depends only on adsEnabled.
        if (Data.adsEnabled) {
            if (Data.display1Enabled) {
                adPlaceholder = this.findViewById(R.id.fl_adplaceholder1);
                loadGoogleNativeAd(adPlaceholder);

                if (Data.bannerEnabled) {
                    RelativeLayout bannerLayout1 = findViewById(R.id.layoutbanner1);
                    adMobManager.loadBanner(bannerLayout1);
                }
                }

            if (Data.display2Enabled) {
            if (Data.bannerEnabled) {
                RelativeLayout bannerLayout2 = findViewById(R.id.layoutbanner2);
                adMobManager.loadBanner(bannerLayout2);

            }
                // adPlaceholder is overwritten for each slot, so afterwards it refers to the
                // last slot filled. The renderer gets its own layout reference, so earlier slots
                // are not affected.
                adPlaceholder = this.findViewById(R.id.fl_adplaceholder2);
                // This repeats loadGoogleNativeAd but binds with index 1, since that method always
                // uses index 0.
                String adUnitId = Data.nativeAdUnitIdA;
                AdsClient clientFactory = AdsConfig.instance.clientFactory;
                NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
                // create returns a general object, and the cast to AdLoaderService is what lets
                // the listener and build calls below work.
                AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory, this, adUnitId, nativeAdOptions).create(this, false);
                Code7NativeAdBinder renderer = new Code7NativeAdBinder(this, adPlaceholder, 1);
                try {
                    // Each remote call has its own try, so a failed listener registration is only
                    // logged and the loader is still built and loaded.
                    loaderService.addNativeAdListener(new NativeAdListenerAdapter(renderer, 1));
                } catch (RemoteException e) {
                    AdLogger.logWarning("Failed to add google native ad listener", e);
                }
                // EmptyAdListener is attached as the general ad listener, while the rendering work
                // happens through the native listener above.
                EmptyAdListener adListener = new EmptyAdListener();
                try {
                    loaderService.setAdListener(new AdListenerAdapter(adListener));
                } catch (RemoteException e) {
                    AdLogger.logWarning("Failed to set AdListener.", e);
                }
                AdLoader adLoader;
                try {
                    // If build() throws, the loader is given an error wrapper so that
                    // loadAd still receives a loader object.
                    adLoader = new AdLoader(this, loaderService.build());
                } catch (RemoteException e) {
                    AdErrorInfo errorInfo = AdUtils.logAndCreateErrorInfo("Failed to build AdLoader.", e);
                    adLoader = new AdLoader(this, new AdErrorWrapper(errorInfo));
                }
                NativeAdHelper.loadAd(new ConfigHandler(8), adLoader);
            }

            adPlaceholder = this.findViewById(R.id.fl_adplaceholder3);
            // Slot 3 uses ad unit B and binder index 2, unlike slot 2's unit A and index 1.
            String adUnitId = Data.nativeAdUnitIdB;
            AdsClient clientFactory = AdsConfig.instance.clientFactory;
            NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
            AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory, this, adUnitId, nativeAdOptions).create(this, false);
            Code7NativeAdBinder renderer = new Code7NativeAdBinder(this, adPlaceholder, 2);
            try {
                loaderService.addNativeAdListener(new NativeAdListenerAdapter(renderer, 1));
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
                // If build() throws, the loader is given an error wrapper, as in the
                // second slot.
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
        // The page's store name and the popup's store name both show Data.storeName.
        storeNameText.setText(Data.storeName);
        TextView detailsText = findViewById(R.id.txtdetails);
        detailsText.setText(Data.appDescription);
        userCountText = findViewById(R.id.numberusers);
        titleText.setText(Data.titleCode7);
        // The same code string fills both the centre and left text views.
        codeCentreText.setText(Data.code7);
        codeLeftText.setText(Data.code7);
        userCountText.setText(Data.user7);
        copyCodeLayout = findViewById(R.id.copycode);
        copiedCodeLayout = findViewById(R.id.copiedcode);
        rateUsLayout = findViewById(R.id.rateus);
        codeFrontLayout = findViewById(R.id.bgcodefront);
        notWorkedLayout = findViewById(R.id.notworked);
        yesWorkedLayout = findViewById(R.id.yesworked);
        notifyMeLayout = findViewById(R.id.notifyme);


        // Starting state: the cover and left code text are shown, while the copy, copied and
        // rate-us layouts are hidden.
        copiedCodeLayout.setVisibility(View.INVISIBLE);
        codeFrontLayout.setVisibility(View.VISIBLE);
        codeLeftText.setVisibility(View.VISIBLE);
        copyCodeLayout.setVisibility(View.INVISIBLE);
        rateUsLayout.setVisibility(View.INVISIBLE);

        // Both MarketOrAdClickListener instances share this activity and differ only in their
        // integer argument.
        rateUsLayout.setOnClickListener(new MarketOrAdClickListener(this, 0));

        codeFrontLayout.setOnClickListener(new MarketOrAdClickListener(this, 1));

        // The five page buttons share one Code7ButtonListener class and vibrator, each with a
        // different integer from 0 to 4; the popup uses 3.
        copyCodeLayout.setOnClickListener(new Code7ButtonListener(this, vibe, 4));

        yesWorkedLayout.setOnClickListener(new Code7ButtonListener(this, vibe, 5));

        notWorkedLayout.setOnClickListener(new Code7ButtonListener(this, vibe, 0));

        storeNameText.setOnClickListener(new Code7ButtonListener(this, vibe, 1));

        notifyMeLayout.setOnClickListener(new Code7ButtonListener(this, vibe, 2));
    }

    /**
     * Ad objects are released before super.onDestroy so their listeners stop calling back into
     * this activity as it goes away.
     */
    @Override
    public final void onDestroy() {
        // adView is checked for null, while interstitialAd is always created in onCreate and is
        // destroyed without a check.
        if (adView != null) {
            adView.stopAutoRefresh();
            adView.setListener( null );
            adView.removeAllViews();
            adView.destroy();
            adView = null;
        }
        interstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * Up uses the same Home intent as Back, and returning true marks the navigation as handled so
     * no default Up action runs.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        Intent homeIntent = new Intent(this, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homeIntent);
        return true;
    }

    /**
     * Each call builds a new loader for ad unit A, binds the ad to the given frame with index 0,
     * and starts one load; onCreate uses it for the popup and for slot 1.
     */
    public final void loadGoogleNativeAd(FrameLayout placeholder) {
        String adUnitId = Data.nativeAdUnitIdA;
        AdsClient clientFactory = AdsConfig.instance.clientFactory;
        NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
        AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory, this, adUnitId, nativeAdOptions).create(this, false);
        // The binder holds the placeholder passed in, so each call fills only its own frame.
        Code7NativeAdBinder renderer = new Code7NativeAdBinder(this, placeholder, 0);
        try {
            loaderService.addNativeAdListener(new NativeAdListenerAdapter(renderer, 1));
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
            // If build() throws, the error wrapper keeps adLoader assigned before
            // loadAd runs.
            adLoader = new AdLoader(this, loaderService.build());
        } catch (RemoteException e) {
            // The error is logged while the error info is built, and the wrapper takes the place
            // of the built loader.
            AdErrorInfo errorInfo = AdUtils.logAndCreateErrorInfo("Failed to build AdLoader.", e);
            adLoader = new AdLoader(this, new AdErrorWrapper(errorInfo));
        }
        // The load request is only sent here, after the listeners are attached, so a quick result
        // still reaches the binder.
        NativeAdHelper.loadAd(new ConfigHandler(8), adLoader);
    }
}
