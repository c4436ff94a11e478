/*
 * Binds a loaded Google native ad into an inflated NativeAdView for a code13 activity and puts
 * that view into a container. Each load first destroys the ad the activity held and stores the new
 * one in googleNativeAd, so the activity keeps only the latest ad. The layout's child views are
 * then registered through NativeAdHelper, each optional asset is either filled and shown or
 * hidden, and attachAd places the finished view last. Kinds 0 and 1 run identical code; the
 * default kind also registers a MediaView and binds media content.
 */
package app.listeners;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import helpers.NativeAdHelper;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nativead.NativeAdImage;
import com.google.android.gms.ads.nativead.NativeAd;
import com.lorlabex.harbourfreighttools.R;
import com.lorlabex.harbourfreighttools.pagescodes.code13;
import nativeads.NativeAdCallback;

// Fills a native ad layout and shows it in the container: kinds 0 and 1 use the medium layout, any other kind the big one.
public final class NativeAdRenderer implements NativeAdCallback {
    /**
     * Chooses the branch in onNativeAdLoaded; 0 and 1 give the same result.
     */
    public final int kind;
    /**
     * Holds googleNativeAd, the one native ad this renderer keeps alive between loads.
     */
    public final code13 activity;
    /**
     * Receives the finished ad view only at the very end, through attachAd.
     */
    public final FrameLayout container;

    public NativeAdRenderer(code13 activity, FrameLayout container, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.container = container;
    }

    @Override // nativeads.NativeAdCallback
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Read once before the switch; a null icon means the ad has no icon asset, and the icon
        // view is then removed from the layout.
        NativeAdImage icon = nativeAd.icon;
        int kind = this.kind;
        FrameLayout container = this.container;
        code13 activity = this.activity;
        switch(kind) {
            case 0: {
                // Destroy the previous ad before its reference is replaced; on the first load the
                // field is null and this is skipped.
                if(activity.googleNativeAd != null) {
                    activity.googleNativeAd.destroy();
                }

                activity.googleNativeAd = nativeAd;
                // Inflated with no parent because the view is attached to the container only after
                // every asset is bound.
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.nativemed, null);
                // These views must be registered first, since the getBodyView, getCallToActionView
                // and getIconView calls below return what was registered on the NativeAdView.
                NativeAdHelper.setHeadlineBodyCtaIconViews(adView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon);
                // The nested calls register price, stars, store and advertiser views and return
                // the headline view; that headline is then filled and the body is returned, and a
                // null body hides the body view.
                if(NativeAdHelper.bindHeadlineAndGetBody(nativeAd, ((TextView)NativeAdHelper.setPriceStarsStoreAdvertiserAndGetHeadline(adView, R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser))) == null) {
                    // Visibility 4 is INVISIBLE, so a missing text asset keeps its space and the
                    // layout does not shift.
                    adView.getBodyView().setVisibility(4);
                }
                else {
                    ((TextView)NativeAdHelper.showBodyView(adView, 0)).setText(nativeAd.getBody());
                }

                if(nativeAd.getCallToAction() == null) {
                    // A missing call-to-action leaves its button invisible but still taking space.
                    adView.getCallToActionView().setVisibility(4);
                }
                else {
                    ((Button)NativeAdHelper.showCallToActionView(adView, 0)).setText(nativeAd.getCallToAction());
                }

                if(icon == null) {
                    // Visibility 8 is GONE, so unlike the text assets a missing icon collapses and
                    // gives up its space.
                    adView.getIconView().setVisibility(8);
                }
                else {
                    // The icon's drawable is set and the view shown with visibility 0 (VISIBLE).
                    NativeAdHelper.showIcon((ImageView)adView.getIconView(), icon.drawable, adView, 0);
                }

                if(nativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(4);
                }
                else {
                    ((TextView)NativeAdHelper.showPriceView(adView, 0)).setText(nativeAd.getPrice());
                }

                if(nativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(4);
                }
                else {
                    ((TextView)NativeAdHelper.showStoreView(adView, 0)).setText(nativeAd.getStore());
                }

                // The star rating is an object value, so null means the ad carries no rating
                // rather than a rating of zero.
                if(nativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(4);
                }
                else {
                    NativeAdHelper.showStarRating(nativeAd, (RatingBar)adView.getStarRatingView(), adView, 0);
                }

                if(nativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(4);
                }
                else {
                    NativeAdHelper.showAdvertiser(nativeAd, (TextView)adView.getAdvertiserView(), adView, 0);
                }

                // Attaching comes after every asset is bound, so the container never shows a
                // half-filled ad.
                NativeAdHelper.attachAd(adView, nativeAd, container, adView);
                return;
            }
            // Same steps as kind 0, using the medium layout.
            case 1: {
                if(activity.googleNativeAd != null) {
                    activity.googleNativeAd.destroy();
                }

                activity.googleNativeAd = nativeAd;
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.nativemed, null);
                NativeAdHelper.setHeadlineBodyCtaIconViews(adView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon);
                if(NativeAdHelper.bindHeadlineAndGetBody(nativeAd, ((TextView)NativeAdHelper.setPriceStarsStoreAdvertiserAndGetHeadline(adView, R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser))) == null) {
                    adView.getBodyView().setVisibility(4);
                }
                else {
                    ((TextView)NativeAdHelper.showBodyView(adView, 0)).setText(nativeAd.getBody());
                }

                if(nativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(4);
                }
                else {
                    ((Button)NativeAdHelper.showCallToActionView(adView, 0)).setText(nativeAd.getCallToAction());
                }

                if(icon == null) {
                    adView.getIconView().setVisibility(8);
                }
                else {
                    NativeAdHelper.showIcon((ImageView)adView.getIconView(), icon.drawable, adView, 0);
                }

                if(nativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(4);
                }
                else {
                    ((TextView)NativeAdHelper.showPriceView(adView, 0)).setText(nativeAd.getPrice());
                }

                if(nativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(4);
                }
                else {
                    ((TextView)NativeAdHelper.showStoreView(adView, 0)).setText(nativeAd.getStore());
                }

                if(nativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(4);
                }
                else {
                    NativeAdHelper.showStarRating(nativeAd, (RatingBar)adView.getStarRatingView(), adView, 0);
                }

                if(nativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(4);
                }
                else {
                    NativeAdHelper.showAdvertiser(nativeAd, (TextView)adView.getAdvertiserView(), adView, 0);
                }

                NativeAdHelper.attachAd(adView, nativeAd, container, adView);
                return;
            }
            // Uses the big layout, which adds a media view and registers its views in a different
            // grouping.
            default: {
                if(activity.googleNativeAd != null) {
                    activity.googleNativeAd.destroy();
                }

                activity.googleNativeAd = nativeAd;
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.nativebig, null);
                // The MediaView is looked up in the freshly inflated layout and registered
                // together with the headline, body and call-to-action views.
                NativeAdHelper.setMediaHeadlineBodyCtaViews(adView, ((MediaView)adView.findViewById(R.id.ad_media)), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                // Icon, price, stars and store are registered here because this layout's first
                // helper call did not cover them.
                NativeAdHelper.setIconPriceStarsStoreViews(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                // Read from the inside out: the advertiser view is registered and the headline
                // view returned, the headline is filled and the media view returned, the media
                // content is bound and the body returned; a null body hides the body view.
                if(NativeAdHelper.bindMediaAndGetBody(nativeAd, NativeAdHelper.bindHeadlineAndGetMedia(nativeAd, ((TextView)NativeAdHelper.setAdvertiserViewAndGetHeadline(adView, R.id.ad_advertiser)), adView)) == null) {
                    adView.getBodyView().setVisibility(4);
                }
                else {
                    ((TextView)NativeAdHelper.showBodyView(adView, 0)).setText(nativeAd.getBody());
                }

                if(nativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(4);
                }
                else {
                    ((Button)NativeAdHelper.showCallToActionView(adView, 0)).setText(nativeAd.getCallToAction());
                }

                if(icon == null) {
                    // As in the medium layouts, a missing icon is GONE while other missing assets
                    // stay INVISIBLE.
                    adView.getIconView().setVisibility(8);
                }
                else {
                    NativeAdHelper.showIcon((ImageView)adView.getIconView(), icon.drawable, adView, 0);
                }

                if(nativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(4);
                }
                else {
                    ((TextView)NativeAdHelper.showPriceView(adView, 0)).setText(nativeAd.getPrice());
                }

                if(nativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(4);
                }
                else {
                    ((TextView)NativeAdHelper.showStoreView(adView, 0)).setText(nativeAd.getStore());
                }

                if(nativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(4);
                }
                else {
                    NativeAdHelper.showStarRating(nativeAd, (RatingBar)adView.getStarRatingView(), adView, 0);
                }

                if(nativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(4);
                }
                else {
                    NativeAdHelper.showAdvertiser(nativeAd, (TextView)adView.getAdvertiserView(), adView, 0);
                }

                // Final step for the big layout, again only after all assets are bound.
                NativeAdHelper.attachAd(adView, nativeAd, container, adView);
                return;
            }
        }
    }
}
