// Stand-in for the Google Mobile Ads adapter that passes each loaded native ad on to the app's
// native ad listener.
package com.google.android.gms.internal.ads;

import nativeads.NativeAdCallback;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdListenerAdapter implements NativeAdCallback {

    private final NativeAdCallback listener;

    public NativeAdListenerAdapter(NativeAdCallback listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        listener.onNativeAdLoaded(nativeAd);
    }
}
