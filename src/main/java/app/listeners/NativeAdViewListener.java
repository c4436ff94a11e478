/*
 * Puts AppLovin native ads for a code4 activity into a FrameLayout. Each loaded ad replaces the
 * one the activity held before, and the container is emptied and refilled with the new ad view.
 * Click and load-failure callbacks do nothing. All modes follow the same steps and each ends in
 * break.
 */
package app.listeners;

import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.lorlabex.harbourfreighttools.pagescodes.code4;

public final class NativeAdViewListener extends MaxNativeAdListener {
    public final code4 activity;
    public final FrameLayout container;
    /**
     * Set once in the constructor; 0, 1 and every other value lead to identical handling of a
     * loaded ad.
     */
    public final int mode;

    public NativeAdViewListener(code4 code4, FrameLayout layout, int index) {
        this.mode = index;
        this.activity = code4;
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
            case 0:
                final FrameLayout frameLayout = this.container;
                final code4 main = activity;
                // The old ad is destroyed before nativeAd is overwritten, since losing the
                // reference would leave it alive.
                MaxAd ad11 = main.nativeAd;
                if (ad11 != null) {
                    // Destroying goes through the activity's nativeAdLoader, so that loader has to
                    // be set before any ad can be stored in nativeAd.
                    main.nativeAdLoader.destroy(ad11);
                }
                main.nativeAd = maxAd;
                // Emptying the container first keeps one ad view at a time; without it, each
                // reload would add another child next to the old one.
                frameLayout.removeAllViews();
                frameLayout.addView(view);
                break;
            case 1:
                final FrameLayout frameLayout11 = this.container;
                final code4 main11 = activity;
                MaxAd ad111 = main11.nativeAd;
                if (ad111 != null) {
                    main11.nativeAdLoader.destroy(ad111);
                }
                main11.nativeAd = maxAd;
                frameLayout11.removeAllViews();
                frameLayout11.addView(view);
                break;
            default:
                final FrameLayout frameLayout2 = this.container;
                final code4 main2 = activity;
                MaxAd ad112 = main2.nativeAd;
                if (ad112 != null) {
                    main2.nativeAdLoader.destroy(ad112);
                }
                main2.nativeAd = maxAd;
                frameLayout2.removeAllViews();
                frameLayout2.addView(view);
                break;
        }
    }
}
