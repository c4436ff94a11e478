// Stand-in for the Google Mobile Ads interstitial: a load brings one for the ad unit, and showing
// it only reports shown and dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {

    private static final String TAG = "Ads";

    private final String adUnitId;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Activity activity, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onFailure(new AdError("No ad unit id"));
            } else {
                callback.onResult(new InterstitialAd(adUnitId));
            }
        });
    }

    /**
     * Displays nothing, unlike the real interstitial; it only logs.
     */
    public void show(Activity activity) {
        Log.i(TAG, "Interstitial " + adUnitId + " shown");
        new Handler(Looper.getMainLooper()).post(() -> Log.i(TAG, "Interstitial " + adUnitId + " dismissed"));
    }
}
