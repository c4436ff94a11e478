/*
 * Receives AppLovin MAX native ad load callbacks for the Home screen and swaps the newly loaded ad
 * view into a given FrameLayout, releasing the ad it replaces through Home's nativeAdLoader. Every
 * index takes the same path, so the index has no effect on the result.
 */
package home.listeners;

import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.lorlabex.harbourfreighttools.Home;

public final class HomeMaxNativeAdListener extends MaxNativeAdListener {

   public final int index;
   public final Home home;
   public final FrameLayout layout;

   public HomeMaxNativeAdListener(Home home, FrameLayout layout, int index){
      this.index = index;
      this.home = home;
      this.layout = layout;
   }

   @Override
   public final void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd ad) {
      // The previous ad is destroyed before home.nativeAd is overwritten, because after the
      // assignment the old reference is gone. removeAllViews runs before addView so the container
      // holds only the new ad view.
      switch (index){
         case 0:
            if(home.nativeAd != null){
               home.nativeAdLoader.destroy(home.nativeAd);
            }
            home.nativeAd = ad;
            layout.removeAllViews();
            layout.addView(maxNativeAdView);
            return;
         case 1:
            if(home.nativeAd != null){
               home.nativeAdLoader.destroy(home.nativeAd);
            }
            home.nativeAd = ad;
            layout.removeAllViews();
            layout.addView(maxNativeAdView);
            return;
         case 2:
            if(home.nativeAd != null){
               home.nativeAdLoader.destroy(home.nativeAd);
            }
            home.nativeAd = ad;
            layout.removeAllViews();
            layout.addView(maxNativeAdView);
            return;
         default:
            if(home.nativeAd != null){
               home.nativeAdLoader.destroy(home.nativeAd);
            }
            home.nativeAd = ad;
            layout.removeAllViews();
            layout.addView(maxNativeAdView);
      }
   }

   /**
    * Empty: a failed load leaves the layout and home.nativeAd as they were, so the last shown ad
    * stays in place.
    */
   @Override
   public final void onNativeAdLoadFailed(String adUnitId, MaxError error) {
   }

   @Override
   public final void onNativeAdClicked(MaxAd ad) {
   }
}
