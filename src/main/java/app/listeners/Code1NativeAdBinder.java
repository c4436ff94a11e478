/*
 * Turns a loaded Google native ad into a NativeAdView and hands it, with the container given at
 * construction, to NativeAdHelper.attachAd. Each call first destroys the ad the activity already
 * holds and then stores the new one, so the activity keeps a single live ad. Variants 0 and 1 run
 * the same steps on the medium layout, and any other variant uses the big layout, which adds a
 * MediaView. In every branch the helper first registers the asset views by id. Each optional asset
 * is then shown with its content or hidden when missing, and the filled view is attached last.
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
import com.lorlabex.harbourfreighttools.pagescodes.code1;
import helpers.NativeAdHelper;
import nativeads.NativeAdCallback;

public final class Code1NativeAdBinder implements NativeAdCallback {

    /**
     * Chooses the layout: 0 or 1 gives the medium layout, and any other value gives the big one.
     */
    public final int variant;

    /**
     * Holds the googleNativeAd slot and supplies the layout inflater.
     */
    public final code1 activity;

    /**
     * Passed to attachAd together with the filled ad view.
     */
    public final FrameLayout container;

    public Code1NativeAdBinder(code1 activity, FrameLayout container, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Read once before the switch, because every branch needs it to choose between hiding and
        // showing the icon view.
        NativeAdImage icon = nativeAd.icon;
        switch (variant) {
            case 0: {
                // The old ad is destroyed before its reference is overwritten, since nothing here
                // could reach it afterwards.
                if (activity.googleNativeAd != null) {
                    activity.googleNativeAd.destroy();
                }
                activity.googleNativeAd = nativeAd;
                // Inflated with a null parent, so the view belongs to no view group yet.
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.nativemed, null);
                // These helper calls receive the layout ids of the asset views that the later
                // adView.get...View calls read back, so they must run first.
                NativeAdHelper.setHeadlineBodyCtaIconViews(adView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon);
                // The returned view, cast to TextView, is handed straight to
                // bindHeadlineAndGetBody.
                TextView secondaryTextView = (TextView) NativeAdHelper.setPriceStarsStoreAdvertiserAndGetHeadline(adView, R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser);
                // A null result from the helper hides the body. Otherwise the body text is set
                // from nativeAd.getBody(), not from the helper's return value.
                if (NativeAdHelper.bindHeadlineAndGetBody(nativeAd, secondaryTextView) == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) NativeAdHelper.showBodyView(adView, 0)).setText(nativeAd.getBody());
                }
                // Every optional asset follows the same pattern. A null value makes its view
                // INVISIBLE, which keeps its space in the layout. A present value has the helper
                // return the view so its text can be set.
                if (nativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    ((Button) NativeAdHelper.showCallToActionView(adView, 0)).setText(nativeAd.getCallToAction());
                }
                // Only the icon uses GONE, so a missing icon frees its space instead of leaving a
                // gap.
                if (icon == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    // The drawable comes from the icon read before the switch, not from a fresh
                    // call.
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
                // The helper receives the ad itself plus the RatingBar, rather than a text value
                // set here.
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
                // Runs last, after every asset view has its final visibility and content.
                NativeAdHelper.attachAd(adView, nativeAd, container, adView);
                return;
            }
            // Identical to variant 0, step for step.
            case 1: {
                if (activity.googleNativeAd != null) {
                    activity.googleNativeAd.destroy();
                }
                activity.googleNativeAd = nativeAd;
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.nativemed, null);
                NativeAdHelper.setHeadlineBodyCtaIconViews(adView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon);
                TextView secondaryTextView = (TextView) NativeAdHelper.setPriceStarsStoreAdvertiserAndGetHeadline(adView, R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser);
                if (NativeAdHelper.bindHeadlineAndGetBody(nativeAd, secondaryTextView) == null) {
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
            }
            // The big layout registers a MediaView in addition to the asset views of the medium
            // layout.
            default: {
                if (activity.googleNativeAd != null) {
                    activity.googleNativeAd.destroy();
                }
                activity.googleNativeAd = nativeAd;
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.nativebig, null);
                // Looked up directly because it is passed as a view object, not as an id like the
                // other assets.
                MediaView mediaView = adView.findViewById(R.id.ad_media);
                NativeAdHelper.setMediaHeadlineBodyCtaViews(adView, mediaView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                NativeAdHelper.setIconPriceStarsStoreViews(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                TextView secondaryTextView2 = (TextView) NativeAdHelper.setAdvertiserViewAndGetHeadline(adView, R.id.ad_advertiser);
                // mediaView is reassigned to whatever bindHeadlineAndGetMedia returns. That value,
                // not the one found by id, is what bindMediaAndGetBody receives.
                mediaView = NativeAdHelper.bindHeadlineAndGetMedia(nativeAd, secondaryTextView2, adView);
                // This result alone decides whether the body view is hidden.
                String secondaryText2 = NativeAdHelper.bindMediaAndGetBody(nativeAd, mediaView);
                if (secondaryText2 == null) {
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
                // Same final attach as in the medium branches.
                NativeAdHelper.attachAd(adView, nativeAd, container, adView);
                return;
            }
        }
    }
}
