/*
 * Places a loaded AppLovin MAX native ad into a code20 activity's container. Every index takes the
 * same path. It destroys the activity's previous native ad through its loader, keeps the new one
 * in nativeAd, then empties the container and adds the new view. Load failures and clicks are
 * ignored.
 */
package app.listeners;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.lorlabex.harbourfreighttools.pagescodes.code20;

public final class NativeBannerAdListener extends MaxNativeAdListener {
    /**
     * index selects a switch branch, but the three branches do identical work, so its value does
     * not change the result.
     */
    public final int index;
    public final code20 activity;
    public final FrameLayout container;

    public NativeBannerAdListener(code20 activity, FrameLayout container, int index) {
        this.index = index;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
        ViewGroup v = container;
        code20 a = activity;

        switch (index) {
            case 0: {
                // nativeAd is one field on the activity, so the ad from the previous load is
                // destroyed here even if it was placed in a different container.
                if (a.nativeAd != null) {
                    a.nativeAdLoader.destroy(a.nativeAd);
                }
                a.nativeAd = ad;
                // Clearing first keeps at most one ad view in this container after each load.
                v.removeAllViews();
                v.addView(nativeAdView);
                break;
            }
            case 1: {
                if (a.nativeAd != null) {
                    a.nativeAdLoader.destroy(a.nativeAd);
                }
                a.nativeAd = ad;
                v.removeAllViews();
                v.addView(nativeAdView);
                break;
            }
            default: {
                if (a.nativeAd != null) {
                    a.nativeAdLoader.destroy(a.nativeAd);
                }
                a.nativeAd = ad;
                v.removeAllViews();
                v.addView(nativeAdView);
                break;
            }
        }
    }

    @Override
    public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
    }

    @Override
    public void onNativeAdClicked(final MaxAd ad) {
    }
}
