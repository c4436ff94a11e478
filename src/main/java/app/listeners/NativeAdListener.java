/*
 * Places AppLovin native ads for a code10 activity into a given FrameLayout. Each successful load
 * replaces both the activity's stored ad and the container's contents. Clicks and load failures
 * are ignored, so a failed load changes nothing on screen. The mode index leads to identical steps
 * in every branch.
 */
package app.listeners;

import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.lorlabex.harbourfreighttools.pagescodes.code10;

public final class NativeAdListener extends MaxNativeAdListener {
    public final code10 activity;
    public final FrameLayout container;
    public final int mode;

    public NativeAdListener(code10 code10, FrameLayout layout, int index) {
        this.mode = index;
        this.activity = code10;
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
                final code10 screen = this.activity;
                // Because the activity holds a single nativeAd field, a new load first destroys
                // the old ad through nativeAdLoader. That loader must therefore exist whenever an
                // ad is already stored.
                MaxAd previousAd = screen.nativeAd;
                if (previousAd != null) {
                    screen.nativeAdLoader.destroy(previousAd);
                }
                screen.nativeAd = maxAd;
                // removeAllViews before addView means repeated loads swap the view in place; for
                // example, a third load still leaves exactly one child.
                frameLayout.removeAllViews();
                frameLayout.addView(view);
                return;
            }
            case 1: {
                final FrameLayout frameLayout = this.container;
                final code10 screen = this.activity;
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
                final code10 screen = this.activity;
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
