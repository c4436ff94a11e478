/*
 * Receives AppLovin MAX native ad callbacks for a code14 screen and puts each loaded ad view into
 * the container given at construction. The activity's nativeAd field holds the ad currently shown.
 * Its nativeAdLoader releases that ad before the new one takes its place.
 */
package app.listeners;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.lorlabex.harbourfreighttools.pagescodes.code14;

public final class Code14MaxNativeAdListener extends MaxNativeAdListener {
    /**
     * Every value runs the same steps, so it does not change the result.
     */
    public final int type;
    public final code14 activity;
    public final FrameLayout container;

    public Code14MaxNativeAdListener(code14 activity, FrameLayout frameLayout, int i) {
        this.type = i;
        this.activity = activity;
        this.container = frameLayout;
    }

    @Override
    public final void onNativeAdLoaded(final MaxNativeAdView nativeAdView, MaxAd ad) {
        int i = this.type;
        ViewGroup adContainerView = this.container;
        code14 myActivity = this.activity;
        switch (i) {
            case 0:
                // Release the previously shown ad before replacing it
                if (myActivity.nativeAd != null) {
                    // The loader releases the old ad before the field is replaced. On the first
                    // load nativeAd is null and nothing is destroyed.
                    myActivity.nativeAdLoader.destroy(myActivity.nativeAd);
                }
                myActivity.nativeAd = ad;

                // Clearing first keeps exactly one ad view in the container.
                adContainerView.removeAllViews();
                adContainerView.addView(nativeAdView);
                return;
            case 1:
                if (myActivity.nativeAd != null) {
                    myActivity.nativeAdLoader.destroy(myActivity.nativeAd);
                }
                myActivity.nativeAd = ad;
                adContainerView.removeAllViews();
                adContainerView.addView(nativeAdView);
                return;
            default:
                if (myActivity.nativeAd != null) {
                    myActivity.nativeAdLoader.destroy(myActivity.nativeAd);
                }
                myActivity.nativeAd = ad;
                adContainerView.removeAllViews();
                adContainerView.addView(nativeAdView);
                return;
        }
    }

    /**
     * Failures are ignored, so the container and nativeAd keep whatever the last successful load
     * left.
     */
    @Override
    public final void onNativeAdLoadFailed(String adUnitId, MaxError error) {
    }

    /**
     * Clicks need no handling here.
     */
    @Override
    public final void onNativeAdClicked(MaxAd ad) {
    }
}
