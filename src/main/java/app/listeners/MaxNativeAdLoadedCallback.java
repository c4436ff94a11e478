/*
 * Receives AppLovin MAX native ads for code5 and keeps only the newest one in the activity and on
 * screen. On each load the ad held in activity.nativeAd is destroyed through
 * activity.nativeAdLoader and replaced by the new one, and the container's children are swapped
 * for the new ad view. All three mode branches do the same work.
 */
package app.listeners;

import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.lorlabex.harbourfreighttools.pagescodes.code5;

public final class MaxNativeAdLoadedCallback extends MaxNativeAdListener {

    public final int mode;
    public final code5 activity;
    public final FrameLayout container;

    public MaxNativeAdLoadedCallback(code5 activity, FrameLayout container, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
        switch (mode) {
            case 0:
                // Destroying first matters because the old reference is overwritten next and could
                // not be released afterwards; null on the first load skips it.
                MaxAd prevAd = activity.nativeAd;
                if (prevAd != null) {
                    activity.nativeAdLoader.destroy(prevAd);
                }
                activity.nativeAd = maxAd;
                // removeAllViews clears the previous ad view before the new one is added, so
                // repeated loads do not stack views.
                container.removeAllViews();
                container.addView(maxNativeAdView);
                break;
            case 1:
                MaxAd prevAd1 = activity.nativeAd;
                if (prevAd1 != null) {
                    activity.nativeAdLoader.destroy(prevAd1);
                }
                activity.nativeAd = maxAd;
                container.removeAllViews();
                container.addView(maxNativeAdView);
                break;
            default:
                MaxAd prevAd2 = activity.nativeAd;
                if (prevAd2 != null) {
                    activity.nativeAdLoader.destroy(prevAd2);
                }
                activity.nativeAd = maxAd;
                container.removeAllViews();
                container.addView(maxNativeAdView);
                break;
        }
    }

    /**
     * With an empty body, a failed load leaves the current ad and activity.nativeAd as they were.
     */
    @Override
    public final void onNativeAdLoadFailed(String s, MaxError maxError) {}

    @Override
    public final void onNativeAdClicked(MaxAd maxAd) {}
}
