// Stand-in for the Google Mobile Ads listener that receives each loaded native ad.
package nativeads;

import com.google.android.gms.ads.nativead.NativeAd;

public interface NativeAdCallback {

    void onNativeAdLoaded(NativeAd nativeAd);
}
