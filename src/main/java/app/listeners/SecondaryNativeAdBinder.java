/*
 * Fills a Google Mobile Ads native ad into a layout for a code3 activity and places it in the
 * given container. The ad icon is read once, then the variant picks the layout: variants 0 and 1
 * both inflate nativemed, and any other variant inflates nativebig, which also has a MediaView.
 * Each branch destroys the ad the activity held, stores the new one in googleNativeAd, registers
 * the asset views through NativeAdHelper, then fills or hides each asset in turn before the final
 * NativeAdHelper.attachAd call.
 */
package app.listeners;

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
import com.lorlabex.harbourfreighttools.R;
import com.lorlabex.harbourfreighttools.pagescodes.code3;
import helpers.NativeAdHelper;
import nativeads.NativeAdCallback;

public final class SecondaryNativeAdBinder implements NativeAdCallback {

    public final int variant;

    public final code3 activity;

    public final FrameLayout container;

    public SecondaryNativeAdBinder(code3 activity, FrameLayout container, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The icon is read before the switch, so every branch tests and draws the same icon.
        NativeAdImage icon = nativeAd.icon;
        switch (variant) {
            case 0:
                // The old ad is destroyed before the field is overwritten, so the activity never
                // holds two ads at once; on the first load googleNativeAd is null and nothing is
                // destroyed.
                if (activity.googleNativeAd != null) {
                    activity.googleNativeAd.destroy();
                }
                activity.googleNativeAd = nativeAd;
                // The layout is inflated without a parent, so nothing is added to the screen at
                // this point.
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.nativemed, null);
                // These two calls register the view ids for headline, body, call-to-action, icon,
                // price, stars, store and advertiser; the second call's result is used as the
                // headline TextView.
                NativeAdHelper.setHeadlineBodyCtaIconViews(adView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon);
                TextView primaryView = (TextView) NativeAdHelper.setPriceStarsStoreAdvertiserAndGetHeadline(adView, R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser);
                // The String returned here decides the body row: null hides the body view, and any
                // other value shows it with the text of nativeAd.getBody().
                String secondaryView = NativeAdHelper.bindHeadlineAndGetBody(nativeAd, primaryView);
                if (secondaryView == null) {
                    // INVISIBLE keeps the row's space in the layout, so a missing body does not
                    // shift the other assets.
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) NativeAdHelper.showBodyView(adView, 0)).setText(nativeAd.getBody());
                }
                if (nativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    ((Button) NativeAdHelper.showCallToActionView(adView, 0)).setText(nativeAd.getCallToAction());
                }
                // Only the icon uses GONE, so a missing icon frees its space instead of leaving a
                // blank slot as the INVISIBLE assets do.
                if (icon == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    NativeAdHelper.showIcon(((ImageView) adView.getIconView()), icon.drawable, adView, 0);
                }
                // Price, store, star rating and advertiser follow the same rule: a null value
                // hides the view, and a present value shows and fills it.
                if (nativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) NativeAdHelper.showPriceView(adView, 0)).setText(nativeAd.getPrice());
                }
                if (nativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) NativeAdHelper.showStoreView(adView, 0)).setText(nativeAd.getStore());
                }
                // getStarRating returns a Double, so this null check separates a missing rating
                // from a rating of zero.
                if (nativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    NativeAdHelper.showStarRating(nativeAd, ((RatingBar) adView.getStarRatingView()), adView, 0);
                }
                if (nativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    NativeAdHelper.showAdvertiser(nativeAd, ((TextView) adView.getAdvertiserView()), adView, 0);
                }
                // This call runs only after every asset has been filled or hidden, and it is the
                // only step here that receives the container.
                NativeAdHelper.attachAd(adView, nativeAd, container, adView);
                return;
            // Variant 1 repeats variant 0 step for step, with the same nativemed layout and ids.
            case 1:
                if (activity.googleNativeAd != null) {
                    activity.googleNativeAd.destroy();
                }
                activity.googleNativeAd = nativeAd;
                // The locals declared in case 0 are reused here, so only assignments appear.
                adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.nativemed, null);
                NativeAdHelper.setHeadlineBodyCtaIconViews(adView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon);
                primaryView = (TextView) NativeAdHelper.setPriceStarsStoreAdvertiserAndGetHeadline(adView, R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser);
                secondaryView = NativeAdHelper.bindHeadlineAndGetBody(nativeAd, primaryView);
                if (secondaryView == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) NativeAdHelper.showBodyView(adView, 0)).setText(nativeAd.getBody());
                }
                if (nativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    ((Button) NativeAdHelper.showCallToActionView(adView, 0)).setText(nativeAd.getCallToAction());
                }
                if (icon == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    NativeAdHelper.showIcon(((ImageView) adView.getIconView()), icon.drawable, adView, 0);
                }
                if (nativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) NativeAdHelper.showPriceView(adView, 0)).setText(nativeAd.getPrice());
                }
                if (nativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) NativeAdHelper.showStoreView(adView, 0)).setText(nativeAd.getStore());
                }
                if (nativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    NativeAdHelper.showStarRating(nativeAd, ((RatingBar) adView.getStarRatingView()), adView, 0);
                }
                if (nativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    NativeAdHelper.showAdvertiser(nativeAd, ((TextView) adView.getAdvertiserView()), adView, 0);
                }
                NativeAdHelper.attachAd(adView, nativeAd, container, adView);
                return;
            // Any variant other than 0 or 1, negatives included, uses the larger nativebig layout
            // with a media slot.
            default:
                if (activity.googleNativeAd != null) {
                    activity.googleNativeAd.destroy();
                }
                activity.googleNativeAd = nativeAd;
                adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.nativebig, null);
                // The MediaView found here is registered with the headline, body and
                // call-to-action ids; the icon, price, stars, store and advertiser ids follow in
                // the next two calls.
                MediaView mediaView = adView.findViewById(R.id.ad_media);
                NativeAdHelper.setMediaHeadlineBodyCtaViews(adView, mediaView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                NativeAdHelper.setIconPriceStarsStoreViews(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                primaryView = (TextView) NativeAdHelper.setAdvertiserViewAndGetHeadline(adView, R.id.ad_advertiser);
                // mediaView is replaced by this helper's result, and that view, not the one looked
                // up by id, goes on to bindMediaAndGetBody, whose String result drives the body
                // row as in the smaller layout.
                mediaView = NativeAdHelper.bindHeadlineAndGetMedia(nativeAd, primaryView, adView);
                secondaryView = NativeAdHelper.bindMediaAndGetBody(nativeAd, mediaView);
                if (secondaryView == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) NativeAdHelper.showBodyView(adView, 0)).setText(nativeAd.getBody());
                }
                if (nativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    ((Button) NativeAdHelper.showCallToActionView(adView, 0)).setText(nativeAd.getCallToAction());
                }
                // From here on, the assets are filled or hidden exactly as in variants 0 and 1.
                if (icon == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    NativeAdHelper.showIcon(((ImageView) adView.getIconView()), icon.drawable, adView, 0);
                }
                if (nativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) NativeAdHelper.showPriceView(adView, 0)).setText(nativeAd.getPrice());
                }
                if (nativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) NativeAdHelper.showStoreView(adView, 0)).setText(nativeAd.getStore());
                }
                if (nativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    NativeAdHelper.showStarRating(nativeAd, ((RatingBar) adView.getStarRatingView()), adView, 0);
                }
                if (nativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    NativeAdHelper.showAdvertiser(nativeAd, ((TextView) adView.getAdvertiserView()), adView, 0);
                }
                NativeAdHelper.attachAd(adView, nativeAd, container, adView);
                return;
        }
    }
}
