// Stand-in for the Google Mobile Ads interstitial load callback: told on the main looper whether a
// load failed or which interstitial it brought.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdError;

public abstract class InterstitialAdLoadCallback {

    public abstract void onFailure(AdError error);

    public abstract void onResult(Object result);
}
