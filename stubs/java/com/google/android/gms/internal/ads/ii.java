// Stand-in for the Google Mobile Ads adapter that passes each loaded native ad on to the app's
// native ad listener.
package com.google.android.gms.internal.ads;

import nativeads.NativeAdCallback;

public final class ii implements NativeAdCallback {

    private final NativeAdCallback listener;

    public ii(NativeAdCallback listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void onNativeAdLoaded(in nativeAd) {
        listener.onNativeAdLoaded(nativeAd);
    }
}
