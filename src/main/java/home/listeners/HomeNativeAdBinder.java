/*
 * Fills a Google Mobile Ads native ad into a freshly inflated layout and hands it to
 * NativeAdHelper together with the Home screen's FrameLayout. Indices 0 and 1 use the nativemed
 * layout without a media view; every other index uses nativebig, which also registers a media
 * view. In each branch the previous googleNativeAd kept on Home is destroyed and replaced first.
 * Each optional asset is then either shown with its text or hidden when the ad lacks it, and
 * attachAd is called last, once every view has been decided.
 */
package home.listeners;

import helpers.NativeAdHelper;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nativead.NativeAdImage;
import com.google.android.gms.ads.nativead.NativeAd;
import com.lorlabex.harbourfreighttools.Home;
import com.lorlabex.harbourfreighttools.R;
import nativeads.NativeAdCallback;

public final class HomeNativeAdBinder implements NativeAdCallback {

   /**
    * Only distinguishes layouts: 0 and 1 take the medium branch, and anything else, negative
    * included, takes the big one with media.
    */
   public final int index;
   public final Home home;
   public final FrameLayout layout;

   public HomeNativeAdBinder(Home home, FrameLayout layout, int index){
      this.index = index;
      this.home = home;
      this.layout = layout;
   }

   @Override
   public final void onNativeAdLoaded(NativeAd ad) {
      // Read once before the switch and shared by all branches; a null icon collapses the icon
      // view rather than leaving a blank slot.
      NativeAdImage icon = ad.icon;
      switch (index){
         case 0:
            // Destroying first matters because after the assignment below the previous ad's
            // reference on Home is gone, and it could no longer be destroyed through it.
            if(home.googleNativeAd != null){
               home.googleNativeAd.destroy();
            }
            home.googleNativeAd = ad;
            // Inflated with a null parent, so the view is not attached anywhere yet. The layout
            // container is handed over only in the attachAd call at the end. The cast requires the
            // nativemed root to be a NativeAdView.
            NativeAdView nativeAdView = (NativeAdView)home.getLayoutInflater().inflate(R.layout.nativemed, null);
            NativeAdHelper.setHeadlineBodyCtaIconViews(nativeAdView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon);
            // The headline TextView returned by the first helper is passed to the second. A null
            // result from the second helper hides the body view; otherwise the body view is shown
            // and given ad.getBody(). The ids must exist in nativemed for the casts to hold.
            if(NativeAdHelper.bindHeadlineAndGetBody(ad, (TextView)NativeAdHelper.setPriceStarsStoreAdvertiserAndGetHeadline(nativeAdView, R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser)) == null){
               nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
            }else {
               ((TextView)NativeAdHelper.showBodyView(nativeAdView, 0)).setText(ad.getBody());
            }
            // Missing assets use INVISIBLE, which keeps the view's space in the layout so the
            // card's shape does not shift; only the icon uses GONE and gives its space up.
            if(ad.getCallToAction() == null){
               nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
            }else {
               ((Button)NativeAdHelper.showCallToActionView(nativeAdView, 0)).setText(ad.getCallToAction());
            }
            if(icon == null){
               nativeAdView.getIconView().setVisibility(View.GONE);
            }else {
               // The drawable comes from the icon captured before the switch rather than from a
               // fresh read of the ad.
               NativeAdHelper.showIcon((ImageView)nativeAdView.getIconView(), icon.drawable, nativeAdView, 0);
            }
            if(ad.getPrice() == null){
               nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
            }else {
               ((TextView)NativeAdHelper.showPriceView(nativeAdView, 0)).setText(ad.getPrice());
            }
            if(ad.getStore() == null){
               nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
            }else {
               ((TextView)NativeAdHelper.showStoreView(nativeAdView, 0)).setText(ad.getStore());
            }
            // getStarRating returns a Double, so null means the ad has no rating and the RatingBar
            // is hidden; the view must be a RatingBar for the cast.
            if(ad.getStarRating() == null){
               nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
            }else {
               NativeAdHelper.showStarRating(ad, ((RatingBar)nativeAdView.getStarRatingView()), nativeAdView, 0);
            }
            if(ad.getAdvertiser() == null){
               nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
            }else {
               NativeAdHelper.showAdvertiser(ad, ((TextView)nativeAdView.getAdvertiserView()), nativeAdView, 0);
            }

            // Runs after every asset view has been filled or hidden, and layout is passed only
            // here, so nothing reaches the container before this call.
            NativeAdHelper.attachAd(nativeAdView, ad, layout, nativeAdView);

            return;
         // Identical to case 0, including the nativemed layout.
         case 1:
            if(home.googleNativeAd != null){
               home.googleNativeAd.destroy();
            }
            home.googleNativeAd = ad;
            nativeAdView = (NativeAdView)home.getLayoutInflater().inflate(R.layout.nativemed, null);
            NativeAdHelper.setHeadlineBodyCtaIconViews(nativeAdView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon);
            if(NativeAdHelper.bindHeadlineAndGetBody(ad, (TextView)NativeAdHelper.setPriceStarsStoreAdvertiserAndGetHeadline(nativeAdView, R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser)) == null){
               nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
            }else {
               ((TextView)NativeAdHelper.showBodyView(nativeAdView, 0)).setText(ad.getBody());
            }
            if(ad.getCallToAction() == null){
               nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
            }else {
               ((Button)NativeAdHelper.showCallToActionView(nativeAdView, 0)).setText(ad.getCallToAction());
            }
            if(icon == null){
               nativeAdView.getIconView().setVisibility(View.GONE);
            }else {
               NativeAdHelper.showIcon((ImageView)nativeAdView.getIconView(), icon.drawable, nativeAdView, 0);
            }
            if(ad.getPrice() == null){
               nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
            }else {
               ((TextView)NativeAdHelper.showPriceView(nativeAdView, 0)).setText(ad.getPrice());
            }
            if(ad.getStore() == null){
               nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
            }else {
               ((TextView)NativeAdHelper.showStoreView(nativeAdView, 0)).setText(ad.getStore());
            }
            if(ad.getStarRating() == null){
               nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
            }else {
               NativeAdHelper.showStarRating(ad, ((RatingBar)nativeAdView.getStarRatingView()), nativeAdView, 0);
            }
            if(ad.getAdvertiser() == null){
               nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
            }else {
               NativeAdHelper.showAdvertiser(ad, ((TextView)nativeAdView.getAdvertiserView()), nativeAdView, 0);
            }

            NativeAdHelper.attachAd(nativeAdView, ad, layout, nativeAdView);

            return;
         // Every other index uses the nativebig layout. It adds an ad_media MediaView registered
         // alongside the headline, body and call to action, and the icon, price, stars and store
         // views are set in a separate call.
         default:
            if(home.googleNativeAd != null){
               home.googleNativeAd.destroy();
            }
            home.googleNativeAd = ad;
            nativeAdView = (NativeAdView)home.getLayoutInflater().inflate(R.layout.nativebig, null);
            NativeAdHelper.setMediaHeadlineBodyCtaViews(nativeAdView, (MediaView)nativeAdView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
            NativeAdHelper.setIconPriceStarsStoreViews(nativeAdView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
            // The helpers chain: the advertiser setter yields the headline view, the ad and that
            // view yield the media value, and a null result from bindMediaAndGetBody hides the
            // body exactly as in the medium branches.
            if(NativeAdHelper.bindMediaAndGetBody(ad, NativeAdHelper.bindHeadlineAndGetMedia(ad, (TextView)NativeAdHelper.setAdvertiserViewAndGetHeadline(nativeAdView, R.id.ad_advertiser), nativeAdView)) == null){
               nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
            }else {
               ((TextView)NativeAdHelper.showBodyView(nativeAdView, 0)).setText(ad.getBody());
            }
            if(ad.getCallToAction() == null){
               nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
            }else {
               ((Button)NativeAdHelper.showCallToActionView(nativeAdView, 0)).setText(ad.getCallToAction());
            }
            if(icon == null){
               nativeAdView.getIconView().setVisibility(View.GONE);
            }else {
               NativeAdHelper.showIcon((ImageView)nativeAdView.getIconView(), icon.drawable, nativeAdView, 0);
            }
            if(ad.getPrice() == null){
               nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
            }else {
               ((TextView)NativeAdHelper.showPriceView(nativeAdView, 0)).setText(ad.getPrice());
            }
            if(ad.getStore() == null){
               nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
            }else {
               ((TextView)NativeAdHelper.showStoreView(nativeAdView, 0)).setText(ad.getStore());
            }
            if(ad.getStarRating() == null){
               nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
            }else {
               NativeAdHelper.showStarRating(ad, ((RatingBar)nativeAdView.getStarRatingView()), nativeAdView, 0);
            }
            if(ad.getAdvertiser() == null){
               nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
            }else {
               NativeAdHelper.showAdvertiser(ad, ((TextView)nativeAdView.getAdvertiserView()), nativeAdView, 0);
            }

            NativeAdHelper.attachAd(nativeAdView, ad, layout, nativeAdView);

      }
   }
}
