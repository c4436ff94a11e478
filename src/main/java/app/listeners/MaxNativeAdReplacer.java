/*
 * Swaps a newly loaded AppLovin MAX native ad into a code18 screen. The ad the activity held
 * before is destroyed through the activity's native ad loader, and the new ad takes its place in
 * the field. The new ad's view then becomes the only child of the given container. Click and
 * load-failure callbacks do nothing, so a failed load leaves the earlier ad showing.
 */
package app.listeners;

import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.lorlabex.harbourfreighttools.pagescodes.code18;

public final class MaxNativeAdReplacer extends MaxNativeAdListener {
    public final code18 activity;
    public final FrameLayout container;
    public final int mode;

    public MaxNativeAdReplacer(code18 activity, FrameLayout frameLayout, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.container = frameLayout;
    }

    @Override
    public final void onNativeAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onNativeAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        // All three branches run the same steps, so the mode does not change the result.
        switch (this.mode) {
            case 0:
                // The old ad is destroyed before the field is overwritten, while a reference to it
                // still exists.
                MaxAd nativeAdToUnregister = this.activity.nativeAd;
                if (nativeAdToUnregister != null) {
                    this.activity.nativeAdLoader.destroy(nativeAdToUnregister);
                }
                this.activity.nativeAd = ad;
                // Clearing the container first keeps at most one ad view in it.
                this.container.removeAllViews();
                this.container.addView(nativeAdView);
                break;
            case 1:
                MaxAd nativeAdToUnregisteron1 = this.activity.nativeAd;
                if (nativeAdToUnregisteron1 != null) {
                    this.activity.nativeAdLoader.destroy(nativeAdToUnregisteron1);
                }
                this.activity.nativeAd = ad;
                this.container.removeAllViews();
                this.container.addView(nativeAdView);
                break;
            default:
                MaxAd nativeAdToUnregisteron2 = this.activity.nativeAd;
                if (nativeAdToUnregisteron2 != null) {
                    this.activity.nativeAdLoader.destroy(nativeAdToUnregisteron2);
                }
                this.activity.nativeAd = ad;
                this.container.removeAllViews();
                this.container.addView(nativeAdView);
                break;
        }
    }
}
