/*
 * Receives AppLovin MAX native-ad callbacks for the code19 screen and shows each loaded ad in a
 * FrameLayout. The activity holds one current ad in nativeAd. Before a new ad replaces it, the
 * activity's nativeAdLoader destroys the old one. Clicks and load failures are ignored, so after a
 * failed load the container keeps whatever ad it already showed.
 */
package app.listeners;

import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.lorlabex.harbourfreighttools.pagescodes.code19;

public final class ViewNativeAdListener extends MaxNativeAdListener {

    /**
     * Every mode value runs the same steps; the field only picks a switch branch.
     */
    public final int mode;
    public final code19 activity;
    public final FrameLayout container;

    public ViewNativeAdListener(code19 code19Var, FrameLayout frameLayout, int i) {
        this.mode = i;
        this.activity = code19Var;
        this.container = frameLayout;
    }

    @Override // com.applovin.mediation.nativeAds.MaxNativeAdListener
    public final void onNativeAdClicked(MaxAd maxAd) {
    }

    @Override // com.applovin.mediation.nativeAds.MaxNativeAdListener
    public final void onNativeAdLoadFailed(String str, MaxError maxError) {
    }

    @Override // com.applovin.mediation.nativeAds.MaxNativeAdListener
    public final void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
        switch (this.mode) {
            case 0:
                MaxAd maxAd2 = this.activity.nativeAd;
                if (maxAd2 != null) {
                    this.activity.nativeAdLoader.destroy(maxAd2);
                }
                this.activity.nativeAd = maxAd;
                // Clearing first keeps a single ad view in the container; without it each load
                // would stack a new view over the previous one.
                this.container.removeAllViews();
                this.container.addView(maxNativeAdView);
                return;
            case 1:
                MaxAd maxAd3 = this.activity.nativeAd;
                if (maxAd3 != null) {
                    this.activity.nativeAdLoader.destroy(maxAd3);
                }
                this.activity.nativeAd = maxAd;
                this.container.removeAllViews();
                this.container.addView(maxNativeAdView);
                return;
            default:
                MaxAd maxAd4 = this.activity.nativeAd;
                if (maxAd4 != null) {
                    this.activity.nativeAdLoader.destroy(maxAd4);
                }
                this.activity.nativeAd = maxAd;
                this.container.removeAllViews();
                this.container.addView(maxNativeAdView);
                return;
        }
    }
}
