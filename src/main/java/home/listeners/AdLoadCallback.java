package home.listeners;

import android.app.Activity;
import android.util.Log;

import com.lorlabex.harbourfreighttools.AdMobManager;

import com.lorlabex.harbourfreighttools.Data;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdLoadCallback extends InterstitialAdLoadCallback {

    // kind 1 fills the second slot and retries into the third one on failure; kind 0 fills the third slot
    public final int kind;
    public final InterstitialAdLoadCallback delegate;

    public AdLoadCallback(InterstitialAdLoadCallback delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void onFailure(AdError error) {
        // A kind 0 callback's delegate must be the kind 1 callback that created it, whose delegate
        // is a RetryAdCallback; otherwise the casts throw.
        InterstitialAdLoadCallback delegate = this.delegate;
        switch (this.kind) {
            case 0:
                // The third slot failed too, so it is cleared and the chain stops here with no
                // further retry.
                String errorMessage = (String) error.message;
                Log.i("ControlsProviderService", errorMessage);
                ((RetryAdCallback) ((AdLoadCallback) delegate).delegate).holder.thirdInterstitial = null;
                return;
            default:
                // The second slot failed, so it is cleared and the interstitialAdUnitId3 unit is tried
                // for the third slot.
                String failureMessage = (String) error.message;
                Log.i("ControlsProviderService", failureMessage);
                RetryAdCallback retry = (RetryAdCallback) delegate;
                AdMobManager holder = retry.holder;
                holder.secondInterstitial = null;
                Activity activity = holder.activity;
                String adUnitId = Data.interstitialAdUnitId3;
                // Passing this as the delegate lets the kind 0 callback reach the holder through
                // the chain.
                AdLoadCallback callback = new AdLoadCallback(this, 0);
                InterstitialAd.load(activity, adUnitId, retry.request, callback);
                return;
        }
    }

    /**
     * Stores the ad in this kind's slot: thirdInterstitial for kind 0, secondInterstitial for kind 1.
     */
    public final void onAdLoaded(InterstitialAd ad) {
        InterstitialAdLoadCallback delegate = this.delegate;
        switch (this.kind) {
            case 0:
                ((RetryAdCallback) ((AdLoadCallback) delegate).delegate).holder.thirdInterstitial = ad;
                Log.i("ControlsProviderService", "onAdLoaded");
                return;
            default:
                ((RetryAdCallback) delegate).holder.secondInterstitial = ad;
                Log.i("ControlsProviderService", "onAdLoaded");
                return;
        }
    }

    @Override
    public final void onResult(Object result) {
        // Both kinds expect an InterstitialAd, and any other result type throws ClassCastException.
        switch (this.kind) {
            case 0:
                onAdLoaded((InterstitialAd) result);
                return;
            default:
                onAdLoaded((InterstitialAd) result);
                return;
        }
    }
}
