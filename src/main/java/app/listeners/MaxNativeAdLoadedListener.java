/*
 * Handles AppLovin MAX native ad callbacks for code11, sharing activity.nativeAd and
 * activity.nativeAdLoader as state with the activity. The three mode branches are identical, so
 * mode does not change behavior; only the loaded callback acts, while load failures and clicks are
 * ignored.
 */
package app.listeners;

import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.lorlabex.harbourfreighttools.pagescodes.code11;

// ═══════════════════════════════════════════════════════════
//  code11 AppLovin native ad loaded handler
//  — the last loaded ad replaces the displayed one.
// ═══════════════════════════════════════════════════════════

public final class MaxNativeAdLoadedListener extends MaxNativeAdListener {
    /**
     * Stored, but every value leads to the same swap.
     */
    public final int mode;
    public final code11     activity;
    public final FrameLayout container;

    public MaxNativeAdLoadedListener(code11 outer, FrameLayout container, int mode) {
        this.mode = mode;
        activity = outer;
        this.container = container;
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        switch (mode) {
            case 0: { // swap displayed ad
                // The previous ad is destroyed through activity.nativeAdLoader before the
                // reference is replaced; the call is skipped when nothing has loaded yet.
                MaxAd prevAd = activity.nativeAd;
                if (prevAd != null) {
                    activity.nativeAdLoader.destroy(prevAd);
                }
                activity.nativeAd = ad;
                // Clearing first keeps earlier ad views out of the container, so repeated loads
                // leave a single ad view from this path.
                container.removeAllViews();
                container.addView(nativeAdView);
                break;
            }
            case 1: { // swap displayed ad
                MaxAd prevAd = activity.nativeAd;
                if (prevAd != null) {
                    activity.nativeAdLoader.destroy(prevAd);
                }
                activity.nativeAd = ad;
                container.removeAllViews();
                container.addView(nativeAdView);
                break;
            }
            default: { // swap displayed ad
                MaxAd prevAd = activity.nativeAd;
                if (prevAd != null) {
                    activity.nativeAdLoader.destroy(prevAd);
                }
                activity.nativeAd = ad;
                container.removeAllViews();
                container.addView(nativeAdView);
                break;
            }
        }
    }

    /**
     * No retry or fallback: after a failure, whatever ad was shown stays in place.
     */
    @Override
    public final void onNativeAdLoadFailed(String adUnitId, MaxError code) {
    }

    @Override
    public final void onNativeAdClicked(MaxAd ad) {
    }
}
