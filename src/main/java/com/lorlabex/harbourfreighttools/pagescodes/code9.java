/*
 * Shows one stored code page and starts this screen's ads. onCreate fills text views from static
 * Data fields, builds a "go to store" dialog, wires click listeners that tell their actions apart
 * by an int code, and starts ad loads that Data flags switch on or off. The AppLovin native slots
 * and the AdLoaderBuilder native placeholders run side by side. The interstitial is created and
 * loaded whatever the flags say. Its MaxAdListener callbacks reload it after it is hidden or fails
 * to display, and retry failed loads with a growing delay that retryAttempt tracks. Back and Up
 * both return to Home, and onDestroy releases the interstitial and adView.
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

import app.listeners.MaxInitListener;
import app.listeners.AdUtils;
import app.listeners.NativeMaxAdListener;
import app.listeners.NativeAdPopulator;
import app.listeners.AppStoreLinkListener;
import app.listeners.AdLoadTask;
import app.listeners.Code9ReviewListener;
import app.listeners.Code9ButtonListener;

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
import adclient.AdsConfig;
import adclient.AdListenerAdapter;
import adclient.AdsClient;

import app.core.ReviewOutcomeHandler;

import logging.AdLogger;

import review.ReviewHelper;

import nativeads.NativeAdHolder;

import app.core2.ConfigHandler;

import helpers.NativeAdHelper;

public class code9 extends AppCompatActivity implements MaxAdListener {
    public ReviewInfo reviewInfo;
    public ReviewOutcomeHandler reviewManager;
    public TextView titleText,codeCentreText,codeLeftText,storeNameText,userCountText;
    public RelativeLayout copyCodeLayout,copiedCodeLayout,rateUsLayout,codeFrontLayout,notWorkedLayout,yesWorkedLayout,notifyMeLayout;
    public MaxInterstitialAd interstitialAd;
    /**
     * Counts interstitial load failures in a row. onAdLoadFailed raises it and uses it to size the
     * retry delay, and onAdLoaded sets it back to 0.
     */
    public int retryAttempt;
    /**
     * Reassigned for each AppLovin native slot, so after onCreate it holds only the last loader
     * created.
     */
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
    /**
     * onCreate builds and fills this dialog but never calls show() on it.
     */
    public Dialog goToStoreDialog;
    public NativeAdHolder googleNativeAd;
    public AdMobManager adMobManager;
    /**
     * Set in turn to placeholder 1, 2 and then 3, so it holds whichever one was assigned last.
     */
    public FrameLayout adPlaceholder;
    public static final int DEFAULT_VALUE = 0;
    /**
     * onDestroy tears this view down only when it is non-null, then clears it.
     */
    public MaxAdView adView;

    @Override
    public final void onBackPressed() {
        // Back starts Home as a new activity and does not call super; CLEAR_TOP closes this screen
        // and the Home below it.
        startActivity(new Intent(code9.this, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code9);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here because setSupportActionBar ran on the toolbar
        // just before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // One Vibrator is shared by every Code9ButtonListener created below.
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // All three AppLovin native slots use the same ad unit string. Each NativeMaxAdListener
        // gets its own container and an index: 0 and 1 on the page, 2 in the dialog.
        if (Data.applovinEnabled) {
            AppLovinSdk.getInstance(code9.this).setMediationProvider("max");
            AppLovinSdk.initializeSdk(code9.this, new MaxInitListener(code9.this));
            FrameLayout adContainer = findViewById(R.id.native_ad_layout);
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), code9.this);
            nativeAdLoader.setNativeAdListener(new NativeMaxAdListener(code9.this, adContainer, 0));
            nativeAdLoader.loadAd();
            FrameLayout adContainer2 = findViewById(R.id.native_ad_layout2);
            // Reassigning the field only drops the reference to the first loader; its request was
            // already started by loadAd.
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), code9.this);
            nativeAdLoader.setNativeAdListener(new NativeMaxAdListener(code9.this, adContainer2, 1));
            nativeAdLoader.loadAd();
        }
        // This is outside the applovinEnabled check, so interstitialAd is always non-null for
        // onAdHidden, onAdDisplayFailed and onDestroy.
        interstitialAd = new MaxInterstitialAd(getString(R.string.interstitial_ad_home), this);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();
        reviewManager = ReviewHelper.create(code9.this);
        // Starts a review flow request as soon as the page opens. The result goes to
        // Code9ReviewListener with code 0.
        reviewManager.requestReview().addOnCompleteListener(new Code9ReviewListener(code9.this, 0));
        // The "go to store" popup is built once here and shown later. Its views must exist before
        // the listeners and ad loads below use goToStoreDialog.findViewById.
        goToStoreDialog = new Dialog(code9.this);
        goToStoreDialog.setContentView(R.layout.gotostorepopup);
        AdUtils.setWindowBackgroundColor(0, goToStoreDialog.getWindow());
        // The popup window wraps its content instead of filling the screen.
        goToStoreDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        goToStoreDialog.setCancelable(true);

        TextView dialogStoreName;
        // This lookup runs on the dialog, so it finds the popup's storename view and not the
        // activity's view with the same id.
        dialogStoreName=goToStoreDialog.findViewById(R.id.storename);
        dialogStoreName.setText(Data.storeName);
        // The popup's store name uses code 3, while the page's own store name below uses code 1.
        dialogStoreName.setOnClickListener(new Code9ButtonListener(code9.this,vibrator,3));

        if (Data.applovinEnabled) {
            FrameLayout adContainer = goToStoreDialog.findViewById(R.id.native_ad_layoutgotostore);
            nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ad_top_home_small), code9.this);
            nativeAdLoader.setNativeAdListener(new NativeMaxAdListener(code9.this, adContainer, 2));
            nativeAdLoader.loadAd();
        }

        if(Data.adsEnabled) {
            FrameLayout popupAdLayout = goToStoreDialog.findViewById(R.id.natp);
            // The popup ad goes through loadNativeAd, so it uses nativeAdUnitIdA with populator
            // index 0.
            loadNativeAd(popupAdLayout);
        }

        adMobManager = new AdMobManager(code9.this);
        // Placeholder 1 needs display1Enabled and placeholder 2 needs display2Enabled. Placeholder
        // 3 always loads while ads are enabled. bannerEnabled only adds the banner layouts
        // through adMobManager.loadBanner.
        if ( Data.adsEnabled) {
            if( Data.display1Enabled) {
                adPlaceholder = findViewById(R.id.fl_adplaceholder1);
                loadNativeAd(adPlaceholder);
                if( Data.bannerEnabled) {
                    RelativeLayout bannerLayout1 = findViewById(R.id.layoutbanner1);
                    adMobManager.loadBanner(bannerLayout1);
                }
            }
            if( Data.display2Enabled){
                if( Data.bannerEnabled) {
                    RelativeLayout bannerLayout2 = findViewById(R.id.layoutbanner2);
                    adMobManager.loadBanner(bannerLayout2);
                }
                // This repeats the steps of loadNativeAd inline: the same unit A, listener adapter
                // and ConfigHandler(8), but with populator index 1.
                adPlaceholder = findViewById(R.id.fl_adplaceholder2);
                String adUnitId = Data.nativeAdUnitIdA;
                AdsClient clientFactory=AdsConfig.instance.clientFactory;
                NativeAdLoaderOptions nativeAdOptions=AdsUtil.createNativeAdLoaderOptions(clientFactory);
                AdLoaderBuilder adLoaderBuilder=new AdLoaderBuilder(clientFactory,code9.this,adUnitId,nativeAdOptions);
                AdLoaderService loaderService=(AdLoaderService) adLoaderBuilder.create(code9.this,false);
                NativeAdPopulator populator=new NativeAdPopulator(code9.this,adPlaceholder,1);
                NativeAdListenerAdapter nativeListener=new NativeAdListenerAdapter(populator,1);
                // A RemoteException while registering a listener is only logged, and the build
                // still goes ahead.
                try{loaderService.addNativeAdListener(nativeListener);
                }catch (RemoteException e) {
                    AdLogger.logWarning("Failed to add google native ad listener",e);}
                EmptyAdListener adListener=new EmptyAdListener();try{loaderService.setAdListener(new AdListenerAdapter(adListener));
                }catch(RemoteException e){AdLogger.logWarning("Failed to set AdListener.",e);
                }AdLoader adLoader;
                // If the loader cannot be created, an AdErrorWrapper stands in for it, so
                // NativeAdHelper.loadAd always receives an AdLoader.
                try{adLoader=new AdLoader(code9.this,loaderService.build());}
                catch(RemoteException e){
                    adLoader=new AdLoader(code9.this,new AdErrorWrapper(AdUtils
                            .logAndCreateErrorInfo("Failed to build AdLoader.",e)));
                }ConfigHandler ch=new ConfigHandler(8);
                NativeAdHelper.loadAd(ch,adLoader);
            }

            // Placeholder 3 repeats the same sequence with nativeAdUnitIdB and populator index 2.
            adPlaceholder = findViewById(R.id.fl_adplaceholder3);
            String adUnitId = Data.nativeAdUnitIdB;
            AdsClient clientFactory=AdsConfig.instance.clientFactory;
            NativeAdLoaderOptions nativeAdOptions=AdsUtil.createNativeAdLoaderOptions(clientFactory);
            AdLoaderBuilder adLoaderBuilder=new AdLoaderBuilder(clientFactory, code9.this,adUnitId,nativeAdOptions);
            AdLoaderService loaderService=(AdLoaderService) adLoaderBuilder.create(code9.this,false);
            NativeAdPopulator populator=new NativeAdPopulator(code9.this,adPlaceholder,2);
            NativeAdListenerAdapter nativeListener=new NativeAdListenerAdapter(populator,1);
            try{loaderService.addNativeAdListener(nativeListener);
            }catch(RemoteException e){AdLogger.logWarning("Failed to add google native ad listener",e);
            }EmptyAdListener adListener=new EmptyAdListener();try{loaderService.setAdListener( new AdListenerAdapter(adListener));
            }catch(RemoteException e){AdLogger.logWarning("Failed to set AdListener.",e);}
            AdLoader adLoader;try{adLoader=new AdLoader(code9.this,loaderService.build());
            }catch(RemoteException e){adLoader=new AdLoader(code9.this,new AdErrorWrapper(
                    AdUtils.logAndCreateErrorInfo("Failed to build AdLoader.",e)));
            }ConfigHandler ch=new ConfigHandler(8);
            NativeAdHelper.loadAd(ch,adLoader);
        }


        titleText=findViewById(R.id.titlecode);
        codeCentreText=findViewById(R.id.codecentre);
        codeLeftText=findViewById(R.id.codeleft);
        // This is the activity's own storename view, distinct from the dialog's view filled
        // earlier.
        storeNameText=findViewById(R.id.storename);
        storeNameText.setText(Data.storeName);

        TextView detailsText=findViewById(R.id.txtdetails);
        detailsText.setText(Data.appDescription);

        userCountText=findViewById(R.id.numberusers);
        titleText.setText(Data.titleCode9);
        // The same code string is shown twice, in the centre view and in the left view.
        codeCentreText.setText(Data.code9);
        codeLeftText.setText(Data.code9);
        userCountText.setText(Data.user9);

        copyCodeLayout=findViewById(R.id.copycode);
        copiedCodeLayout=findViewById(R.id.copiedcode);
        rateUsLayout=findViewById(R.id.rateus);
        codeFrontLayout=findViewById(R.id.bgcodefront);
        notWorkedLayout=findViewById(R.id.notworked);
        yesWorkedLayout=findViewById(R.id.yesworked);
        notifyMeLayout=findViewById(R.id.notifyme);

        // Starting state before any tap: the front cover and the left code show, while the copy,
        // copied and rate-us layouts are hidden.
        copiedCodeLayout.setVisibility(View.INVISIBLE);
        codeFrontLayout.setVisibility(View.VISIBLE);
        codeLeftText.setVisibility(View.VISIBLE);
        copyCodeLayout.setVisibility(View.INVISIBLE);
        rateUsLayout.setVisibility(View.INVISIBLE);

        // AppStoreLinkListener also takes an int code, 0 for rate-us and 1 for the code front.
        rateUsLayout.setOnClickListener(new AppStoreLinkListener(code9.this,0));

        codeFrontLayout.setOnClickListener(new AppStoreLinkListener(code9.this,1));

        // The int code picks what Code9ButtonListener does. Codes 0 to 5 are used by this
        // activity, with 3 on the dialog's store name.
        copyCodeLayout.setOnClickListener(new Code9ButtonListener(code9.this,vibrator,4));
        yesWorkedLayout.setOnClickListener(new Code9ButtonListener(code9.this,vibrator,5));

        notWorkedLayout.setOnClickListener(new Code9ButtonListener(code9.this,vibrator,0));
        storeNameText.setOnClickListener(new Code9ButtonListener(code9.this,vibrator,1));

        // Notify-me uses code 2, which completes the set of codes 0 to 5 given to
        // Code9ButtonListener.
        notifyMeLayout.setOnClickListener(new Code9ButtonListener(code9.this,vibrator,2));

    }

    /**
     * Builds a native ad loader for nativeAdUnitIdA that fills placeholder with populator index
     * 0. Failures to register listeners or build the loader are logged rather than thrown.
     */
    public final void loadNativeAd(FrameLayout placeholder) {
        String adUnitId = Data.nativeAdUnitIdA;
        AdsClient clientFactory=AdsConfig.instance.clientFactory;
        NativeAdLoaderOptions nativeAdOptions=AdsUtil.createNativeAdLoaderOptions(clientFactory);
        AdLoaderBuilder adLoaderBuilder=new AdLoaderBuilder(clientFactory,code9.this,adUnitId,nativeAdOptions);
        AdLoaderService loaderService=(AdLoaderService) adLoaderBuilder.create(code9.this,false);
        NativeAdPopulator populator=new NativeAdPopulator(code9.this,placeholder,0);
        NativeAdListenerAdapter nativeListener=new NativeAdListenerAdapter(populator,1);
        try{loaderService.addNativeAdListener(nativeListener);
        }catch(RemoteException e){AdLogger.logWarning("Failed to add google native ad listener",e);
        }EmptyAdListener adListener=new EmptyAdListener();
        try{loaderService.setAdListener(new AdListenerAdapter(adListener));
        }catch(RemoteException e){AdLogger.logWarning("Failed to set AdListener.",e);
        }AdLoader adLoader;try{adLoader=new AdLoader(code9.this,loaderService.build());
        }catch(RemoteException e){adLoader=new AdLoader(code9.this,new AdErrorWrapper(
                AdUtils.logAndCreateErrorInfo("Failed to build AdLoader.",e)));
        }ConfigHandler ch=new ConfigHandler(8);
        NativeAdHelper.loadAd(ch,adLoader);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up does the same as Back, and returning true marks the navigation as handled.
        startActivity(new Intent(code9.this, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        return true;
    }
    @Override
    public final void onAdDisplayed(MaxAd maxAd) {}
    @Override
    public final void onAdHidden(MaxAd maxAd) {
        // Interstitial ad is hidden. Pre-load the next ad.
        interstitialAd.loadAd();
    }
    @Override
    public final void onAdClicked(MaxAd maxAd) {}
    @Override
    public final void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // Retry with exponential backoff, capped at 64 seconds.
        retryAttempt++;long delayMillis=TimeUnit.SECONDS.toMillis((long)Math.pow(2,Math.min(6,retryAttempt)));
        // Worked example: the first failure gives a delay of 2^1 = 2 s and the third gives 8 s.
        // From the sixth failure on, min caps the exponent at 6, so every retry waits 64 s.
        new Handler().postDelayed(new AdLoadTask(this,7), delayMillis);
    }
    @Override
    public final void onAdDisplayFailed(final MaxAd maxAd, final MaxError error) {
        // Interstitial ad failed to display. Load the next ad.
        interstitialAd.loadAd();
    }
    @Override
    public final void onAdLoaded(final MaxAd maxAd) {
        // Resetting here means the next failure starts again at the 2 s delay.
        retryAttempt=0;
    }
    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.stopAutoRefresh();
            adView.setListener(null);
            adView.removeAllViews();
            adView.destroy();
            adView = null;
        }
        // No null check is needed because onCreate creates interstitialAd unconditionally.
        interstitialAd.destroy();
        super.onDestroy();
    }
}
