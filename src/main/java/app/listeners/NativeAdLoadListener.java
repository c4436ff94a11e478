/*
 * Renders a loaded Google native ad into a container of the code6 activity. The kind given at
 * construction picks the layout: kinds 0 and 1 inflate the same nativemed layout with identical
 * steps, and any other kind inflates nativebig and also binds a MediaView. In every branch the
 * activity's previous googleNativeAd is destroyed and replaced, and the asset views are registered
 * through NativeAdHelper. Each optional asset is either shown with its value or hidden when the ad
 * lacks it, and attachAd finally receives the view, the ad and the container.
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
import com.lorlabex.harbourfreighttools.pagescodes.code6;
import helpers.NativeAdHelper;
import nativeads.NativeAdCallback;

public final class NativeAdLoadListener implements NativeAdCallback {

    /**
     * Selects the layout branch in onNativeAdLoaded: 0 and 1 give the medium layout, and every
     * other value, negatives included, gives the big layout.
     */
    public final int kind;
    public final code6 activity;
    public final FrameLayout container;

    public NativeAdLoadListener(code6 activity, FrameLayout container, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.container = container;
    }

    /**
     * Called for each loaded ad. When an earlier ad is still held in activity.googleNativeAd it is
     * destroyed first, so only the most recent ad stays referenced by the activity.
     */
    @Override
    public void onNativeAdLoaded(NativeAd nativeAdData) {
        // The icon is read once, before the switch, and every branch uses it. A null icon hides
        // the icon view with GONE, which, unlike INVISIBLE, also frees its layout space.
        NativeAdImage icon = nativeAdData.icon;
        switch (kind) {
            case 0: {
                // Destroying the old ad before the field is overwritten matters, because otherwise
                // the earlier ad would lose its reference here without ever being destroyed.
                if (activity.googleNativeAd != null) {
                    activity.googleNativeAd.destroy();
                }

                activity.googleNativeAd = nativeAdData;

                // Inflated with a null parent because the view is placed into the container later,
                // by attachAd.
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.nativemed, null);
                // The body, call-to-action, price, store, star and advertiser views read back
                // below through the adView getters come from this registration step, so it has to
                // run before them.
                NativeAdHelper.setHeadlineBodyCtaIconViews(adView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon);

                // The returned view is cast to TextView and becomes the headline target for the
                // next call.
                TextView headlineView = (TextView) NativeAdHelper.setPriceStarsStoreAdvertiserAndGetHeadline(adView, R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser);

                // The helper binds the headline and returns a value whose null check decides the
                // body: null hides the body view, and otherwise the body text is set on the view
                // the helper makes visible.
                if (NativeAdHelper.bindHeadlineAndGetBody(nativeAdData, headlineView) == null) {
                    // INVISIBLE rather than GONE keeps the empty slot's space, so the rest of the
                    // layout does not shift when an asset is missing.
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) NativeAdHelper.showBodyView(adView, 0)).setText(nativeAdData.getBody());
                }

                if (nativeAdData.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    ((Button) NativeAdHelper.showCallToActionView(adView, 0)).setText(nativeAdData.getCallToAction());
                }

                if (icon == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    NativeAdHelper.showIcon((ImageView) adView.getIconView(), icon.drawable, adView, 0);
                }

                if (nativeAdData.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) NativeAdHelper.showPriceView(adView, 0)).setText(nativeAdData.getPrice());
                }

                if (nativeAdData.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) NativeAdHelper.showStoreView(adView, 0)).setText(nativeAdData.getStore());
                }

                // The star rating is a boxed Double, so null means the ad has no rating; when a
                // value is present the helper draws it into the RatingBar.
                if (nativeAdData.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    NativeAdHelper.showStarRating(nativeAdData, (RatingBar) adView.getStarRatingView(), adView, 0);
                }

                if (nativeAdData.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    NativeAdHelper.showAdvertiser(nativeAdData, (TextView) adView.getAdvertiserView(), adView, 0);
                }

                // Runs after every asset has been bound or hidden, so the view handed over for the
                // container is already fully filled.
                NativeAdHelper.attachAd(adView, nativeAdData, container, adView);
                return;
            }
            // Uses the same steps and layout as kind 0, so a change to one branch has to be copied
            // to the other to keep them alike.
            case 1: {
                if (activity.googleNativeAd != null) {
                    activity.googleNativeAd.destroy();
                }

                activity.googleNativeAd = nativeAdData;

                NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.nativemed, null);
                NativeAdHelper.setHeadlineBodyCtaIconViews(adView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon);

                TextView headlineView = (TextView) NativeAdHelper.setPriceStarsStoreAdvertiserAndGetHeadline(adView, R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser);

                if (NativeAdHelper.bindHeadlineAndGetBody(nativeAdData, headlineView) == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) NativeAdHelper.showBodyView(adView, 0)).setText(nativeAdData.getBody());
                }

                if (nativeAdData.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    ((Button) NativeAdHelper.showCallToActionView(adView, 0)).setText(nativeAdData.getCallToAction());
                }

                if (icon == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    NativeAdHelper.showIcon((ImageView) adView.getIconView(), icon.drawable, adView, 0);
                }

                if (nativeAdData.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) NativeAdHelper.showPriceView(adView, 0)).setText(nativeAdData.getPrice());
                }

                if (nativeAdData.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) NativeAdHelper.showStoreView(adView, 0)).setText(nativeAdData.getStore());
                }

                if (nativeAdData.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    NativeAdHelper.showStarRating(nativeAdData, (RatingBar) adView.getStarRatingView(), adView, 0);
                }

                if (nativeAdData.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    NativeAdHelper.showAdvertiser(nativeAdData, (TextView) adView.getAdvertiserView(), adView, 0);
                }

                NativeAdHelper.attachAd(adView, nativeAdData, container, adView);
                return;
            }
            // The big layout adds a MediaView and registers its views in a different grouping from
            // the medium branches.
            default: {
                if (activity.googleNativeAd != null) {
                    activity.googleNativeAd.destroy();
                }

                activity.googleNativeAd = nativeAdData;

                NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.nativebig, null);
                // The MediaView is looked up in the freshly inflated view and registered together
                // with the headline, body and call to action.
                NativeAdHelper.setMediaHeadlineBodyCtaViews(adView, (MediaView) adView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                NativeAdHelper.setIconPriceStarsStoreViews(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);

                // The advertiser view is registered here, and the returned view is cast to
                // TextView and used as the headline target.
                TextView advertiserView = (TextView) NativeAdHelper.setAdvertiserViewAndGetHeadline(adView, R.id.ad_advertiser);

                // The nested calls run inside out: the headline is bound first, its result feeds
                // the media binding, and that result decides body visibility as it does in the
                // medium branches.
                Object bodyView = NativeAdHelper.bindMediaAndGetBody(nativeAdData, NativeAdHelper.bindHeadlineAndGetMedia(nativeAdData, advertiserView, adView));

                if (bodyView == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) NativeAdHelper.showBodyView(adView, 0)).setText(nativeAdData.getBody());
                }

                if (nativeAdData.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    ((Button) NativeAdHelper.showCallToActionView(adView, 0)).setText(nativeAdData.getCallToAction());
                }

                if (icon == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ImageView iconView = (ImageView) adView.getIconView();
                    NativeAdHelper.showIcon(iconView, icon.drawable, adView, 0);
                }

                if (nativeAdData.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) NativeAdHelper.showPriceView(adView, 0)).setText(nativeAdData.getPrice());
                }

                if (nativeAdData.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) NativeAdHelper.showStoreView(adView, 0)).setText(nativeAdData.getStore());
                }

                if (nativeAdData.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    RatingBar ratingBar = (RatingBar) adView.getStarRatingView();
                    NativeAdHelper.showStarRating(nativeAdData, ratingBar, adView, 0);
                }

                if (nativeAdData.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    NativeAdHelper.showAdvertiser(nativeAdData, (TextView) adView.getAdvertiserView(), adView, 0);
                }

                NativeAdHelper.attachAd(adView, nativeAdData, container, adView);
                return;
            }
        }
    }
}
