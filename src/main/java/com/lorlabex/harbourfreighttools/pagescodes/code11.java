/*
 * Shows one discount code with its title, store name, description and user count, and fills the
 * screen and a store popup dialog with AppLovin MAX and AdMob native ads, banners and an
 * interstitial. Which ad slots load is decided in onCreate by the Data flags. Each button gets a
 * listener object that is given this activity and an index that picks its action. The activity is
 * the interstitial's MaxAdListener, so a load failure retries with growing delays and a hidden or
 * failed ad is loaded again. Back and Up both return to Home, and onDestroy releases the ad views.
 */
package com.lorlabex.harbourfreighttools.pagescodes;

import android.annotation.SuppressLint;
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
import app.listeners.ReviewCallback;
import app.listeners.Code11ButtonListener;
import app.listeners.Code11NativeAdBinder;
import app.listeners.Code11SdkInitListener;
import app.listeners.Code11RateOrRevealListener;
import app.listeners.MaxNativeAdLoadedListener;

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

public class code11 extends AppCompatActivity implements MaxAdListener {
    public TextView titleText;
    public TextView codeCentreText;
    public TextView codeLeftText;
    public TextView userCountText;
    public TextView storeNameText;
    public RelativeLayout codeFrontLayout;
    public RelativeLayout copyCodeLayout;
    public RelativeLayout copiedCodeLayout;
    public RelativeLayout rateUsLayout;
    public RelativeLayout notWorkedLayout;
    public RelativeLayout yesWorkedLayout;
    public RelativeLayout notifyMeLayout;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
    public MaxAdView adView;
    public ReviewOutcomeHandler reviewManager;
    public ReviewInfo reviewInfo;
    public MaxInterstitialAd interstitialAd;
    /**
     * Counts interstitial load failures since the last successful load. It starts at zero,
     * onAdLoaded sets it back to DEFAULT_VALUE, and onAdLoadFailed raises it before using it for
     * the retry delay.
     */
    public int retryAttempt;
    /**
     * Built once in onCreate with its own native ad slots; its store name view is a separate view
     * from storeNameText and uses button index 3 instead of 1.
     */
    public Dialog goToStoreDialog;
    public AdMobManager adMobManager;
    public NativeAdHolder googleNativeAd;

    /**
     * Reused for each AdMob placeholder in onCreate, so after setup it holds the last one
     * assigned, which is fl_adplaceholder3 whenever ads are enabled.
     */
    public FrameLayout adPlaceholder;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code11);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // A single Vibrator is fetched here and shared by every Code11ButtonListener created
        // below.
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if(Data.applovinEnabled)
        {
            // The mediation provider is set before initializeSdk so the SDK starts with MAX
            // mediation.
            AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
            AppLovinSdk.initializeSdk( this, new Code11SdkInitListener( this ) );
            FrameLayout nativeAdLayout = findViewById(R.id.native_ad_layout);
            // All three MAX native loaders use the same small ad unit. The field keeps only the
            // most recently created loader, and the last listener argument (0, 1, 2) marks which
            // layout the ad goes into.
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), this);
            nativeAdLoader.setNativeAdListener( new MaxNativeAdLoadedListener( this, nativeAdLayout ,0));
            nativeAdLoader.loadAd();
            @SuppressLint("WrongViewCast") FrameLayout nativeAdLayout2 = findViewById(R.id.native_ad_layout2);
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), this);
            nativeAdLoader.setNativeAdListener( new MaxNativeAdLoadedListener( this, nativeAdLayout2,1 ));
            nativeAdLoader.loadAd();
        }
        // Created whether or not AppLovin is enabled, so onDestroy can always destroy it. Its
        // load, hide and failure results come back to the MaxAdListener methods of this activity.
        interstitialAd = new MaxInterstitialAd(getString(R.string.interstitial_ad_home), this);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();
        // The in-app review request starts at creation, and its completion goes to ReviewCallback
        // with index 0.
        reviewManager = ReviewHelper.create(this);
        reviewManager.requestReview().addOnCompleteListener(new ReviewCallback( this, 0));
        goToStoreDialog = new Dialog(this);
        goToStoreDialog.setContentView(R.layout.gotostorepopup);
        AdUtils.setWindowBackgroundColor(0, goToStoreDialog.getWindow());
        // The dialog window wraps its content instead of filling the screen.
        goToStoreDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        goToStoreDialog.setCancelable(true);
        TextView dialogStoreName = goToStoreDialog.findViewById(R.id.storename);
        dialogStoreName.setText(Data.storeName);
        // The same Vibrator and button listener class serve every button; the last argument picks
        // which action runs, and the store name in the dialog uses 3.
        dialogStoreName.setOnClickListener(new Code11ButtonListener( this, vibrator,3));
        if (Data.applovinEnabled) {
            FrameLayout nativeAdLayout2 = goToStoreDialog.findViewById(R.id.native_ad_layoutgotostore);
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), this);
            nativeAdLoader.setNativeAdListener( new MaxNativeAdLoadedListener( this, nativeAdLayout2,2));
            nativeAdLoader.loadAd();
        }
        // The dialog's AdMob slot depends only on adsEnabled, so with both flags on the dialog
        // loads a MAX ad and an AdMob ad.
        if(Data.adsEnabled)
        {
            FrameLayout popupAdLayout = goToStoreDialog.findViewById(R.id.natp);
            loadNativeAd(popupAdLayout);
        }
        adMobManager=new AdMobManager(this);
        // With adsEnabled true, display1Enabled false and display2Enabled true, this loads banner
        // 2, placeholder 2 with unit A and placeholder 3 with unit B, plus the dialog ad loaded
        // above.
        if(Data.adsEnabled)
        {
            if(Data.display1Enabled)
            {
                adPlaceholder = findViewById(R.id.fl_adplaceholder1);
                loadNativeAd(adPlaceholder);
                if (Data.bannerEnabled){
                    RelativeLayout bannerLayout1 = findViewById(R.id.layoutbanner1);
                    adMobManager.loadBanner(bannerLayout1);
                }
            }
            if(Data.display2Enabled)
            {  if (Data.bannerEnabled) {
                RelativeLayout bannerLayout2 = findViewById(R.id.layoutbanner2);
                adMobManager.loadBanner(bannerLayout2);
            }
                adPlaceholder = findViewById(R.id.fl_adplaceholder2);
                // Build an AdMob native ad loader for the second placeholder and load it
                String adUnitId = Data.nativeAdUnitIdA;
                AdsClient clientFactory = AdsConfig.instance.clientFactory;
                NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
                AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory, this, adUnitId, nativeAdOptions).create(this, false);
                Code11NativeAdBinder binder = new Code11NativeAdBinder( this, adPlaceholder,1);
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
                    // If build fails, the AdLoader is made around an error wrapper instead, so the
                    // loadAd call below still has a loader to act on.
                    adLoader = new AdLoader(this, loaderService.build());
                } catch (RemoteException e) {
                    AdErrorInfo errorInfo = AdUtils.logAndCreateErrorInfo("Failed to build AdLoader.", e);
                    adLoader = new AdLoader(this, new AdErrorWrapper(errorInfo));
                }
                NativeAdHelper.loadAd(new ConfigHandler(8), adLoader);
            }
            adPlaceholder = findViewById(R.id.fl_adplaceholder3);
            // Build an AdMob native ad loader for the third placeholder and load it
            String adUnitId = Data.nativeAdUnitIdB;
            AdsClient clientFactory = AdsConfig.instance.clientFactory;
            NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
            AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory, this, adUnitId, nativeAdOptions).create(this, false);
            Code11NativeAdBinder binder = new Code11NativeAdBinder( this, adPlaceholder,2);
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
        // These views are looked up only after the ad setup. They stay null until this point, and
        // the listeners that receive this activity are created after it.
        titleText = findViewById(R.id.titlecode);
        codeCentreText= findViewById(R.id.codecentre);
        codeLeftText = findViewById(R.id.codeleft);
        storeNameText = findViewById(R.id.storename);
        storeNameText.setText(Data.storeName);
        TextView detailsText = findViewById(R.id.txtdetails);
        detailsText.setText(Data.appDescription);
        userCountText = findViewById(R.id.numberusers);
        titleText.setText(Data.titleCode11);
        // The same code string goes into both the centre and the left text view.
        codeCentreText.setText(Data.code11);
        codeLeftText.setText(Data.code11);
        userCountText.setText(Data.user11);
        copyCodeLayout = findViewById(R.id.copycode);
        copiedCodeLayout = findViewById(R.id.copiedcode);
        rateUsLayout = findViewById(R.id.rateus);
        codeFrontLayout = findViewById(R.id.bgcodefront);
        notWorkedLayout = findViewById(R.id.notworked);
        yesWorkedLayout = findViewById(R.id.yesworked);
        notifyMeLayout = findViewById(R.id.notifyme);
        // Starting state: the front cover and the left code are visible, while the copy, copied
        // and rate-us layouts are hidden.
        copiedCodeLayout.setVisibility(View.INVISIBLE);
        codeFrontLayout.setVisibility(View.VISIBLE);
        codeLeftText.setVisibility(View.VISIBLE);
        copyCodeLayout.setVisibility(View.INVISIBLE);
        rateUsLayout.setVisibility(View.INVISIBLE);
        // Rate-us and the front cover share one listener class, with index 0 for rate-us and 1 for
        // the front cover.
        rateUsLayout.setOnClickListener(new Code11RateOrRevealListener( this,0));
        codeFrontLayout.setOnClickListener(new Code11RateOrRevealListener( this,1));

        // Button indices for the shared listener: 4 copy, 5 worked, 0 not worked, 1 store name, 2
        // notify me. Index 3 belongs to the dialog's store name.
        copyCodeLayout.setOnClickListener(new Code11ButtonListener( this, vibrator,4));

        yesWorkedLayout.setOnClickListener(new Code11ButtonListener( this, vibrator,5));

        notWorkedLayout.setOnClickListener(new Code11ButtonListener( this, vibrator,0));

        storeNameText.setOnClickListener(new Code11ButtonListener( this, vibrator,1));

        notifyMeLayout.setOnClickListener(new Code11ButtonListener( this, vibrator,2));


    }

    /**
     * Builds and starts one AdMob native ad load into placeholder with the first native ad unit
     * id. A RemoteException while adding a listener is logged and the load goes on without that
     * listener.
     */
    public final void loadNativeAd(FrameLayout placeholder) {
        String adUnitId = Data.nativeAdUnitIdA;
        AdsClient clientFactory = AdsConfig.instance.clientFactory;
        NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
        AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory, this, adUnitId, nativeAdOptions).create(this, false);
        // Binder index 0 is shared by the dialog slot and placeholder 1, because both are loaded
        // through this method.
        Code11NativeAdBinder binder = new Code11NativeAdBinder( this, placeholder, 0);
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
        // Every AdMob load in this class ends with the same ConfigHandler(8) passed to
        // NativeAdHelper along with the loader.
        NativeAdHelper.loadAd(new ConfigHandler(8), adLoader);
    }



    @Override
    public final boolean onSupportNavigateUp() {
        // Up navigation starts Home as a new activity and returns true to mark it handled; CLEAR_TOP
        // closes this activity and the Home below it.
        Intent intent = new Intent(code11.this, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        return true;
    }
    @Override
    public final void onBackPressed(){
        // super.onBackPressed is not called, so Back does not simply finish this activity. Like
        // Up, it starts Home with CLEAR_TOP.
        Intent intent = new Intent(code11.this,Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }
    // MAX Ad Listener
    public static final int DEFAULT_VALUE=0;
    @Override
    public final void onAdLoaded(final MaxAd maxAd)
    {
        // Reset retry attempt
        retryAttempt = DEFAULT_VALUE;
    }

    @Override
    public final void onAdDisplayFailed(final MaxAd maxAd, final MaxError error)
    {
        // Interstitial ad failed to display; load the next ad
        interstitialAd.loadAd();
    }

    @Override
    public final void onAdClicked(final MaxAd maxAd) {}

    @Override
    public final void onAdHidden(final MaxAd maxAd)
    {
        // Interstitial ad is hidden. Pre-load the next ad
        interstitialAd.loadAd();
    }

    @Override
    public final void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        // Interstitial ad failed to load
        // Retry with exponentially higher delays up to a maximum delay of 64 seconds
        retryAttempt++;
        // The exponent is capped at 6, so the delay doubles from 2 s on the first failure (2^1) up
        // to 64 s (2^6) and stays there; retryAttempt keeps growing but never changes the delay past
        // the sixth failure.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );
        // Each failure schedules exactly one retry, and onAdLoaded resets retryAttempt to zero, so
        // the next run of failures starts again at 2 s.
        new Handler().postDelayed( ()-> interstitialAd.loadAd(), delayMillis );
    }

    @Override
    public final void onAdDisplayed(final MaxAd maxAd)
    { }


    @Override
    public final void onDestroy()
    {
        // adView is checked because no code in this class assigns it. After it is released, it is
        // set to null so it cannot be used again.
        if (adView != null) {
            adView.stopAutoRefresh();
            adView.setListener( null );
            adView.removeAllViews();
            adView.destroy();
            adView = null;
        }
        // Needs no null check, since onCreate creates interstitialAd on every path.
        interstitialAd.destroy();
        super.onDestroy();
    }


}
