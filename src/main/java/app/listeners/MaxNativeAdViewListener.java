/*
 * Receives native-ad callbacks for the code13 page and shows each newly loaded ad view inside the
 * given container. Before the new ad is stored in activity.nativeAd, the one stored there is
 * destroyed through activity.nativeAdLoader, so each load releases the ad it replaces. Clicks and
 * failed loads are ignored.
 */
package app.listeners;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.lorlabex.harbourfreighttools.pagescodes.code13;

public final class MaxNativeAdViewListener extends MaxNativeAdListener {
    public final int action;
    public final code13 activity;
    public final FrameLayout container;

    public MaxNativeAdViewListener(code13 activity, FrameLayout container, int action) {
        this.action = action;
        this.activity = activity;
        this.container = container;
    }

    /**
     * Clicks need no handling here.
     */
    @Override
    public final void onNativeAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
        int action = this.action;
        ViewGroup container = this.container;
        code13 activity = this.activity;
        // All three branches do the same work, so the action number does not change the outcome.
        switch (action) {
            case 0:
                // On the first load the field is still null, and there is nothing to destroy.
                if (activity.nativeAd != null) {
                    activity.nativeAdLoader.destroy(activity.nativeAd);
                }
                MaxAd nativeAd = maxAd;
                activity.nativeAd = nativeAd;
                // The container is cleared before the add, so only the newest ad view stays on
                // screen.
                container.removeAllViews();
                container.addView(maxNativeAdView);
                return;
            case 1:
                if (activity.nativeAd != null) {
                    activity.nativeAdLoader.destroy(activity.nativeAd);
                }
                MaxAd nativeAd2 = maxAd;
                activity.nativeAd = nativeAd2;
                container.removeAllViews();
                container.addView(maxNativeAdView);
                return;
            default:
                if (activity.nativeAd != null) {
                    activity.nativeAdLoader.destroy(activity.nativeAd);
                }
                MaxAd nativeAd13 = maxAd;
                activity.nativeAd = nativeAd13;
                container.removeAllViews();
                container.addView(maxNativeAdView);
        }
    }

    /**
     * A failed load leaves the current ad and the container as they were.
     */
    @Override
    public final void onNativeAdLoadFailed(String adUnitId, MaxError error) {
    }
}
