/*
 * Screen that shows one stored code (Data.code8 with its title, user count and store name) and
 * fills its ad slots. onCreate does all setup in a fixed order: toolbar, optional AppLovin native
 * ads, an interstitial, a review request, a store popup dialog, AdMob natives and banners gated by
 * Data flags, and finally the text views and click listeners. Most behaviour is handed to listener
 * objects that receive this activity plus an index number. The activity is the interstitial's
 * listener, and retryAttempt carries state between its load callbacks. Both Back and toolbar Up
 * return to Home.
 */
package com.lorlabex.harbourfreighttools.pagescodes;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import com.lorlabex.harbourfreighttools.AdMobManager;

import home.listeners.EmptyAdListener;

import app.listeners.AdUtils;
import app.listeners.Code8ReviewListener;
import app.listeners.Code8ButtonListener;
import app.listeners.Code8NativeAdBinder;
import app.listeners.AppLovinInitListener;
import app.listeners.Code8MaxNativeAdListener;
import app.listeners.AdLoadTask;
import app.listeners.MarketClickListener;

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

import helpers.NativeAdHelper;

import app.core2.ConfigHandler;

public class code8 extends AppCompatActivity implements MaxAdListener {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Fields are public, so the listener objects that receive this activity can read and set them;
     * adView is never assigned in this class.
     */
    public MaxAdView adView;
    /**
     * Reassigned for each AppLovin placeholder, so after onCreate it holds only the last loader
     * created (the dialog slot, index 2).
     */
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
    public Dialog goToStoreDialog;
    public NativeAdHolder googleNativeAd;
    public TextView titleText,codeCentreText,codeLeftText,storeNameText,userCountText;
    public RelativeLayout rateUsLayout,copyCodeLayout,codeFrontLayout,copiedCodeLayout,notWorkedLayout,yesWorkedLayout,notifyMeLayout;
    public ReviewInfo reviewInfo;
    public ReviewOutcomeHandler reviewManager;
    public MaxInterstitialAd interstitialAd;
    /**
     * Count of consecutive interstitial load failures; onAdLoaded resets it to 0, and
     * onAdLoadFailed uses it as the backoff exponent.
     */
    public int retryAttempt;
    public AdMobManager adMobManager;
    /**
     * Reused for each AdMob placeholder in turn; when ads are enabled it ends on
     * fl_adplaceholder3.
     */
    public FrameLayout adPlaceholder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code8);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (Data.applovinEnabled) {
            // The mediation provider is set on the SDK instance before initializeSdk is called.
            AppLovinSdk.getInstance(this).setMediationProvider( "max" );
            AppLovinSdk.initializeSdk(this, new AppLovinInitListener(this));

            FrameLayout placeholder1 = findViewById(R.id.native_ad_layout);
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), this);
            // Each AppLovin native listener gets its own placeholder and slot index (0, 1 or 2 in
            // this method).
            nativeAdLoader.setNativeAdListener(new Code8MaxNativeAdListener(this, placeholder1, 0));
            nativeAdLoader.loadAd();

            FrameLayout placeholder2 = findViewById(R.id.native_ad_layout2);
            // The first loader has already started loading, so replacing the field reference does
            // not cancel its request.
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), this);
            nativeAdLoader.setNativeAdListener(new Code8MaxNativeAdListener(this, placeholder2, 1));
            nativeAdLoader.loadAd();

        }

        // interestial ad
        interstitialAd = new MaxInterstitialAd( getString(R.string.interstitial_ad_home), this );
        // This activity receives the load and display callbacks, which drive the reload and
        // backoff logic at the end of the class.
        interstitialAd.setListener( this );
        interstitialAd.loadAd();
        // review flow prepare
        reviewManager = ReviewHelper.create(this);
        // The review request starts at creation, so its result can arrive before the user presses
        // anything; Code8ReviewListener (index 0) handles completion.
        reviewManager.requestReview().addOnCompleteListener(new Code8ReviewListener(this,0));

        // The dialog is only built here; its views can be found only after setContentView, so the
        // lookups below must stay after this call.
        goToStoreDialog= new Dialog(this);
        goToStoreDialog.setContentView(R.layout.gotostorepopup);

        Window window= goToStoreDialog.getWindow();
        AdUtils.setWindowBackgroundColor(0,window);
        // WRAP_CONTENT for both width and height sizes the popup to its content.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        goToStoreDialog.setCancelable(true);

        // go to store
        TextView dialogStoreName = (TextView) goToStoreDialog.findViewById(R.id.storename);
        dialogStoreName.setText(Data.storeName);
        dialogStoreName.setOnClickListener(new Code8ButtonListener(this,vibrator,3));

        if (Data.applovinEnabled) {

            FrameLayout placeholder3 = goToStoreDialog.findViewById(R.id.native_ad_layoutgotostore);
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), this);
            nativeAdLoader.setNativeAdListener(new Code8MaxNativeAdListener(this, placeholder3, 2));
            nativeAdLoader.loadAd();

        }

        // admob start
        if (Data.adsEnabled) {

            // The popup's AdMob slot uses the shared loadNativeAd path (unit A, binder index 0).
            FrameLayout popupAdLayout = goToStoreDialog.findViewById(R.id.natp);
            loadNativeAd(popupAdLayout);

        }

        // Created even when ads are off, but used only for banners inside the Data.adsEnabled
        // branch.
        adMobManager =new AdMobManager(this);

        // banner native ad A
        if (Data.adsEnabled) {

            if (Data.display1Enabled) {

                // Display slot 1 reuses loadNativeAd, so it binds with index 0, the same index the
                // popup slot uses.
                adPlaceholder = (FrameLayout)findViewById(R.id.fl_adplaceholder1);
                loadNativeAd(adPlaceholder);

                if (Data.bannerEnabled) {

                    RelativeLayout bannerLayout = (RelativeLayout) findViewById(R.id.layoutbanner1);
                    adMobManager.loadBanner(bannerLayout);

                }

            }

            // Display slot 2 repeats the loadNativeAd steps inline so that it can pass binder
            // index 1 instead of 0.
            if (Data.display2Enabled)  {

                if (Data.bannerEnabled) {

                    RelativeLayout bannerLayout = (RelativeLayout) findViewById(R.id.layoutbanner2);
                    adMobManager.loadBanner(bannerLayout);

                }

                adPlaceholder = (FrameLayout)findViewById(R.id.fl_adplaceholder2);

                AdsClient clientFactory = AdsConfig.instance.clientFactory;
                NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
                // The loader is built in the order options, builder, native listener, ad listener,
                // build; each registration failure is only logged, so a load is still attempted.
                AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory, this, Data.nativeAdUnitIdA, nativeAdOptions).create(this, false);
                Code8NativeAdBinder binder = new Code8NativeAdBinder(this, adPlaceholder, 1);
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
                    // If build throws, the AdLoader wraps the logged error info instead of a
                    // service, and loadAd below is still called on it.
                    adLoader = new AdLoader(this, new AdErrorWrapper(errorInfo));
                }
                NativeAdHelper.loadAd(new ConfigHandler(8),adLoader);

            }

            // banner native ad B
            adPlaceholder = (FrameLayout)findViewById(R.id.fl_adplaceholder3);

            AdsClient clientFactory = AdsConfig.instance.clientFactory;
            NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
            AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory, this, Data.nativeAdUnitIdB, nativeAdOptions).create(this, false);
            Code8NativeAdBinder binder = new Code8NativeAdBinder(this, adPlaceholder, 2);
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
            NativeAdHelper.loadAd(new ConfigHandler(8),adLoader);

        }

        // admob end

        titleText = (TextView) findViewById(R.id.titlecode);
        codeCentreText = (TextView) findViewById(R.id.codecentre);
        codeLeftText = (TextView) findViewById(R.id.codeleft);
        storeNameText = (TextView) findViewById(R.id.storename);
        // The activity's storename view shows the same Data.storeName text as the dialog's.
        storeNameText.setText(Data.storeName);
        TextView detailsText = (TextView)findViewById(R.id.txtdetails);
        detailsText.setText(Data.appDescription);

        userCountText = (TextView)findViewById(R.id.numberusers);
        titleText.setText(Data.titleCode8);
        codeCentreText.setText(Data.code8);
        codeLeftText.setText(Data.code8);
        userCountText.setText(Data.user8);
        copyCodeLayout = (RelativeLayout) findViewById(R.id.copycode);
        copiedCodeLayout = (RelativeLayout) findViewById(R.id.copiedcode);
        rateUsLayout = (RelativeLayout) findViewById(R.id.rateus);
        codeFrontLayout = (RelativeLayout) findViewById(R.id.bgcodefront);
        notWorkedLayout = (RelativeLayout) findViewById(R.id.notworked);
        yesWorkedLayout = (RelativeLayout) findViewById(R.id.yesworked);
        notifyMeLayout = (RelativeLayout) findViewById(R.id.notifyme);

        // Initial state: the copied view is hidden and the code front plus the left code text are
        // visible.
        copiedCodeLayout.setVisibility(View.INVISIBLE);
        codeFrontLayout.setVisibility(View.VISIBLE);
        codeLeftText.setVisibility(View.VISIBLE);

        // Copy and rate-us start invisible, although their click listeners are still attached
        // below.
        copyCodeLayout.setVisibility(View.INVISIBLE);
        rateUsLayout.setVisibility(View.INVISIBLE);

        // MarketClickListener is used with indexes 0 and 1, and Code8ButtonListener with indexes 0
        // to 5 across this screen and the dialog; each index is given to exactly one view.
        rateUsLayout.setOnClickListener(new MarketClickListener(this, 0));

        codeFrontLayout.setOnClickListener(new MarketClickListener(this, 1));

        copyCodeLayout.setOnClickListener(new Code8ButtonListener(this,vibrator,4));

        yesWorkedLayout.setOnClickListener(new Code8ButtonListener(this,vibrator,5));

        notWorkedLayout.setOnClickListener(new Code8ButtonListener(this,vibrator,0));

        // Index 1 here differs from index 3 on the dialog's store name, so the two store-name
        // views get different actions.
        storeNameText.setOnClickListener(new Code8ButtonListener(this,vibrator,1));

        notifyMeLayout.setOnClickListener(new Code8ButtonListener(this,vibrator,2));

    }

    @Override
    public final void onDestroy() {
        // adView is set by the SDK-init listener, so it is still null when AppLovin is off.
        if (adView != null) {
            // Auto-refresh is stopped and the listener detached before destroy, so no refresh or
            // callback reaches the view while it is torn down.
            adView.stopAutoRefresh();
            adView.setListener( null );
            adView.removeAllViews();
            adView.destroy();
            adView = null;
        }
        // Safe to call unconditionally, because onCreate always creates interstitialAd.
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // Back opens Home with CLEAR_TOP, which takes this activity off the back stack.
        Intent i = new Intent(this, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // super.onBackPressed is not called, so the default back handling does not run; Home is
        // started instead.
        startActivity(i);
    }

    // toolbar actions
    @Override
    public final boolean onSupportNavigateUp() {
        // Same intent as onBackPressed, so the toolbar Up arrow and the Back key lead to the same
        // place.
        Intent i = new Intent(this, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        // Returning true reports that Up navigation was handled here.
        return true;
    }

    /**
     * Loads one native ad from the A unit into placeholder, using binder index 0; registration
     * failures are logged and do not stop the request.
     */
    public final void loadNativeAd(FrameLayout placeholder) {
        AdsClient clientFactory = AdsConfig.instance.clientFactory;
        NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
        AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory, this, Data.nativeAdUnitIdA, nativeAdOptions).create(this, false);
        Code8NativeAdBinder binder = new Code8NativeAdBinder(this,placeholder,0);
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
            // Same fallback as in onCreate: a build failure produces an error-wrapping AdLoader,
            // so a load is still requested.
            adLoader = new AdLoader(this, loaderService.build());
        } catch (RemoteException e) {
            AdErrorInfo errorInfo = AdUtils.logAndCreateErrorInfo("Failed to build AdLoader.", e);
            adLoader = new AdLoader(this, new AdErrorWrapper(errorInfo));
        }
        NativeAdHelper.loadAd(new ConfigHandler(8),adLoader);

    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        // A successful load clears the failure count, so the next failure starts again at a
        // 2-second delay.
        retryAttempt = 0;
    }

    @Override
    public final void onAdLoadFailed(String s, MaxError maxError) {
        // The count is incremented before the delay is computed, so the first failure already
        // waits 2 seconds, not 1.
        retryAttempt++;
        // retry with exponential backoff, capped at 64 seconds
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        // The retry runs as an AdLoadTask posted through a Handler tied to the calling thread's
        // looper after delayMillis.
        new Handler().postDelayed(new AdLoadTask(this,6), delayMillis );
    }
    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A display failure reloads immediately, with no backoff, and leaves retryAttempt
        // unchanged.
        interstitialAd.loadAd();
    }
    @Override
    public final void onAdDisplayed(MaxAd ad) {}
    @Override
    public final void onAdClicked(MaxAd ad) {}
    @Override
    public final void onAdHidden(MaxAd ad) {
        // A hidden interstitial has been used up, so the next one is requested at once to keep one
        // ready.
        interstitialAd.loadAd();
    }
}
