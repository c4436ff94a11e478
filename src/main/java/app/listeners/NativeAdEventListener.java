/*
 * Handles AppLovin native ad events for a code2 activity by placing each loaded ad view into the
 * container given at construction. Every mode runs the same steps, so the index only tells
 * instances apart. Clicks and load failures have empty handlers, so after a failed load the
 * container keeps whatever it showed before.
 */
package app.listeners;

import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.lorlabex.harbourfreighttools.pagescodes.code2;

public final class NativeAdEventListener extends MaxNativeAdListener {
    public final code2 activity;
    public final FrameLayout container;
    public final int mode;

    public NativeAdEventListener(code2 code2, FrameLayout layout, int index) {
        this.mode = index;
        this.activity = code2;
        this.container = layout;
    }

    @Override
    public final void onNativeAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onNativeAdLoadFailed(String str, MaxError maxError) {
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView view, MaxAd maxAd) {
        switch (this.mode) {
            case 0: {
                final FrameLayout frameLayout = this.container;
                final code2 screen = this.activity;
                // nativeAd on the activity is shared by every listener built for it. The previous
                // ad is destroyed through the activity's loader before the field takes the new
                // one, so at most one loaded ad is held at a time.
                MaxAd previousAd = screen.nativeAd;
                if (previousAd != null) {
                    screen.nativeAdLoader.destroy(previousAd);
                }
                screen.nativeAd = maxAd;
                // Clearing first leaves the freshly loaded ad view as the container's only child,
                // rather than stacking it on an earlier ad.
                frameLayout.removeAllViews();
                frameLayout.addView(view);
                return;
            }
            case 1: {
                final FrameLayout frameLayout = this.container;
                final code2 screen = this.activity;
                MaxAd previousAd = screen.nativeAd;
                if (previousAd != null) {
                    screen.nativeAdLoader.destroy(previousAd);
                }
                screen.nativeAd = maxAd;
                frameLayout.removeAllViews();
                frameLayout.addView(view);
                return;
            }
            default: {
                final FrameLayout frameLayout = this.container;
                final code2 screen = this.activity;
                MaxAd previousAd = screen.nativeAd;
                if (previousAd != null) {
                    screen.nativeAdLoader.destroy(previousAd);
                }
                screen.nativeAd = maxAd;
                frameLayout.removeAllViews();
                frameLayout.addView(view);
                return;
            }
        }
    }
}
