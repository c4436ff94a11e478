/*
 * Shows one coupon code screen and fills it with ads. onCreate copies the title, code, user count,
 * store name and description from static Data fields into views, sets the initial visibility of
 * the code panels and attaches click listeners. Depending on Data flags it loads up to three
 * AppLovin native ads, Google native ads into the store dialog and up to three placeholders, and
 * AdMob banners. An AppLovin interstitial reports to this activity: it reloads after being hidden
 * or failing to display, and retries failed loads with exponential backoff. Back and Up both start
 * Home with CLEAR_TOP.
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

import androidx.appcompat.widget.Toolbar;
import com.lorlabex.harbourfreighttools.AdMobManager;

import home.listeners.EmptyAdListener;
import home.listeners.DelayedAdRunnable;

import app.listeners.AdUtils;
import app.listeners.RatingResultListener;
import app.listeners.Code19ButtonListener;
import app.listeners.Code19NativeAdBinder;
import app.listeners.Code19SdkInitListener;
import app.listeners.ViewNativeAdListener;
import app.listeners.StoreLinkClickListener;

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

import helpers.NativeAdHelper;
import app.core2.ConfigHandler;
import app.core.ReviewOutcomeHandler;
import logging.AdLogger;
import review.ReviewHelper;
import nativeads.NativeAdHolder;

import adloader.AdLoader;

import adclient.AdLoaderService;
import adclient.AdLoaderBuilder;
import adclient.AdErrorWrapper;
import adclient.AdErrorInfo;
import adclient.AdsConfig;
import adclient.AdListenerAdapter;

/**
 * Implements MaxAdListener so that the activity itself receives every callback of the interstitial
 * created in onCreate.
 */
public class code19 extends AppCompatActivity implements MaxAdListener {
    /**
     * All these layouts are looked up in onCreate after setContentView and stay null until then.
     */
    public RelativeLayout copyCodeLayout, copiedCodeLayout,codeFrontLayout, notWorkedLayout,yesWorkedLayout, rateUsLayout, notifyMeLayout;
    public ReviewInfo reviewInfo;
    public Dialog goToStoreDialog;
    public TextView storeNameText, codeCentreText, codeLeftText, titleText,  userCountText;
    public AdMobManager adMobManager;
    public NativeAdHolder googleNativeAd;
    public FrameLayout adPlaceholder;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
    public MaxInterstitialAd interstitialAd;
    /**
     * Counts consecutive interstitial load failures. It is reset to 0 on success and used as the
     * backoff exponent in onAdLoadFailed.
     */
    public int retryAttempt = 0;
    public MaxAdView adView;
    public ReviewOutcomeHandler reviewManager;

    @Override
    public final void onBackPressed() {
        // Starts Home with CLEAR_TOP, which closes this activity and the Home beneath it.
        startActivity(new Intent(this, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before every findViewById below, or those lookups return null.
        setContentView(R.layout.activity_code19);
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because the toolbar was installed as the
        // action bar on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // This single vibrator is handed to every Code19ButtonListener created below.
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // loadAd is called straight after initializeSdk, without waiting for Code19SdkInitListener
        // to report completion.
        if(Data.applovinEnabled) {
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            AppLovinSdk.initializeSdk(this, new Code19SdkInitListener(this));

            FrameLayout nativeAdLayout = findViewById(R.id.native_ad_layout);
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), this);
            nativeAdLoader.setNativeAdListener(new ViewNativeAdListener(this, nativeAdLayout, 0));
            nativeAdLoader.loadAd();
        }

        // Each AppLovin block builds a new loader for the same ad unit and reassigns
        // nativeAdLoader. The int passed to ViewNativeAdListener is 0, 1 or 2, one value per
        // container.
        if(Data.applovinEnabled) {
            FrameLayout nativeAdLayout2 = findViewById(R.id.native_ad_layout2);
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), this);
            nativeAdLoader.setNativeAdListener(new ViewNativeAdListener(this, nativeAdLayout2, 1));
            nativeAdLoader.loadAd();
        }

        // The interstitial is created and loaded whatever applovinEnabled says, and this activity
        // receives its callbacks.
        interstitialAd = new MaxInterstitialAd(getString(R.string.interstitial_ad_home), this);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();
        reviewManager = ReviewHelper.create(this);
        // The review request starts as soon as the screen is created, and RatingResultListener
        // with selector 1 handles its completion.
        reviewManager.requestReview().addOnCompleteListener(new RatingResultListener(this, 1));

        // The store dialog is built here but not shown. Its views are found through the dialog,
        // because they live in the popup layout, not the activity layout.
        goToStoreDialog = new Dialog(this);
        goToStoreDialog.setContentView(R.layout.gotostorepopup);
        // DEFAULT_VALUE, which is 0, is the value passed for the dialog window background.
        AdUtils.setWindowBackgroundColor(DEFAULT_VALUE, goToStoreDialog.getWindow());
        goToStoreDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        goToStoreDialog.setCancelable(true);
        TextView dialogStoreName = (TextView) goToStoreDialog.findViewById(R.id.storename);
        dialogStoreName.setText(Data.storeName);
        dialogStoreName.setOnClickListener(new Code19ButtonListener(this, vibrator, 3));

        if(Data.applovinEnabled) {
            FrameLayout storeNativeAdLayout = goToStoreDialog.findViewById(R.id.native_ad_layoutgotostore);
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), this);
            nativeAdLoader.setNativeAdListener(new ViewNativeAdListener(this, storeNativeAdLayout, 2));
            nativeAdLoader.loadAd();
        }

        if (Data.adsEnabled) {
            FrameLayout storeNativeAdPlaceholder = goToStoreDialog.findViewById(R.id.natp);
            // The one-argument overload loads unit A with binder type 0.
            loadNativeAd(storeNativeAdPlaceholder);
        }

        adMobManager = new AdMobManager(this);

        if (Data.adsEnabled) {
            // Banners load only inside the display1Enabled or display2Enabled branches.
            // bannerEnabled alone shows nothing.
            if (Data.display1Enabled) {
                adPlaceholder = findViewById(R.id.fl_adplaceholder1);
                loadNativeAd(adPlaceholder);
                if (Data.bannerEnabled) {
                    RelativeLayout bannerLayout = findViewById(R.id.layoutbanner1);
                    adMobManager.loadBanner(bannerLayout);
                }
            }

            // Here the banner is requested before the native ad, the reverse of the display1
            // branch.
            if (Data.display2Enabled) {
                if (Data.bannerEnabled) {
                    RelativeLayout bannerLayout = findViewById(R.id.layoutbanner2);
                    adMobManager.loadBanner(bannerLayout);
                }
                adPlaceholder = findViewById(R.id.fl_adplaceholder2);
                loadNativeAd(adPlaceholder, Data.nativeAdUnitIdA, 1);
            }

            // Placeholder 3 loads unit B whenever adsEnabled is true, so adPlaceholder always ends
            // up pointing at it. For example, with display1 false, display2 true and banner true:
            // banner 2 loads, unit A goes into placeholder 2 with type 1, and unit B goes into
            // placeholder 3 with type 2.
            adPlaceholder = findViewById(R.id.fl_adplaceholder3);
            loadNativeAd(adPlaceholder, Data.nativeAdUnitIdB, 2);
        }

        titleText = findViewById(R.id.titlecode);
        codeCentreText = findViewById(R.id.codecentre);
        codeLeftText = findViewById(R.id.codeleft);
        storeNameText = findViewById(R.id.storename);
        // This activity-level store name gets selector 1, while the copy inside the dialog gets
        // selector 3.
        storeNameText.setText(Data.storeName);
        TextView detailsText = findViewById(R.id.txtdetails);
        detailsText.setText(Data.appDescription);
        userCountText = findViewById(R.id.numberusers);

        titleText.setText(Data.titleCode19);
        codeCentreText.setText(Data.code19);
        codeLeftText.setText(Data.code19);
        userCountText.setText(Data.user19);

        copyCodeLayout = findViewById(R.id.copycode);
        copiedCodeLayout = findViewById(R.id.copiedcode);
        rateUsLayout = findViewById(R.id.rateus);
        codeFrontLayout = findViewById(R.id.bgcodefront);
        notWorkedLayout = findViewById(R.id.notworked);
        yesWorkedLayout = findViewById(R.id.yesworked);
        notifyMeLayout = findViewById(R.id.notifyme);

        // Start state: the code front and left code text are visible, while the copy, copied and
        // rate-us panels are hidden until a listener changes them.
        copiedCodeLayout.setVisibility(View.INVISIBLE);
        codeFrontLayout.setVisibility(View.VISIBLE);
        codeLeftText.setVisibility(View.VISIBLE);
        copyCodeLayout.setVisibility(View.INVISIBLE);
        rateUsLayout.setVisibility(View.INVISIBLE);

        // StoreLinkClickListener and Code19ButtonListener pick their behaviour from the int
        // selector. Together the two dialog and activity setups use Code19ButtonListener selectors
        // 0 to 5.
        rateUsLayout.setOnClickListener(new StoreLinkClickListener(this, 0));
        codeFrontLayout.setOnClickListener(new StoreLinkClickListener(this, 1));
        copyCodeLayout.setOnClickListener(new Code19ButtonListener(this, vibrator, 4));
        yesWorkedLayout.setOnClickListener(new Code19ButtonListener(this, vibrator, 5));
        notWorkedLayout.setOnClickListener(new Code19ButtonListener(this, vibrator, 0));
        storeNameText.setOnClickListener(new Code19ButtonListener(this, vibrator, 1));
        notifyMeLayout.setOnClickListener(new Code19ButtonListener(this, vibrator, 2));
    }

    /**
     * Shorthand used for the dialog ad and placeholder 1: unit A with binder type 0.
     */
    public final void loadNativeAd(FrameLayout placeholder) {
        loadNativeAd(placeholder, Data.nativeAdUnitIdA, 0);
    }

    // Builds a Google native ad loader for the given unit and binds the result into the placeholder.
    private void loadNativeAd(FrameLayout placeholder, String adUnitId, int binderType) {
        // The client factory comes from the static AdsConfig.instance and is used both for the
        // builder and for its native ad options.
        AdsClient clientFactory = AdsConfig.instance.clientFactory;
        AdLoaderBuilder adLoaderBuilder = new AdLoaderBuilder(clientFactory, this, adUnitId,  AdsUtil.createNativeAdLoaderOptions(clientFactory));
        AdLoaderService loaderService = (AdLoaderService) adLoaderBuilder.create(this, false);
        // binderType is passed on to the binder along with the target placeholder, which is where
        // the loaded ad is placed.
        Code19NativeAdBinder nativeAdBinder = new Code19NativeAdBinder(this, placeholder, binderType);
        // If registering a listener throws RemoteException, the failure is only logged and loading
        // continues without that listener.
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
            // If build throws, the AdLoader instead wraps error info made from the exception, so
            // the load call below still runs on every path.
            adLoader = new AdLoader(this, loaderService.build());
        } catch (RemoteException e) {
            AdErrorInfo errorInfo = AdUtils.logAndCreateErrorInfo("Failed to build AdLoader.", e);
            adLoader = new AdLoader(this, new AdErrorWrapper(errorInfo));
        }
        NativeAdHelper.loadAd(new ConfigHandler(8), adLoader);
    }

    @Override
    public final void onDestroy() {
        // The banner view is stopped, detached from its listener, emptied and destroyed, then set
        // to null so a second pass skips this block.
        if (adView != null) {
            adView.stopAutoRefresh();
            adView.setListener(null);
            adView.removeAllViews();
            adView.destroy();
            adView = null;
        }
        // interstitialAd is always assigned in onCreate, so it is destroyed here without a null
        // check.
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        // Resetting to 0 means the next failure starts the backoff again at 2 seconds.
        retryAttempt = DEFAULT_VALUE;
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        // Worked numbers: the first failure gives 2^1, which is 2000 ms; the third gives 2^3,
        // which is 8000 ms; the seventh and later give min(6, 7), so 2^6, which is 64000 ms.
        retryAttempt++;
        // Exponential backoff, capped at 2^6 seconds
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));
        // The retry runnable is posted to a Handler on the current thread's looper after the
        // computed delay.
        new Handler().postDelayed(new DelayedAdRunnable(this, 28), delayMillis);
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A display failure triggers an immediate reload with no backoff and without changing
        // retryAttempt.
        interstitialAd.loadAd();
    }

    @Override
    public final void onAdClicked(MaxAd ad) {

    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        // Once an interstitial is dismissed, the next one is loaded at once, so one is ready for a
        // later show.
        interstitialAd.loadAd();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up navigation also opens Home, clearing the stack down to it. Returning true marks the
        // event as handled.
        startActivity(new Intent(this, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        // Returning true tells AppCompat the Up event was handled.
        return true;
    }

    /**
     * Used both as the retryAttempt reset value and as the store dialog background argument.
     */
    public static final int DEFAULT_VALUE = 0;
}
