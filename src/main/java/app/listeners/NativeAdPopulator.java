/*
 * Fills a Google native ad view for a code9 screen when an ad loads and places it in the given
 * container. Each load first destroys the ad the activity held and stores the new one. It then
 * inflates a layout and registers the asset views by id. Each optional asset is shown or hidden
 * depending on whether the ad supplies it, and the ad is attached last. Modes 0 and 1 use the
 * medium layout; any other mode uses the big layout with a media view.
 */
package app.listeners;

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
import com.lorlabex.harbourfreighttools.pagescodes.code9;

import helpers.NativeAdHelper;

import nativeads.NativeAdCallback;
import nativeads.NativeAdHolder;

public final class NativeAdPopulator implements NativeAdCallback {
    public final code9 activity;
    public final FrameLayout container;
    public final int mode;

    public NativeAdPopulator(code9 activity, FrameLayout frameLayout, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.container = frameLayout;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd unifiedNativeAd) {
        NativeAdView unifiedNativeAdView;
        // The icon is read once before the switch and checked by every branch.
        NativeAdImage nativeAdImage = unifiedNativeAd.icon;
        switch (this.mode) {
            case 0:
                // The previous ad is destroyed before the field is overwritten, so the activity
                // keeps only the newest ad.
                NativeAdHolder unifiedNativeAd2 = this.activity.googleNativeAd;
                if (unifiedNativeAd2 != null) {
                    unifiedNativeAd2.destroy();
                }
                this.activity.googleNativeAd = unifiedNativeAd;
                // Inflated with no parent; the view joins the container only at attachAd.
                unifiedNativeAdView = (NativeAdView) this.activity.getLayoutInflater().inflate(R.layout.nativemed, null);
                NativeAdHelper.setHeadlineBodyCtaIconViews(unifiedNativeAdView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon);
                // The inner call registers the price, stars, store and advertiser views and
                // returns the headline view, which is then bound to the ad. A null result sets the
                // body view to 4 (INVISIBLE), which hides it but keeps its space.
                if (NativeAdHelper.bindHeadlineAndGetBody(unifiedNativeAd, (TextView) NativeAdHelper.setPriceStarsStoreAdvertiserAndGetHeadline(unifiedNativeAdView, R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser)) == null) {
                    unifiedNativeAdView.getBodyView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showBodyView(unifiedNativeAdView, 0)).setText(unifiedNativeAd.getBody());
                }
                // Without call-to-action text the button is hidden but still takes up space.
                if (unifiedNativeAd.getCallToAction() == null) {
                    unifiedNativeAdView.getCallToActionView().setVisibility(4);
                } else {
                    ((Button) NativeAdHelper.showCallToActionView(unifiedNativeAdView, 0)).setText(unifiedNativeAd.getCallToAction());
                }
                // The icon uses 8 (GONE) rather than 4, so a missing icon frees its space for
                // nearby views.
                if (nativeAdImage == null) {
                    unifiedNativeAdView.getIconView().setVisibility(8);
                } else {
                    NativeAdHelper.showIcon((ImageView) unifiedNativeAdView.getIconView(), nativeAdImage.drawable, unifiedNativeAdView, 0);
                }
                // Price, store, star rating and advertiser follow the same rule: a null value
                // hides the view with 4, otherwise a helper shows the view and fills it from the
                // ad.
                if (unifiedNativeAd.getPrice() == null) {
                    unifiedNativeAdView.getPriceView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showPriceView(unifiedNativeAdView, 0)).setText(unifiedNativeAd.getPrice());
                }
                if (unifiedNativeAd.getStore() == null) {
                    unifiedNativeAdView.getStoreView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showStoreView(unifiedNativeAdView, 0)).setText(unifiedNativeAd.getStore());
                }
                if (unifiedNativeAd.getStarRating() == null) {
                    unifiedNativeAdView.getStarRatingView().setVisibility(4);
                } else {
                    // The stars view is cast to RatingBar, so if the view with that id in
                    // nativemed is not a RatingBar, this line throws a ClassCastException.
                    NativeAdHelper.showStarRating(unifiedNativeAd, (RatingBar) unifiedNativeAdView.getStarRatingView(), unifiedNativeAdView, 0);
                }
                if (unifiedNativeAd.getAdvertiser() == null) {
                    unifiedNativeAdView.getAdvertiserView().setVisibility(4);
                } else {
                    NativeAdHelper.showAdvertiser(unifiedNativeAd, (TextView) unifiedNativeAdView.getAdvertiserView(), unifiedNativeAdView, 0);
                }
                // attachAd runs after every asset view is registered and filled, so the ad is
                // attached to a fully prepared view.
                NativeAdHelper.attachAd(unifiedNativeAdView, unifiedNativeAd, this.container, unifiedNativeAdView);
                break;
            // Mode 1 repeats mode 0 step by step with the same medium layout.
            case 1:
                NativeAdHolder unifiedNativeAd3 = this.activity.googleNativeAd;
                if (unifiedNativeAd3 != null) {
                    unifiedNativeAd3.destroy();
                }
                this.activity.googleNativeAd = unifiedNativeAd;
                // A new view is inflated on every load rather than reusing an earlier one.
                unifiedNativeAdView = (NativeAdView) this.activity.getLayoutInflater().inflate(R.layout.nativemed, null);
                NativeAdHelper.setHeadlineBodyCtaIconViews(unifiedNativeAdView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon);
                // As in mode 0, a null result from the headline binding hides the body.
                if (NativeAdHelper.bindHeadlineAndGetBody(unifiedNativeAd, (TextView) NativeAdHelper.setPriceStarsStoreAdvertiserAndGetHeadline(unifiedNativeAdView, R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser)) == null) {
                    unifiedNativeAdView.getBodyView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showBodyView(unifiedNativeAdView, 0)).setText(unifiedNativeAd.getBody());
                }
                if (unifiedNativeAd.getCallToAction() == null) {
                    unifiedNativeAdView.getCallToActionView().setVisibility(4);
                } else {
                    ((Button) NativeAdHelper.showCallToActionView(unifiedNativeAdView, 0)).setText(unifiedNativeAd.getCallToAction());
                }
                // The icon is hidden with 8 (GONE) here too, unlike the other optional assets.
                if (nativeAdImage == null) {
                    unifiedNativeAdView.getIconView().setVisibility(8);
                } else {
                    NativeAdHelper.showIcon((ImageView) unifiedNativeAdView.getIconView(), nativeAdImage.drawable, unifiedNativeAdView, 0);
                }
                if (unifiedNativeAd.getPrice() == null) {
                    unifiedNativeAdView.getPriceView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showPriceView(unifiedNativeAdView, 0)).setText(unifiedNativeAd.getPrice());
                }
                if (unifiedNativeAd.getStore() == null) {
                    unifiedNativeAdView.getStoreView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showStoreView(unifiedNativeAdView, 0)).setText(unifiedNativeAd.getStore());
                }
                if (unifiedNativeAd.getStarRating() == null) {
                    unifiedNativeAdView.getStarRatingView().setVisibility(4);
                } else {
                    NativeAdHelper.showStarRating(unifiedNativeAd, (RatingBar) unifiedNativeAdView.getStarRatingView(), unifiedNativeAdView, 0);
                }
                if (unifiedNativeAd.getAdvertiser() == null) {
                    unifiedNativeAdView.getAdvertiserView().setVisibility(4);
                } else {
                    NativeAdHelper.showAdvertiser(unifiedNativeAd, (TextView) unifiedNativeAdView.getAdvertiserView(), unifiedNativeAdView, 0);
                }
                // The medium view is attached last, after its assets are filled.
                NativeAdHelper.attachAd(unifiedNativeAdView, unifiedNativeAd, this.container, unifiedNativeAdView);
                break;
            default:
                // Any mode other than 0 or 1 also releases the held ad first and then builds the
                // larger layout.
                NativeAdHolder unifiedNativeAd4 = this.activity.googleNativeAd;
                if (unifiedNativeAd4 != null) {
                    unifiedNativeAd4.destroy();
                }
                this.activity.googleNativeAd = unifiedNativeAd;
                // nativebig is the only layout here with an ad_media view, which shows the ad's
                // image or video.
                NativeAdView adView = (NativeAdView) this.activity.getLayoutInflater().inflate(R.layout.nativebig, null);

                // Views are registered in two groups: first media, headline, body and call to
                // action, then icon, price, stars and store. The advertiser view is registered
                // inside the next call.
                NativeAdHelper.setMediaHeadlineBodyCtaViews(adView, (MediaView) adView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                NativeAdHelper.setIconPriceStarsStoreViews(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                // Three nested calls run innermost first. The first registers the advertiser view
                // and returns the headline view; the second binds the headline and returns the
                // media view; the third binds the media and returns the body. A null body hides
                // the body view with 4.
                if (NativeAdHelper.bindMediaAndGetBody(unifiedNativeAd, NativeAdHelper.bindHeadlineAndGetMedia(unifiedNativeAd, (TextView) NativeAdHelper.setAdvertiserViewAndGetHeadline(adView, R.id.ad_advertiser), adView)) == null) {
                    adView.getBodyView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showBodyView(adView, 0)).setText(unifiedNativeAd.getBody());
                }
                if (unifiedNativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(4);
                } else {
                    ((Button) NativeAdHelper.showCallToActionView(adView, 0)).setText(unifiedNativeAd.getCallToAction());
                }
                // The icon again collapses with 8 when the ad has none.
                if (nativeAdImage == null) {
                    adView.getIconView().setVisibility(8);
                } else {
                    NativeAdHelper.showIcon((ImageView) adView.getIconView(), nativeAdImage.drawable, adView, 0);
                }
                if (unifiedNativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showPriceView(adView, 0)).setText(unifiedNativeAd.getPrice());
                }
                if (unifiedNativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showStoreView(adView, 0)).setText(unifiedNativeAd.getStore());
                }
                // The rating goes to the helper only when it is present; a null rating hides the
                // stars view.
                if (unifiedNativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(4);
                } else {
                    NativeAdHelper.showStarRating(unifiedNativeAd, (RatingBar) adView.getStarRatingView(), adView, 0);
                }
                if (unifiedNativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(4);
                } else {
                    NativeAdHelper.showAdvertiser(unifiedNativeAd, (TextView) adView.getAdvertiserView(), adView, 0);
                }
                // The big view is attached to the container only after every asset is set.
                NativeAdHelper.attachAd(adView, unifiedNativeAd, this.container, adView);
                break;
        }
    }
}
