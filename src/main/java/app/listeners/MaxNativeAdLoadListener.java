/*
 * Receives MAX native ad load results for a code16 activity and swaps each newly loaded ad into
 * the given container. Every kind runs the same steps: the ad the activity held is destroyed
 * through its loader, the new ad replaces it on the activity, and the container is emptied before
 * the new view is added, so the activity holds one native ad and the container shows one at a
 * time. Clicks and load failures are ignored, which leaves any earlier ad in place.
 */
package app.listeners;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.lorlabex.harbourfreighttools.pagescodes.code16;

public final class MaxNativeAdLoadListener extends MaxNativeAdListener {
    public final int kind;
    public final code16 activity;
    public final FrameLayout container;

    public MaxNativeAdLoadListener(code16 activity, FrameLayout container, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
        this.container = container;
    }

    @Override // com.applovin.mediation.nativeAds.MaxNativeAdListener
    public final void onNativeAdClicked(MaxAd ad) {
    }

    @Override // com.applovin.mediation.nativeAds.MaxNativeAdListener
    public final void onNativeAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override // com.applovin.mediation.nativeAds.MaxNativeAdListener
    public final void onNativeAdLoaded(MaxNativeAdView adView, MaxAd ad) {
        code16 activity = this.activity;
        ViewGroup container = this.container;
        switch(this.kind) {
            case 0: {
                // The old ad is released before the activity's only reference to it is
                // overwritten; on the first load the field is null and nothing is destroyed.
                if(activity.nativeAd != null) {
                    activity.nativeAdLoader.destroy(activity.nativeAd);
                }

                activity.nativeAd = ad;
                // Removing existing children first keeps the container down to the single newly
                // loaded ad view.
                container.removeAllViews();
                container.addView(adView);
                break;
            }
            case 1: {
                if(activity.nativeAd != null) {
                    activity.nativeAdLoader.destroy(activity.nativeAd);
                }

                activity.nativeAd = ad;
                container.removeAllViews();
                container.addView(adView);
                break;
            }
            default: {
                if(activity.nativeAd != null) {
                    activity.nativeAdLoader.destroy(activity.nativeAd);
                }

                activity.nativeAd = ad;
                container.removeAllViews();
                container.addView(adView);
            }
        }
    }
}
