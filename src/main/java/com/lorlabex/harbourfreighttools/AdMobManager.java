package com.lorlabex.harbourfreighttools;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdRequest;
import home.listeners.RetryAdCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The AdMob banner and interstitial manager of a screen. It starts loading the interstitials when
 * it is made: the first from the first unit, and through its callbacks the second, then the third,
 * from the next units when the one before fails.
 */
public final class AdMobManager {

    /**
     * Each slot is null until it is set, and showAd sets it back to null after showing it.
     */
    public InterstitialAd firstInterstitial;
    public InterstitialAd secondInterstitial;
    public InterstitialAd thirdInterstitial;
    public Activity activity;

    public AdMobManager(Activity activity) {
        this.activity = activity;
        // The same request object is handed to RetryAdCallback along with this manager.
        AdRequest request = new AdRequest();
        InterstitialAd.load(activity, Data.interstitialAdUnitId1, request, new RetryAdCallback(this, request));
    }

    /**
     * Puts an AdMob banner into the given layout.
     */
    public final void loadBanner(RelativeLayout layout) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Data.bannerAdUnitId);
        // The view is added to the layout before loadAd. Each call adds one more banner view to
        // the layout it is given.
        layout.addView(adView);
        adView.loadAd(new AdRequest());
    }

    /**
     * Shows the interstitial of the first slot that holds one; an interstitial shows once.
     */
    public final void showAd() {
        // Slots are tried in order, and at most one interstitial shows per call. With all three
        // null, nothing happens.
        if (firstInterstitial != null) {
            firstInterstitial.show(activity);
            firstInterstitial = null;
        } else if (secondInterstitial != null) {
            secondInterstitial.show(activity);
            secondInterstitial = null;
        } else if (thirdInterstitial != null) {
            thirdInterstitial.show(activity);
            thirdInterstitial = null;
        }
    }
}
