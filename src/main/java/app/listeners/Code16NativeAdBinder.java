/*
 * Binds a freshly loaded Google native ad into a FrameLayout on the code16 screen. The activity
 * keeps one ad in googleNativeAd: each callback destroys the previous ad, stores the new one,
 * inflates a layout, registers the asset views through NativeAdHelper, fills or hides each
 * optional asset, and only then attaches the ad view with the container. Modes 0 and 1 use the
 * compact nativemed layout; any other mode uses nativebig, which adds a MediaView.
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
import com.lorlabex.harbourfreighttools.pagescodes.code16;
import helpers.NativeAdHelper;
import nativeads.NativeAdCallback;
import nativeads.NativeAdHolder;

public final class Code16NativeAdBinder implements NativeAdCallback {

    /**
     * Selects the layout: 0 or 1 give nativemed, any other value gives nativebig.
     */
    public final int mode;
    public final code16 activity;
    /**
     * Container handed to NativeAdHelper.attachAd at the end of each load.
     */
    public final FrameLayout adContainer;

    public Code16NativeAdBinder(code16 activity, FrameLayout adContainer, int i) {
        this.mode = i;
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override // nativeads.NativeAdCallback
    public final void onNativeAdLoaded(final NativeAd nativeAdData) {
        NativeAdView nativeAdViewInflate;
        // Read once before the switch because every branch checks the icon for null and passes its
        // drawable to showIcon.
        final NativeAdImage nativeAdImageC = nativeAdData.icon;
        FrameLayout frameLayout = this.adContainer;
        code16 activity = this.activity;
        switch (this.mode) {
            case 0:
                NativeAdHolder nativeAdHolder = activity.googleNativeAd;
                // The ad already held is destroyed before the field is overwritten; without this
                // each reload would leave the earlier ad alive with nothing in the activity
                // referring to it.
                if (nativeAdHolder != null) {
                    nativeAdHolder.destroy();
                }
                activity.googleNativeAd = nativeAdData;
                // Inflated with a null parent, so the view is not yet in any hierarchy; the cast
                // requires the layout root to be a NativeAdView.
                nativeAdViewInflate = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.nativemed, null);
                // Registers the headline, body, call-to-action and icon child views by resource
                // ID; the nested call on the next line does the same for price, stars, store and
                // advertiser, and its result is cast to the headline TextView that
                // bindHeadlineAndGetBody receives.
                NativeAdHelper.setHeadlineBodyCtaIconViews(nativeAdViewInflate, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon);
                // A null result means the ad has no body, so the body view becomes INVISIBLE (4)
                // and keeps its space; otherwise it is made VISIBLE (0) and given the body text.
                if (NativeAdHelper.bindHeadlineAndGetBody(nativeAdData, (TextView) NativeAdHelper.setPriceStarsStoreAdvertiserAndGetHeadline(nativeAdViewInflate, R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser)) == null) {
                    nativeAdViewInflate.getBodyView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showBodyView(nativeAdViewInflate, 0)).setText(nativeAdData.getBody());
                }
                // Each optional asset follows the same rule: null hides its view with INVISIBLE,
                // non-null shows it and sets its value, so the layout keeps a fixed shape whatever
                // subset of assets the ad provides.
                if (nativeAdData.getCallToAction() == null) {
                    nativeAdViewInflate.getCallToActionView().setVisibility(4);
                } else {
                    ((Button) NativeAdHelper.showCallToActionView(nativeAdViewInflate, 0)).setText(nativeAdData.getCallToAction());
                }
                // The icon alone is hidden with GONE (8), so a missing icon also gives up its
                // space instead of leaving a blank gap.
                if (nativeAdImageC == null) {
                    nativeAdViewInflate.getIconView().setVisibility(8);
                } else {
                    NativeAdHelper.showIcon((ImageView) nativeAdViewInflate.getIconView(), nativeAdImageC.drawable, nativeAdViewInflate, 0);
                }
                if (nativeAdData.getPrice() == null) {
                    nativeAdViewInflate.getPriceView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showPriceView(nativeAdViewInflate, 0)).setText(nativeAdData.getPrice());
                }
                if (nativeAdData.getStore() == null) {
                    nativeAdViewInflate.getStoreView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showStoreView(nativeAdViewInflate, 0)).setText(nativeAdData.getStore());
                }
                // The star view is cast to RatingBar rather than TextView; the rating is not read
                // here but handed over with the whole ad to showStarRating.
                if (nativeAdData.getStarRating() == null) {
                    nativeAdViewInflate.getStarRatingView().setVisibility(4);
                } else {
                    NativeAdHelper.showStarRating(nativeAdData, (RatingBar) nativeAdViewInflate.getStarRatingView(), nativeAdViewInflate, 0);
                }
                if (nativeAdData.getAdvertiser() == null) {
                    nativeAdViewInflate.getAdvertiserView().setVisibility(4);
                } else {
                    NativeAdHelper.showAdvertiser(nativeAdData, (TextView) nativeAdViewInflate.getAdvertiserView(), nativeAdViewInflate, 0);
                }
                // Runs only after every asset view has been registered and filled or hidden,
                // handing the ad, its view and the container to attachAd.
                NativeAdHelper.attachAd(nativeAdViewInflate, nativeAdData, frameLayout, nativeAdViewInflate);
                return;
            // Mode 1 repeats mode 0 step for step, with the same nativemed layout and IDs.
            case 1:
                NativeAdHolder nativeAdHolder2 = activity.googleNativeAd;
                if (nativeAdHolder2 != null) {
                    nativeAdHolder2.destroy();
                }
                activity.googleNativeAd = nativeAdData;
                nativeAdViewInflate = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.nativemed, null);
                NativeAdHelper.setHeadlineBodyCtaIconViews(nativeAdViewInflate, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon);
                if (NativeAdHelper.bindHeadlineAndGetBody(nativeAdData, (TextView) NativeAdHelper.setPriceStarsStoreAdvertiserAndGetHeadline(nativeAdViewInflate, R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser)) == null) {
                    nativeAdViewInflate.getBodyView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showBodyView(nativeAdViewInflate, 0)).setText(nativeAdData.getBody());
                }
                if (nativeAdData.getCallToAction() == null) {
                    nativeAdViewInflate.getCallToActionView().setVisibility(4);
                } else {
                    ((Button) NativeAdHelper.showCallToActionView(nativeAdViewInflate, 0)).setText(nativeAdData.getCallToAction());
                }
                if (nativeAdImageC == null) {
                    nativeAdViewInflate.getIconView().setVisibility(8);
                } else {
                    NativeAdHelper.showIcon((ImageView) nativeAdViewInflate.getIconView(), nativeAdImageC.drawable, nativeAdViewInflate, 0);
                }
                if (nativeAdData.getPrice() == null) {
                    nativeAdViewInflate.getPriceView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showPriceView(nativeAdViewInflate, 0)).setText(nativeAdData.getPrice());
                }
                if (nativeAdData.getStore() == null) {
                    nativeAdViewInflate.getStoreView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showStoreView(nativeAdViewInflate, 0)).setText(nativeAdData.getStore());
                }
                if (nativeAdData.getStarRating() == null) {
                    nativeAdViewInflate.getStarRatingView().setVisibility(4);
                } else {
                    NativeAdHelper.showStarRating(nativeAdData, (RatingBar) nativeAdViewInflate.getStarRatingView(), nativeAdViewInflate, 0);
                }
                if (nativeAdData.getAdvertiser() == null) {
                    nativeAdViewInflate.getAdvertiserView().setVisibility(4);
                } else {
                    NativeAdHelper.showAdvertiser(nativeAdData, (TextView) nativeAdViewInflate.getAdvertiserView(), nativeAdViewInflate, 0);
                }
                NativeAdHelper.attachAd(nativeAdViewInflate, nativeAdData, frameLayout, nativeAdViewInflate);
                return;
            // Any other mode uses the larger nativebig layout, which has a MediaView for the main
            // image or video.
            default:
                NativeAdHolder nativeAdHolder3 = activity.googleNativeAd;
                if (nativeAdHolder3 != null) {
                    nativeAdHolder3.destroy();
                }
                activity.googleNativeAd = nativeAdData;
                nativeAdViewInflate = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.nativebig, null);
                // The MediaView is looked up first because setMediaHeadlineBodyCtaViews takes the
                // view object itself, while the other assets are passed as resource IDs.
                MediaView mediaView = (MediaView) nativeAdViewInflate.findViewById(R.id.ad_media);
                NativeAdHelper.setMediaHeadlineBodyCtaViews(nativeAdViewInflate, mediaView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                NativeAdHelper.setIconPriceStarsStoreViews(nativeAdViewInflate, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                // setAdvertiserViewAndGetHeadline's result feeds bindHeadlineAndGetMedia, whose
                // result feeds bindMediaAndGetBody; a null from that last call hides the body, as
                // in the compact layouts.
                if (NativeAdHelper.bindMediaAndGetBody(nativeAdData, NativeAdHelper.bindHeadlineAndGetMedia(nativeAdData, (TextView) NativeAdHelper.setAdvertiserViewAndGetHeadline(nativeAdViewInflate, R.id.ad_advertiser), nativeAdViewInflate)) == null) {
                    nativeAdViewInflate.getBodyView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showBodyView(nativeAdViewInflate, 0)).setText(nativeAdData.getBody());
                }
                if (nativeAdData.getCallToAction() == null) {
                    nativeAdViewInflate.getCallToActionView().setVisibility(4);
                } else {
                    ((Button) NativeAdHelper.showCallToActionView(nativeAdViewInflate, 0)).setText(nativeAdData.getCallToAction());
                }
                if (nativeAdImageC == null) {
                    nativeAdViewInflate.getIconView().setVisibility(8);
                } else {
                    NativeAdHelper.showIcon((ImageView) nativeAdViewInflate.getIconView(), nativeAdImageC.drawable, nativeAdViewInflate, 0);
                }
                if (nativeAdData.getPrice() == null) {
                    nativeAdViewInflate.getPriceView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showPriceView(nativeAdViewInflate, 0)).setText(nativeAdData.getPrice());
                }
                if (nativeAdData.getStore() == null) {
                    nativeAdViewInflate.getStoreView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showStoreView(nativeAdViewInflate, 0)).setText(nativeAdData.getStore());
                }
                if (nativeAdData.getStarRating() == null) {
                    nativeAdViewInflate.getStarRatingView().setVisibility(4);
                } else {
                    NativeAdHelper.showStarRating(nativeAdData, (RatingBar) nativeAdViewInflate.getStarRatingView(), nativeAdViewInflate, 0);
                }
                if (nativeAdData.getAdvertiser() == null) {
                    nativeAdViewInflate.getAdvertiserView().setVisibility(4);
                } else {
                    NativeAdHelper.showAdvertiser(nativeAdData, (TextView) nativeAdViewInflate.getAdvertiserView(), nativeAdViewInflate, 0);
                }
                // As in the compact modes, attachAd receives the ad view only after every asset
                // has been filled or hidden.
                NativeAdHelper.attachAd(nativeAdViewInflate, nativeAdData, frameLayout, nativeAdViewInflate);
                return;
        }
    }
}
