/*
 * Places a loaded AppLovin MAX native ad into a container for the code9 activity. Every branch of
 * the kind switch does the same three things. It destroys the ad held in activity.nativeAd through
 * activity.nativeAdLoader, stores the new ad there, and then clears the container before adding
 * the new view. The container therefore shows a single ad, and only the newest one is kept. Load
 * failures and clicks are ignored.
 */
package app.listeners;

import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.lorlabex.harbourfreighttools.pagescodes.code9;

public final class NativeMaxAdListener extends MaxNativeAdListener {
   public final int kind;
   public final code9 activity;
   public final FrameLayout container;

   public NativeMaxAdListener(code9 activity, FrameLayout container, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.container = container;
   }


   @Override
   public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
      // Captured before the field is overwritten so that the old ad can still be released.
      MaxAd previousAd = this.activity.nativeAd;
      switch (this.kind) {
         case 0: if(previousAd != null) {
               this.activity.nativeAdLoader.destroy(previousAd);
         }

         this.activity.nativeAd = ad;
         // Clearing first keeps a reload from stacking a second ad view in the container.
         this.container.removeAllViews();
         this.container.addView(nativeAdView);
         break;
         case 1: if(previousAd != null) {
               this.activity.nativeAdLoader.destroy(previousAd);
         }

         this.activity.nativeAd = ad;
         this.container.removeAllViews();
         this.container.addView(nativeAdView);
         break;
         default: if(previousAd != null) {
               this.activity.nativeAdLoader.destroy(previousAd);
         }

         this.activity.nativeAd = ad;
         this.container.removeAllViews();
         this.container.addView(nativeAdView);
      }

   }

   @Override
   public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
   }

   @Override
   public void onNativeAdClicked(MaxAd ad) {
   }

}
