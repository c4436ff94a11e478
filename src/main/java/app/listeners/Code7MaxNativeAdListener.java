/*
 * Receives AppLovin MAX native ad callbacks for the code7 screen and keeps only the newest loaded
 * ad on display. On each load it releases the ad stored in the activity's nativeAd field through
 * the activity's nativeAdLoader, records the new ad in that field and replaces the container's
 * contents with the new ad view. Clicks and load failures are ignored.
 */
package app.listeners;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.lorlabex.harbourfreighttools.pagescodes.code7;

public final class Code7MaxNativeAdListener extends MaxNativeAdListener {
    public final code7 owner;
    public final FrameLayout container;
    /**
     * Every variant value runs the same loaded-ad steps, so it does not change behaviour.
     */
    public final int variant;

    public Code7MaxNativeAdListener(code7 owner, FrameLayout container, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.container = container;
    }

    @Override
    public final void onNativeAdClicked(final MaxAd ad) {
    }

    @Override
    public final void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
    }

    @Override
    public final void onNativeAdLoaded(final MaxNativeAdView ads, final MaxAd ad) {
        int variant = this.variant;
        ViewGroup container = this.container;
        code7 page = this.owner;

        switch (variant) {
            case 0: {
                MaxAd previousAd = page.nativeAd;
                // On the first load nativeAd is null and nothing is destroyed; on later loads the
                // old ad is destroyed before its reference is overwritten and lost.
                if (previousAd != null) {
                    MaxNativeAdLoader nativeAdLoader = page.nativeAdLoader;
                    nativeAdLoader.destroy(previousAd);
                }
                page.nativeAd = ad;
                // Clearing first leaves only the new ad view in the container; adding without it
                // would stack one view per load.
                container.removeAllViews();
                container.addView(ads);
                return;
            }

            case 1: {
                MaxAd previousAd = page.nativeAd;
                if (previousAd != null) {
                    MaxNativeAdLoader nativeAdLoader = page.nativeAdLoader;
                    nativeAdLoader.destroy(previousAd);
                }
                page.nativeAd = ad;
                container.removeAllViews();
                container.addView(ads);
                return;
            }

            default: {
                MaxAd previousAd = page.nativeAd;
                if (previousAd != null) {
                    MaxNativeAdLoader nativeAdLoader = page.nativeAdLoader;
                    nativeAdLoader.destroy(previousAd);
                }
                page.nativeAd = ad;
                container.removeAllViews();
                container.addView(ads);
                return;
            }
        }
    }
}
