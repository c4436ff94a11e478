/*
 * Receives native-ad results from the AppLovin MAX loader for a code1 screen and swaps each newly
 * loaded ad into the given FrameLayout. It shares state with the host through host.nativeAd, the
 * ad currently shown, and host.nativeAdLoader, which must already exist when a load completes
 * because it releases the old ad.
 */
package app.listeners;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.lorlabex.harbourfreighttools.pagescodes.code1;

public final class BannerNativeAdListener extends MaxNativeAdListener {
    public final code1 activity;
    public final FrameLayout container;
    /**
     * Set by the creator; every value, including values other than 0 and 1, leads to the same
     * steps.
     */
    public final int variant;

    public BannerNativeAdListener(code1 activity, FrameLayout container, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void onNativeAdClicked(MaxAd maxAd) {
    }

    /**
     * A failed load changes nothing, so the container keeps showing whatever ad it held before;
     * clicks need no handling either.
     */
    @Override
    public final void onNativeAdLoadFailed(String str, MaxError maxError) {
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
        int variant = this.variant;
        ViewGroup viewGroup = this.container;
        MaxAd maxAd2 = maxAd;
        code1 host = this.activity;
        switch (variant) {
            case 0:
                if (host.nativeAd != null) {
                    // The previous ad must be destroyed before nativeAd is reassigned, or it
                    // leaks.
                    host.nativeAdLoader.destroy(host.nativeAd);
                }
                host.nativeAd = maxAd2;
                // Clearing first keeps the container at exactly one child, the new ad view, even
                // after repeated loads.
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
