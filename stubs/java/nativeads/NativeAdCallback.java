// Stand-in for the Google Mobile Ads listener that receives each loaded native ad.
package nativeads;

import com.google.android.gms.internal.ads.in;

public interface NativeAdCallback {

    void onNativeAdLoaded(in nativeAd);
}
