/*
 * Handles AppLovin MAX native ad callbacks for a code17 page and places each loaded ad view in a
 * container. On a load, the MaxAd held in the owner's nativeAd is destroyed through the owner's
 * nativeAdLoader and replaced by the new one. The container is then emptied and given the new
 * view. All modes perform the same load steps, and the click and load-failure callbacks return
 * without acting in every mode.
 */
package app.listeners;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.lorlabex.harbourfreighttools.pagescodes.code17;

public final class Code17MaxNativeAdListener extends MaxNativeAdListener {
    public final int mode;
    public final code17 owner;
    public final FrameLayout container;

    public Code17MaxNativeAdListener(code17 owner, FrameLayout container, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.container = container;
    }

    @Override // com.applovin.mediation.nativeAds.MaxNativeAdListener
    public final void onNativeAdClicked(MaxAd maxAd) {
        switch (this.mode) {
            default:
                return;
        }
    }

    @Override // com.applovin.mediation.nativeAds.MaxNativeAdListener
    public final void onNativeAdLoadFailed(String str, MaxError maxError) {
        // A failed load changes nothing, so the previously shown ad and its view stay in the
        // container.
        switch (this.mode) {
            default:
                return;
        }
    }

    @Override // com.applovin.mediation.nativeAds.MaxNativeAdListener
    public final void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
        int i = this.mode;
        ViewGroup viewGroup = this.container;
        code17 code17Var = this.owner;
        switch (i) {
            case 0:
                // Destroying the previous ad through the same loader before nativeAd is
                // overwritten releases it; on the first load the field is null and this step is
                // skipped.
                MaxAd maxAd2 = code17Var.nativeAd;
                if (maxAd2 != null) {
                    code17Var.nativeAdLoader.destroy(maxAd2);
                }
                code17Var.nativeAd = maxAd;
                // Emptying the container first keeps at most one ad view in it; without this step
                // each reload would add another view beside the old one.
                viewGroup.removeAllViews();
                viewGroup.addView(maxNativeAdView);
                return;
            case 1:
                MaxAd maxAd3 = code17Var.nativeAd;
                if (maxAd3 != null) {
                    code17Var.nativeAdLoader.destroy(maxAd3);
                }
                code17Var.nativeAd = maxAd;
                viewGroup.removeAllViews();
                viewGroup.addView(maxNativeAdView);
                return;
            default:
                MaxAd maxAd4 = code17Var.nativeAd;
                if (maxAd4 != null) {
                    code17Var.nativeAdLoader.destroy(maxAd4);
                }
        code17Var.nativeAd = maxAd;
        viewGroup.removeAllViews();
        viewGroup.addView(maxNativeAdView);
                return;
        }
    }
}
