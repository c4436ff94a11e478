/*
 * Receives MAX native ad callbacks for a code8 screen and puts each loaded ad view into the
 * FrameLayout given at construction. On a load it frees the ad the activity held before, stores
 * the new one in activity.nativeAd and replaces what the container showed. Load failures and
 * clicks do nothing.
 */
package app.listeners;

import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.lorlabex.harbourfreighttools.pagescodes.code8;

/** MAX native ad listener for code8; every key swaps the loaded ad view into the container. */
public final class Code8MaxNativeAdListener extends MaxNativeAdListener {

    /**
     * Slot key chosen by the caller. All three branches of onNativeAdLoaded run the same steps, so
     * its value does not change the result.
     */
    public final int key;
    public final code8 activity;
    public final FrameLayout container;

    public Code8MaxNativeAdListener(code8 activity, FrameLayout container, int key) {
        this.key = key;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        if (key == 0) {
            // The previous ad is destroyed through the activity's shared loader before its
            // reference is overwritten; on the first load nativeAd is null and nothing is
            // destroyed.
            if (activity.nativeAd != null) activity.nativeAdLoader.destroy(activity.nativeAd);
            activity.nativeAd = ad;
            // Clearing first leaves the container with one child, the newest ad view.
            container.removeAllViews();
            container.addView(nativeAdView);
        } else if (key == 1) {
            if (activity.nativeAd != null) activity.nativeAdLoader.destroy(activity.nativeAd);
            activity.nativeAd = ad;
            container.removeAllViews();
            container.addView(nativeAdView);
        } else {
            if (activity.nativeAd != null) activity.nativeAdLoader.destroy(activity.nativeAd);
            activity.nativeAd = ad;
            container.removeAllViews();
            container.addView(nativeAdView);
        }
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onNativeAdClicked(MaxAd ad) {
    }
}
