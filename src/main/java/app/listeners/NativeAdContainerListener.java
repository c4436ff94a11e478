/*
 * Same native-ad swap as for the code1 screen, here for a code6 host. On each successful AppLovin
 * MAX load it releases the ad held in host.nativeAd through host.nativeAdLoader, records the new
 * one and replaces the container's contents with the new view.
 */
package app.listeners;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.lorlabex.harbourfreighttools.pagescodes.code6;

public final class NativeAdContainerListener extends MaxNativeAdListener {
    public final code6 activity;
    public final FrameLayout container;
    public final int variant;

    public NativeAdContainerListener(code6 activity, FrameLayout container, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void onNativeAdClicked(MaxAd maxAd) {
    }

    /**
     * Failures are ignored, so the previously displayed ad and host.nativeAd stay as they were.
     */
    @Override
    public final void onNativeAdLoadFailed(String str, MaxError maxError) {
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
        int variant = this.variant;
        ViewGroup viewGroup = this.container;
        MaxAd maxAd2 = maxAd;
        code6 host = this.activity;
        // Every variant value runs identical steps.
        switch (variant) {
            case 0:
                // The old ad is destroyed before nativeAd is overwritten, since no reference to it
                // remains here afterwards.
                if (host.nativeAd != null) {
                    host.nativeAdLoader.destroy(host.nativeAd);
                }
                host.nativeAd = maxAd2;
                // removeAllViews before addView leaves the container with only the new ad view.
                viewGroup.removeAllViews();
                viewGroup.addView(maxNativeAdView);
                break;
            case 1:
                if (host.nativeAd != null) {
                    host.nativeAdLoader.destroy(host.nativeAd);
                }
                host.nativeAd = maxAd2;
                viewGroup.removeAllViews();
                viewGroup.addView(maxNativeAdView);
                break;
            default:
                if (host.nativeAd != null) {
                    host.nativeAdLoader.destroy(host.nativeAd);
                }
                host.nativeAd = maxAd2;
                viewGroup.removeAllViews();
                viewGroup.addView(maxNativeAdView);
                break;
        }
    }
}
