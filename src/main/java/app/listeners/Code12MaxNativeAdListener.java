/*
 * Receives AppLovin MAX native ad results for a code12 activity and swaps each newly loaded ad
 * view into the given container. The activity's nativeAd field holds the current ad, which the
 * activity's nativeAdLoader destroys before a new ad replaces it. The variant number is stored,
 * but each case runs the same steps.
 */
package app.listeners;

import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.lorlabex.harbourfreighttools.pagescodes.code12;

public final class Code12MaxNativeAdListener extends MaxNativeAdListener {

    public final int variant;

    public final code12 activity;

    public final FrameLayout container;

    public Code12MaxNativeAdListener(code12 activity, FrameLayout container, int variant) {
        super();
        this.variant = variant;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onNativeAdClicked(MaxAd ad) {}

    /**
     * Clicks and load failures are ignored, so after a failed load the container keeps whatever it
     * already shows.
     */
    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {}

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        switch (variant) {
            case 0:
                // Destroying the previous ad first means the activity holds only one loaded ad at
                // a time; on the first load nativeAd is null and nothing is destroyed.
                if (activity.nativeAd != null) {
                    activity.nativeAdLoader.destroy(activity.nativeAd);
                }
                activity.nativeAd = ad;
                container.removeAllViews();
                container.addView(nativeAdView);
                return;
            case 1: {
                if (activity.nativeAd != null) {
                    activity.nativeAdLoader.destroy(activity.nativeAd);
                }
                activity.nativeAd = ad;
                container.removeAllViews();
                container.addView(nativeAdView);
                return;
            }
            default:
                if (activity.nativeAd != null) {
                    activity.nativeAdLoader.destroy(activity.nativeAd);
                }
                activity.nativeAd = ad;
                container.removeAllViews();
                container.addView(nativeAdView);
                return;
        }
    }
}
