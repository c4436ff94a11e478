package home.listeners;

import android.app.Activity;
import android.util.Log;

import com.lorlabex.harbourfreighttools.AdMobManager;

import com.lorlabex.harbourfreighttools.Data;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * This is the first step of the chain. It fills firstInterstitial, and on failure it clears it and
 * retries interstitialAdUnitId2 through a kind 1 AdLoadCallback.
 */
public final class RetryAdCallback extends InterstitialAdLoadCallback {

    public final AdMobManager holder;
    public final AdRequest request;

    public RetryAdCallback(AdMobManager holder, AdRequest request) {
        this.holder = holder;
        this.request = request;
    }

    @Override
    public final void onFailure(AdError error) {
        Log.i("ControlsProviderService", (String) error.message);
        // Cleared before the retry so firstInterstitial never keeps an ad from an earlier load.
        holder.firstInterstitial = null;
        Activity activity = holder.activity;
        String adUnitId = Data.interstitialAdUnitId2;
        AdLoadCallback callback = new AdLoadCallback(this, 1);
        InterstitialAd.load(activity, adUnitId, request, callback);
    }

    @Override
    public final void onResult(Object result) {
        AdMobManager holder = this.holder;
        holder.firstInterstitial = (InterstitialAd) result;
        Log.i("ControlsProviderService", "onAdLoaded");
    }
}
