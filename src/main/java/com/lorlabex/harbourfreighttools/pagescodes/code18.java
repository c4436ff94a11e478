/*
 * Runs one discount-code screen. onCreate fills the layout from static Data values, builds a store
 * pop-up dialog and starts an in-app review request. Depending on the Data flags, it also requests
 * AppLovin MAX native ads, a MAX interstitial, Google native ads and banners. Click handling lives
 * in external listener classes that get this activity and an index selecting their action, so the
 * public fields serve as state shared with them. The activity is the interstitial's own
 * MaxAdListener, backing off on load failures and reloading after a display failure or hide, while
 * Back and Up both return to Home.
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
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import com.lorlabex.harbourfreighttools.AdMobManager;

import home.listeners.DelayedAdRunnable;
import home.listeners.EmptyAdListener;

import app.listeners.MaxNativeAdReplacer;
import app.listeners.ActionClickListener;
import app.listeners.AdUtils;
import app.listeners.Code18ReviewListener;
import app.listeners.Code18ButtonListener;
import app.listeners.Code18NativeAdBinder;
import app.listeners.Code18SdkInitListener;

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
import com.lorlabex.harbourfreighttools.Home;
import com.lorlabex.harbourfreighttools.R;

import static com.lorlabex.harbourfreighttools.Data.adsEnabled;
import static com.lorlabex.harbourfreighttools.Data.applovinEnabled;
import static com.lorlabex.harbourfreighttools.Data.nativeAdUnitIdA;
import static com.lorlabex.harbourfreighttools.Data.nativeAdUnitIdB;
import static com.lorlabex.harbourfreighttools.Data.user18;
import static com.lorlabex.harbourfreighttools.Data.display1Enabled;
import static com.lorlabex.harbourfreighttools.Data.display2Enabled;
import static com.lorlabex.harbourfreighttools.Data.bannerEnabled;
import static com.lorlabex.harbourfreighttools.Data.code18;
import static com.lorlabex.harbourfreighttools.Data.appDescription;
import static com.lorlabex.harbourfreighttools.Data.storeName;
import static com.lorlabex.harbourfreighttools.Data.titleCode18;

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
 * Implements MaxAdListener so the interstitial created in onCreate reports its load and display
 * events to the callbacks further down in this class.
 */
public class code18 extends AppCompatActivity implements MaxAdListener {

    /**
     * Filled in onCreate from Data values; they are public, so listener classes in other packages
     * that are handed this activity can reach them.
     */
    public TextView titleText, codeCentreText, codeLeftText, storeNameText, userCountText;
    public RelativeLayout copyCodeLayout;
    public RelativeLayout copiedCodeLayout, codeFrontLayout, rateUsLayout;
    public Dialog goToStoreDialog;
    public MaxInterstitialAd interstitialAd;
    /**
     * Counts consecutive interstitial load failures; it sets the backoff delay in onAdLoadFailed
     * and returns to 0 on a successful load.
     */
    public int retryAttempt;
    /**
     * Reassigned for every MAX native request, so once onCreate finishes with AppLovin on, it
     * points at the loader for the pop-up slot only.
     */
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
    /**
     * onDestroy tears this view down only when it is non-null.
     */
    public MaxAdView adView;
    public FrameLayout adPlaceholder;
    public ReviewOutcomeHandler reviewManager;
    public ReviewInfo reviewInfo;
    public AdMobManager adMobManager;
    public RelativeLayout notWorkedLayout, yesWorkedLayout, notifyMeLayout;
    public NativeAdHolder googleNativeAd;

    @Override
    public final void onBackPressed() {
        // Back always starts Home as a new activity; CLEAR_TOP closes this screen and the Home
        // below it, so the back stack does not grow.
        Intent intent = new Intent(this, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code18);
        Toolbar toolbar = findViewById(R.id.toolbar); // the toolbar view from the layout
        setSupportActionBar(toolbar); // Setting toolbar as the ActionBar with setSupportActionBar() call
        // getSupportActionBar returns the toolbar set on the line above, so these calls depend on
        // setSupportActionBar running first; the Up arrow enabled here leads to
        // onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

//////////// START OF ADS /////////////////////
        final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // The vibrator fetched above is handed to each Code18ButtonListener in this method, so
        // those listeners share one system service instance.
        if (applovinEnabled) {
            // Applovin MAX ad SDK
            AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
            // The mediation provider is set on the SDK instance before initializeSdk runs;
            // Code18SdkInitListener receives the completion callback.
            AppLovinSdk.initializeSdk( this, new Code18SdkInitListener(this) );

            FrameLayout nativeAdLayout = findViewById(R.id.native_ad_layout); //  Applovin Max native ad
            nativeAdLoader = new MaxNativeAdLoader( getString( R.string.native_ad_top_home_small ), this );
            // Each MAX native request gets its own MaxNativeAdReplacer bound to one container and
            // an index (0 and 1 on the screen, 2 in the pop-up), and all three use the same ad
            // unit string.
            nativeAdLoader.setNativeAdListener( new MaxNativeAdReplacer(this, nativeAdLayout,0));
            nativeAdLoader.loadAd();

            // Applovin MAX ad SDK
            FrameLayout nativeAdLayout2 = findViewById(R.id.native_ad_layout2); //  Applovin Max native ad
            // The first request has already started and its listener keeps its own container, so
            // overwriting the field here only changes which loader the field refers to.
            nativeAdLoader = new MaxNativeAdLoader( getString( R.string.native_ad_top_home_small ), this );
            nativeAdLoader.setNativeAdListener( new MaxNativeAdReplacer(this, nativeAdLayout2,1));
            nativeAdLoader.loadAd();
        }
        // Instantiate the interstitial ad object with the ad unit ID
        interstitialAd = new MaxInterstitialAd( getString( R.string.interstitial_ad_home ), this );
        // The interstitial is created and loaded whatever applovinEnabled says; because this
        // activity is its listener, load failures enter the backoff in onAdLoadFailed.
        interstitialAd.setListener( this );
        interstitialAd.loadAd();

        // in-app review
        reviewManager = ReviewHelper.create( this );
        // The review request starts as soon as the screen is created; Code18ReviewListener with
        // index 0 handles its completion.
        reviewManager.requestReview().addOnCompleteListener(new Code18ReviewListener(this, 0));

        // Pop-up with store details
        goToStoreDialog = new Dialog(this);
        // The content view must be set before any findViewById on the dialog, because the dialog's
        // views come from this layout.
        goToStoreDialog.setContentView(R.layout.gotostorepopup);
        AdUtils.setWindowBackgroundColor(0, goToStoreDialog.getWindow());
        // Sizes the dialog window to its content in both directions.
        goToStoreDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Lets the back key dismiss the pop-up.
        goToStoreDialog.setCancelable(true);

        // store name in the pop-up
        TextView dialogStoreName = goToStoreDialog.findViewById(R.id.storename);
        // Looked up inside the dialog, not the activity, so this is the pop-up's own storename
        // view, separate from storeNameText assigned later from the activity layout.
        dialogStoreName.setText(storeName);
        dialogStoreName.setOnClickListener(new Code18ButtonListener(this, vibrator, 3));

        if (applovinEnabled) {
            // Applovin MAX ad SDK
            FrameLayout dialogNativeAdLayout = goToStoreDialog.findViewById(R.id.native_ad_layoutgotostore); //  Applovin Max native ad
            nativeAdLoader = new MaxNativeAdLoader( getString( R.string.native_ad_top_home_small ), this );
            nativeAdLoader.setNativeAdListener( new MaxNativeAdReplacer(this, dialogNativeAdLayout,2));
            nativeAdLoader.loadAd();
        }

        if (adsEnabled) {
            // Google native ad in the pop-up
            FrameLayout popupAdLayout = goToStoreDialog.findViewById(R.id.natp);
            // The Google native ad for the dialog is requested even when display1Enabled and
            // display2Enabled are off; only adsEnabled gates it.
            loadNativeAd(popupAdLayout);
        }

        // Created even when adsEnabled is false, although only the banner calls inside the
        // adsEnabled branch use it.
        adMobManager = new AdMobManager ( this );
        if (adsEnabled) {
            if (display1Enabled) { // Google native ad 1
                adPlaceholder = findViewById( R.id.fl_adplaceholder1 );
                loadNativeAd( adPlaceholder );
                // bannerEnabled adds the first banner only when display1Enabled is on too, since
                // the check is nested inside that branch.
                if (bannerEnabled) {
                    RelativeLayout bannerLayout = findViewById( R.id.layoutbanner1 );
                    adMobManager.loadBanner( bannerLayout );
            }   } if (display2Enabled) { // Google native ad 2
                if (bannerEnabled) {
                    RelativeLayout bannerLayout = findViewById( R.id.layoutbanner2 );
                    adMobManager.loadBanner( bannerLayout );
                }
                adPlaceholder = findViewById( R.id.fl_adplaceholder2 );
                loadNativeAdTop( adPlaceholder );
            }

            // The bottom native ad loads whenever adsEnabled is on, whatever the display flags,
            // and adPlaceholder is left pointing at this third container.
            adPlaceholder = findViewById( R.id.fl_adplaceholder3 );
            loadNativeAdBottom( adPlaceholder );// call last native ad method
        }
//////////// END OF ADS /////////////////////

        // set values
        titleText = findViewById(R.id.titlecode);
        codeCentreText = findViewById(R.id.codecentre);
        codeLeftText = findViewById(R.id.codeleft);
        // Found in the activity layout, so despite sharing the id with the pop-up's text, this is
        // a different view.
        storeNameText = findViewById(R.id.storename);
        ((TextView)findViewById(R.id.txtdetails)).setText(appDescription);
        userCountText = findViewById(R.id.numberusers);

        titleText.setText(titleCode18);
        // The same code string is put in both the centre and left text views.
        codeCentreText.setText(code18);
        codeLeftText.setText(code18);
        storeNameText.setText(storeName);
        userCountText.setText(user18);

        //ACTIONS
        copyCodeLayout = (RelativeLayout) findViewById(R.id.copycode);
        copiedCodeLayout = (RelativeLayout) findViewById(R.id.copiedcode);
        rateUsLayout = (RelativeLayout) findViewById(R.id.rateus);
        codeFrontLayout = (RelativeLayout) findViewById(R.id.bgcodefront);
        notWorkedLayout = (RelativeLayout) findViewById(R.id.notworked);
        yesWorkedLayout = (RelativeLayout) findViewById(R.id.yesworked);
        notifyMeLayout = findViewById(R.id.notifyme);

        //GUI defaults
        copiedCodeLayout.setVisibility(View.INVISIBLE);
        codeFrontLayout.setVisibility(View.VISIBLE);
        codeLeftText.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the hidden views' space in the layout, so revealing
        // them later does not shift the rest of the screen.
        copyCodeLayout.setVisibility(View.INVISIBLE);
        rateUsLayout.setVisibility(View.INVISIBLE);

        // ActionClickListener and Code18ButtonListener pick their action from the index passed;
        // every view here gets a distinct index, and Code18ButtonListener index 3 is already used
        // by the pop-up's store name.
        rateUsLayout.setOnClickListener(new ActionClickListener(this, 0));
        codeFrontLayout.setOnClickListener(new ActionClickListener(this, 1));
        copyCodeLayout.setOnClickListener(new Code18ButtonListener(this, vibrator, 4));
        yesWorkedLayout.setOnClickListener(new Code18ButtonListener(this, vibrator, 5));
        notWorkedLayout.setOnClickListener(new Code18ButtonListener(this, vibrator, 0));
        storeNameText.setOnClickListener(new Code18ButtonListener(this, vibrator, 1));
        notifyMeLayout.setOnClickListener(new Code18ButtonListener(this, vibrator, 2));
    }

    @Override
    public final void onDestroy() {
        // The whole teardown is skipped when adView was never set; after it runs, adView is
        // cleared so a second pass does nothing.
        if (adView != null) {
            adView.stopAutoRefresh();
            adView.setListener( null );
            adView.removeAllViews();
            adView.destroy();
            adView = null;
        }
        // interstitialAd is always assigned in onCreate, so it is non-null here once onCreate has
        // completed.
        interstitialAd.destroy();
        super.onDestroy();
    }
//////////// START OF ADS METHODS /////////////////////
    public final void loadNativeAd(final FrameLayout placeholder) {
        // Builds a Google native ad request from the shared client factory in AdsConfig for ad
        // unit A, aimed at the given container.
        String adUnitId = nativeAdUnitIdA;
        AdsClient clientFactory = AdsConfig.instance.clientFactory;
        NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
        AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory, this, adUnitId, nativeAdOptions).create(this, false);
        // The last argument selects which slot Code18NativeAdBinder fills: 0 here, 1 for the
        // top placement, 2 for the bottom one.
        Code18NativeAdBinder nativeAdListener = new Code18NativeAdBinder(this, placeholder, 0);
        try {
            // A registration failure is logged, not rethrown, so the method still builds and
            // requests the ad; the native listener is then simply not attached.
            loaderService.addNativeAdListener(new NativeAdListenerAdapter(nativeAdListener, 1));
        } catch (RemoteException e) {
            AdLogger.logWarning("Failed to add google native ad listener", e);
        }
        // EmptyAdListener is set for the loader's general ad events.
        EmptyAdListener adListener = new EmptyAdListener();
        try {
            loaderService.setAdListener(new AdListenerAdapter(adListener));
        } catch (RemoteException e) {
            AdLogger.logWarning("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        try {
            // If build throws, an AdLoader wrapping the logged error info is made instead, so the
            // loadAd call below always has a loader to work with.
            adLoader = new AdLoader(this, loaderService.build());
        } catch (RemoteException e) {
            AdErrorInfo errorInfo = AdUtils.logAndCreateErrorInfo("Failed to build AdLoader.", e);
            adLoader = new AdLoader(this, new AdErrorWrapper(errorInfo));
        }
        NativeAdHelper.loadAd(new ConfigHandler(8), adLoader);
    }

    @Override
    public final void onAdLoaded( final MaxAd ad )
    {
        // A successful load resets the backoff, so the next failure waits 2 seconds again.
        retryAttempt = 0;
    }

    @Override
    public final void onAdLoadFailed( final String adUnitId, final MaxError error )
    {
        // Interstitial ad failed to load; retry with exponential backoff (at most 64 seconds)
        retryAttempt++;
        // For example, retryAttempt 1 gives 2^1 = 2 s, or 2000 ms, and 3 gives 8000 ms; from 6 on
        // the exponent stays capped at 6, giving 64000 ms.
        long delayMillis = TimeUnit.SECONDS.toMillis( ( long ) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        // new Handler() binds to the calling thread's looper; DelayedAdRunnable with index 27 runs
        // after the computed delay.
        new Handler().postDelayed(new DelayedAdRunnable(this, 27), delayMillis);
    }

    @Override
    public final void onAdDisplayFailed( final MaxAd ad, final MaxError error )
    {
        // Interstitial ad failed to display. Load the next ad
        interstitialAd.loadAd();
    }

    @Override
    public final void onAdDisplayed( final MaxAd ad ) {}

    @Override
    public final void onAdClicked( final MaxAd ad ) {}

    @Override
    public final void onAdHidden( final MaxAd ad )
    {
        // Interstitial Ad is hidden. Pre-load the next ad
        interstitialAd.loadAd();
    }

    /**
     * Follows the same steps as loadNativeAd but is private, uses ad unit A and binds slot 1.
     */
    private void loadNativeAdTop(final FrameLayout placeholder) {
        String adUnitId = nativeAdUnitIdA;
        AdsClient clientFactory = AdsConfig.instance.clientFactory;
        NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
        AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory, this, adUnitId, nativeAdOptions).create(this, false);
        Code18NativeAdBinder nativeAdListener = new Code18NativeAdBinder(this, placeholder, 1);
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

    /**
     * The only loader in this class that uses nativeAdUnitIdB; it binds slot 2.
     */
    private void loadNativeAdBottom(final FrameLayout placeholder) {
        String adUnitId = nativeAdUnitIdB;
        AdsClient clientFactory = AdsConfig.instance.clientFactory;
        NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
        AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory, this, adUnitId, nativeAdOptions).create(this, false);
        Code18NativeAdBinder nativeAdListener = new Code18NativeAdBinder(this, placeholder, 2);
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
//////////// END OF ADS METHODS /////////////////////

    @Override
    public final boolean onSupportNavigateUp() {
        // Up does the same as back, and returning true tells AppCompat the navigation was handled.
        Intent intent = new Intent(this, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        return true;
    }
}
