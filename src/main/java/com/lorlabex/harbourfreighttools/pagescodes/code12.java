/*
 * Activity for one coupon-code page: it fills its views from static Data fields, sets the starting
 * visibility of the code panels and attaches numbered click listeners. It also loads ads according
 * to Data flags: AppLovin MAX native ads into up to three containers, a MAX interstitial, Google
 * native ads into the popup and up to three placeholders, and AdMob banners. The activity is its
 * own interstitial listener. That listener clears a failure counter on load, retries with a
 * growing delay on failure, and reloads after the ad closes or fails to show. A go-to-store dialog
 * and an in-app review request are also prepared in onCreate, and onDestroy releases the ad
 * objects.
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
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import com.lorlabex.harbourfreighttools.AdMobManager;

import home.listeners.EmptyAdListener;
import home.listeners.DelayedAdRunnable;

import app.listeners.Code12ButtonListener;
import app.listeners.NativeAdBinder;
import app.listeners.AdUtils;
import app.listeners.InterstitialInitListener;
import app.listeners.Code12MaxNativeAdListener;
import app.listeners.FallbackStoreLinkListener;
import app.listeners.Code12ReviewListener;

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

import adclient.AdLoaderBuilder;
import adclient.AdErrorWrapper;
import adclient.AdErrorInfo;
import adclient.AdsConfig;
import adclient.AdListenerAdapter;
import adclient.AdLoaderService;
import adclient.AdsClient;

import app.core.ReviewOutcomeHandler;

import logging.AdLogger;

import review.ReviewHelper;

import nativeads.NativeAdHolder;

import app.core2.ConfigHandler;

import helpers.NativeAdHelper;

/**
 * Besides listening to its own interstitial, the activity is passed as the first argument to each
 * listener and binder class created in onCreate and loadNativeAd.
 */
public class code12 extends AppCompatActivity
        implements MaxAdListener
{
    public TextView codeLeftText, codeCentreText, titleText, storeNameText, userCountText;
    public FrameLayout adPlaceholder;
    public RelativeLayout copyCodeLayout, copiedCodeLayout, rateUsLayout, codeFrontLayout, notWorkedLayout, yesWorkedLayout, notifyMeLayout;
    /**
     * Reset value for retryAttempt.
     */
    public static final int DEFAULT_VALUE = 0;

    //  Interstitial ad
    public MaxInterstitialAd interstitialAd;
    /**
     * Counts consecutive interstitial load failures; onAdLoaded resets it, and onAdLoadFailed
     * turns it into the retry delay.
     */
    public int retryAttempt = DEFAULT_VALUE;

    //  Native ads
    public NativeAdHolder googleNativeAd;
    /**
     * May stay null, so onDestroy releases it only when set.
     */
    public MaxAdView adView;
    /**
     * Reassigned for each MAX native load in onCreate, so it ends up holding the last loader
     * created.
     */
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;

    //  In-app review
    public ReviewOutcomeHandler reviewManager;
    public ReviewInfo reviewInfo;
    public Dialog goToStoreDialog;

    public AdMobManager adMobManager;

    @Override
    public void onAdClicked(MaxAd ad)
    {
    }

    //  Interstitial ad listener
    @Override
    public void onAdLoaded(final MaxAd ad)
    {
        // Clearing the counter means the next run of failures starts again at a 2-second delay.
        retryAttempt = DEFAULT_VALUE;
    }

    //  Interstitial ad listener
    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        // The delay is 2^min(6, retryAttempt) seconds: the 1st failure waits 2 s, the 3rd waits 8
        // s, and the 6th and every later one wait 64 s.
        retryAttempt++;
        // Exponential backoff, capped at 64 seconds
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        // After the delay, a DelayedAdRunnable built with this activity and the code 21 runs.
        new Handler().postDelayed(new DelayedAdRunnable(this, 21), delayMillis);
    }

    //  Interstitial ad listener
    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
    {
        // A display failure reloads at once, without backoff, and leaves retryAttempt unchanged.
        interstitialAd.loadAd();
    }

    //  Interstitial ad listener
    @Override
    public void onAdDisplayed(final MaxAd ad)
    {
    }

    //  Interstitial ad listener
    @Override
    public void onAdHidden(final MaxAd ad)
    {
        // A MAX interstitial is used once per load, so a new load starts as soon as the shown ad
        // closes.
        interstitialAd.loadAd();
    }

    @Override
    public void onBackPressed()
    {
        // Back opens Home as a new activity and does not call super; CLEAR_TOP closes this screen
        // and the Home below it.
        Intent intent = new Intent(this, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code12);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow enabled here is handled by onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Passed to every Code12ButtonListener below, including the popup's.
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // This flag covers only SDK setup and the MAX native loaders; the interstitial below is
        // created and loaded whatever its value.
        if(Data.applovinEnabled)
        {
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            // InterstitialInitListener receives this activity for the SDK initialization callback.
            AppLovinSdk.initializeSdk(this, new InterstitialInitListener(this));

            FrameLayout nativeAdContainer = findViewById(R.id.native_ad_layout);
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), this);
            // All three MAX native loaders use the same ad unit; each listener gets its own
            // container and an index (0, 1 or 2 for the popup).
            nativeAdLoader.setNativeAdListener(new Code12MaxNativeAdListener(this, nativeAdContainer, 0));
            nativeAdLoader.loadAd();

            FrameLayout nativeAdContainer2 = findViewById(R.id.native_ad_layout2);
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), this);
            nativeAdLoader.setNativeAdListener(new Code12MaxNativeAdListener(this, nativeAdContainer2, 1));
            nativeAdLoader.loadAd();
        }

        //  Interstitial ad implementation
        interstitialAd = new MaxInterstitialAd(getString(R.string.interstitial_ad_home), this);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();

        //  In-app review implementation
        reviewManager = ReviewHelper.create(this);
        // The review request starts in onCreate so its result can be ready before the user taps
        // anything. Code12ReviewListener gets this activity and the code 1.
        reviewManager.requestReview().addOnCompleteListener(new Code12ReviewListener(this, 1));

        goToStoreDialog = new Dialog(this);
        goToStoreDialog.setContentView(R.layout.gotostorepopup);
        AdUtils.setWindowBackgroundColor(0, goToStoreDialog.getWindow());
        // WRAP_CONTENT lets the popup take the size of its layout.
        goToStoreDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        goToStoreDialog.setCancelable(true);

        // This lookup is scoped to the dialog, so it finds the popup's storename view, not the
        // page's view with the same id.
        TextView dialogStoreName = goToStoreDialog.findViewById(R.id.storename);
        dialogStoreName.setText(Data.storeName);
        // The popup button shows the same store name as the page and uses navigation code 3. Each
        // code passed to Code12ButtonListener selects a different action.
        dialogStoreName.setOnClickListener(new Code12ButtonListener(this, vibrator, 3));

        //  Native ad in the go-to-store popup
        if(Data.applovinEnabled)
        {
            FrameLayout nativeAdContainer3 = goToStoreDialog.findViewById(R.id.native_ad_layoutgotostore);
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), this);
            nativeAdLoader.setNativeAdListener(new Code12MaxNativeAdListener(this, nativeAdContainer3, 2));
            nativeAdLoader.loadAd();
        }
        // The popup's Google native ad uses loadNativeAd, so it comes from unit A and is bound
        // with index 0.
        if(Data.adsEnabled)
        {
            FrameLayout popupAdLayout = goToStoreDialog.findViewById(R.id.natp);
            loadNativeAd(popupAdLayout);    // gotostorepopup
        }

        // Created before the ad blocks below because both banner loads go through it.
        adMobManager = new AdMobManager(this);

        if(Data.adsEnabled)
        {
            if(Data.display1Enabled)
            {
                // The adPlaceholder field is overwritten by each branch and ends up holding
                // placeholder 3 whenever adsEnabled is set.
                adPlaceholder = findViewById(R.id.fl_adplaceholder1);
                loadNativeAd(adPlaceholder);

                // The banner for layoutbanner1 is added only when both display1Enabled and
                // bannerEnabled are set.
                if(Data.bannerEnabled)
                {
                    RelativeLayout bannerLayout1 = findViewById(R.id.layoutbanner1);
                    adMobManager.loadBanner(bannerLayout1);
                }
            }
            // This branch loads the banner before the native ad, the reverse of the display1
            // branch.
            if(Data.display2Enabled)
            {
                if(Data.bannerEnabled)
                {
                    RelativeLayout bannerLayout2 = findViewById(R.id.layoutbanner2);
                    adMobManager.loadBanner(bannerLayout2);
                }

                adPlaceholder = findViewById(R.id.fl_adplaceholder2);

                // This block repeats loadNativeAd with unit A, except that NativeAdBinder gets
                // index 1.
                AdsClient clientFactory = AdsConfig.instance.clientFactory;
                NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
                AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory, this, Data.nativeAdUnitIdA, nativeAdOptions).create(this, false);
                try
                {
                    // A failure here is only logged and the load still goes ahead, so the ad can
                    // load without binding into the placeholder.
                    loaderService.addNativeAdListener(new NativeAdListenerAdapter(new NativeAdBinder(this, adPlaceholder, 1), 1));
                }
                catch (RemoteException e)
                {
                    AdLogger.logWarning("Failed to add google native ad listener", e);
                }
                try
                {
                    loaderService.setAdListener(new AdListenerAdapter(new EmptyAdListener()));
                }
                catch (RemoteException e)
                {
                    AdLogger.logWarning("Failed to set AdListener.", e);
                }
                AdLoader adLoader;
                try
                {
                    // If build fails, the AdLoader wraps an error info instead, so loadAd below is
                    // still called on a loader.
                    adLoader = new AdLoader(this, loaderService.build());
                }
                catch (RemoteException e)
                {
                    AdErrorInfo errorInfo = AdUtils.logAndCreateErrorInfo("Failed to build AdLoader.", e);
                    adLoader = new AdLoader(this, new AdErrorWrapper(errorInfo));
                }
                // Every Google native load in this class uses the same ConfigHandler(8).
                NativeAdHelper.loadAd(new ConfigHandler(8), adLoader);
            }
            // The third placeholder is loaded whenever adsEnabled is set, whatever the values of
            // display1Enabled and display2Enabled.
            adPlaceholder = findViewById(R.id.fl_adplaceholder3);

            // Google native ad
            AdsClient clientFactory = AdsConfig.instance.clientFactory;
            NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
            AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory, this, Data.nativeAdUnitIdB, nativeAdOptions).create(this, false);
            try
            {
                loaderService.addNativeAdListener(new NativeAdListenerAdapter(new NativeAdBinder(this, adPlaceholder, 2), 1));
            }
            catch (RemoteException e)
            {
                AdLogger.logWarning("Failed to add google native ad listener", e);
            }
            try
            {
                loaderService.setAdListener(new AdListenerAdapter(new EmptyAdListener()));
            }
            catch (RemoteException e)
            {
                AdLogger.logWarning("Failed to set AdListener.", e);
            }
            AdLoader adLoader;
            try
            {
                adLoader = new AdLoader(this, loaderService.build());
            }
            catch (RemoteException e)
            {
                AdErrorInfo errorInfo = AdUtils.logAndCreateErrorInfo("Failed to build AdLoader.", e);
                adLoader = new AdLoader(this, new AdErrorWrapper(errorInfo));
            }
            NativeAdHelper.loadAd(new ConfigHandler(8), adLoader);
        }

        titleText = findViewById(R.id.titlecode);
        codeCentreText = findViewById(R.id.codecentre);
        codeLeftText = findViewById(R.id.codeleft);
        storeNameText = findViewById(R.id.storename);
        // The page's store name matches the popup's, since both read Data.storeName.
        storeNameText.setText(Data.storeName);
        TextView detailsText = findViewById(R.id.txtdetails);
        detailsText.setText(Data.appDescription);
        userCountText = findViewById(R.id.numberusers);

        titleText.setText(Data.titleCode12);
        // The same code string fills both the centre view and the left view.
        codeCentreText.setText(Data.code12);
        codeLeftText.setText(Data.code12);
        userCountText.setText(Data.user12);

        copyCodeLayout = findViewById(R.id.copycode);
        copiedCodeLayout = findViewById(R.id.copiedcode);
        rateUsLayout = findViewById(R.id.rateus);
        codeFrontLayout = findViewById(R.id.bgcodefront);
        notWorkedLayout = findViewById(R.id.notworked);
        yesWorkedLayout = findViewById(R.id.yesworked);
        notifyMeLayout = findViewById(R.id.notifyme);

        // Starting state: the front cover and the left code show, while the copy button, copied
        // panel and rate-us panel are hidden until listeners change them.
        copiedCodeLayout.setVisibility(View.INVISIBLE);
        codeFrontLayout.setVisibility(View.VISIBLE);
        codeLeftText.setVisibility(View.VISIBLE);
        copyCodeLayout.setVisibility(View.INVISIBLE);
        rateUsLayout.setVisibility(View.INVISIBLE);

        // Both panels share FallbackStoreLinkListener and differ only in the code, 0 or 1.
        rateUsLayout.setOnClickListener(new FallbackStoreLinkListener(this, 0));
        codeFrontLayout.setOnClickListener(new FallbackStoreLinkListener(this, 1));

        // Together with the popup's 3, the six Code12ButtonListener codes 0 to 5 are each used
        // once.
        copyCodeLayout.setOnClickListener(new Code12ButtonListener(this, vibrator, 4));
        yesWorkedLayout.setOnClickListener(new Code12ButtonListener(this, vibrator, 5));
        notWorkedLayout.setOnClickListener(new Code12ButtonListener(this, vibrator, 0));
        storeNameText.setOnClickListener(new Code12ButtonListener(this, vibrator, 1));
        notifyMeLayout.setOnClickListener(new Code12ButtonListener(this, vibrator, 2));
    }

    @Override
    public void onDestroy()
    {
        // The listener is cleared and the child views removed before destroy, and the field is
        // nulled so a stale view is not kept.
        if (adView != null) {
            adView.stopAutoRefresh();
            adView.setListener(null);
            adView.removeAllViews();
            adView.destroy();
            adView = null;
        }

        // No null check here, because onCreate always creates the interstitial.
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        Intent intent = new Intent(this, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Returning true marks the up action as handled after the same Home intent that back uses.
        return true;
    }

    /**
     * Builds a Google native ad loader for unit A that binds its ad into placeholder through
     * NativeAdBinder with index 0. A RemoteException at any step is logged, and a failed build
     * yields an error-wrapped loader. It is used for the popup and for placeholder 1.
     */
    public void loadNativeAd(FrameLayout placeholder)
    {
        AdsClient clientFactory = AdsConfig.instance.clientFactory;
        NativeAdLoaderOptions nativeAdOptions = AdsUtil.createNativeAdLoaderOptions(clientFactory);
        AdLoaderService loaderService = (AdLoaderService) new AdLoaderBuilder(clientFactory, this, Data.nativeAdUnitIdA, nativeAdOptions).create(this, false);
        try
        {
            loaderService.addNativeAdListener(new NativeAdListenerAdapter(new NativeAdBinder(this, placeholder, 0), 1));
        }
        catch (RemoteException e)
        {
            AdLogger.logWarning("Failed to add google native ad listener", e);
        }
        try
        {
            loaderService.setAdListener(new AdListenerAdapter(new EmptyAdListener()));
        }
        catch (RemoteException e)
        {
            AdLogger.logWarning("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        try
        {
            adLoader = new AdLoader(this, loaderService.build());
        }
        catch (RemoteException e)
        {
            AdErrorInfo errorInfo = AdUtils.logAndCreateErrorInfo("Failed to build AdLoader.", e);
            adLoader = new AdLoader(this, new AdErrorWrapper(errorInfo));
        }
        NativeAdHelper.loadAd(new ConfigHandler(8), adLoader);
    }

}
