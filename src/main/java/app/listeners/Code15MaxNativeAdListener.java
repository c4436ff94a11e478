/*
 * Places a loaded AppLovin native ad into a container on a code15 screen, keeping at most one live
 * ad on the activity. The previous ad is destroyed through nativeAdLoader, the new one is stored
 * in nativeAd, and its view replaces the container's contents. Every mode runs these same steps.
 * Load failures and clicks are ignored.
 */
package app.listeners;

import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.lorlabex.harbourfreighttools.pagescodes.code15;

public final class Code15MaxNativeAdListener extends MaxNativeAdListener {

  public final FrameLayout container;
  public final code15 activity;
  public final int mode;

  public Code15MaxNativeAdListener(code15 ac, FrameLayout v, int i) {
    mode = i;
    activity = ac;
    container = v;
  }

  @Override
  public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd maxAd) {
    switch (mode) {
      case 0: {
        if (activity.nativeAd != null) {
          // Done before nativeAd is overwritten, because once it is replaced the old ad can no
          // longer be reached from here.
          activity.nativeAdLoader.destroy(activity.nativeAd);
        }
        activity.nativeAd = maxAd;
        container.removeAllViews();
        container.addView(nativeAdView);
        return;
      }
      case 1:
      default: {
        if (activity.nativeAd != null) {
          activity.nativeAdLoader.destroy(activity.nativeAd);
        }

        activity.nativeAd = maxAd;
        container.removeAllViews();
        container.addView(nativeAdView);
      }
    }
  }

  @Override
  public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
  }

  @Override
  public void onNativeAdClicked(MaxAd ad) {
  }
}
