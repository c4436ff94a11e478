/*
 * Binds a Google Mobile Ads native ad into an inflated NativeAdView and places it in a container
 * on a code19 screen. Each load first destroys the ad previously held in host.googleNativeAd and
 * stores the new one there. It then inflates a layout, passes the asset view ids to
 * NativeAdHelper, and fills or hides each optional asset before attachAd puts the view into the
 * parent. Variants 0 and 1 use the compact nativemed layout, and every other value uses nativebig,
 * which adds a MediaView.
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
import com.lorlabex.harbourfreighttools.pagescodes.code19;
import helpers.NativeAdHelper;
import nativeads.NativeAdCallback;
import nativeads.NativeAdHolder;

public final class Code19NativeAdBinder implements NativeAdCallback {
    /**
     * The screen whose googleNativeAd field and layout inflater are used.
     */
    public final code19 activity;
    /**
     * Receives the finished ad view through attachAd.
     */
    public final FrameLayout container;
    /**
     * 0 and 1 pick the compact layout; any other value, negative included, picks the large media
     * layout.
     */
    public final int variant;

    public Code19NativeAdBinder(code19 activity, FrameLayout container, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.container = container;
    }

    /**
     * Must run on the UI thread, as it inflates layouts and changes view visibility.
     */
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAdData) {
        int variant = this.variant;
        FrameLayout parent = this.container;
        NativeAd nativeAdData2 = nativeAdData;
        code19 host = this.activity;
        switch (variant) {
            case 0: {
                // Destroying the earlier ad before its reference is overwritten keeps it from
                // being left alive with nothing pointing to it.
                NativeAdHolder previous = host.googleNativeAd;
                if (previous != null) {
                    previous.destroy();
                }
                host.googleNativeAd = nativeAdData2;
                // Inflated with a null parent so that attachAd, not the inflater, decides where
                // the view is placed.
                NativeAdView nativeAdView = (NativeAdView) host.getLayoutInflater().inflate(R.layout.nativemed, null);
                // The helper receives the headline, body, call-to-action and icon ids before any
                // getXView lookup below, and those lookups return the views registered on
                // nativeAdView.
                NativeAdHelper.setHeadlineBodyCtaIconViews(nativeAdView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon);
                // Read once up front; a null icon is handled by the GONE branch below.
                NativeAdImage icon = nativeAdData2.icon;
                // The TextView returned here is passed, together with the ad, to
                // bindHeadlineAndGetBody on the next line.
                TextView price = (TextView) NativeAdHelper.setPriceStarsStoreAdvertiserAndGetHeadline(nativeAdView, R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser);
                // A null result hides the body with INVISIBLE (4), which keeps its layout space;
                // otherwise the body view is made visible and given getBody().
                if (NativeAdHelper.bindHeadlineAndGetBody(nativeAdData2, price) == null) {
                    nativeAdView.getBodyView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showBodyView(nativeAdView, 0)).setText(nativeAdData2.getBody());
                }
                // Each optional asset follows the same rule: null means INVISIBLE, and a value
                // means the view is shown with that text. For example, an ad with no call to
                // action keeps an empty, invisible button slot.
                if (nativeAdData2.getCallToAction() == null) {
                    nativeAdView.getCallToActionView().setVisibility(4);
                } else {
                    ((Button) NativeAdHelper.showCallToActionView(nativeAdView, 0)).setText(nativeAdData2.getCallToAction());
                }
                // Only the icon uses GONE (8), so a missing icon frees its space in the layout,
                // unlike the INVISIBLE slots.
                if (icon == null) {
                    nativeAdView.getIconView().setVisibility(8);
                } else {
                    ImageView imageView = (ImageView) nativeAdView.getIconView();
                    NativeAdHelper.showIcon(imageView, icon.drawable, nativeAdView, 0);
                }
                if (nativeAdData2.getPrice() == null) {
                    nativeAdView.getPriceView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showPriceView(nativeAdView, 0)).setText(nativeAdData2.getPrice());
                }
                if (nativeAdData2.getStore() == null) {
                    nativeAdView.getStoreView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showStoreView(nativeAdView, 0)).setText(nativeAdData2.getStore());
                }
                // getStarRating returns a Double, and null means no rating, so the bar is hidden
                // rather than shown at zero stars.
                if (nativeAdData2.getStarRating() == null) {
                    nativeAdView.getStarRatingView().setVisibility(4);
                } else {
                    NativeAdHelper.showStarRating(nativeAdData2, (RatingBar) nativeAdView.getStarRatingView(), nativeAdView, 0);
                }
                // Advertiser is the last optional asset, so every visibility decision is made
                // before the view is attached.
                if (nativeAdData2.getAdvertiser() == null) {
                    nativeAdView.getAdvertiserView().setVisibility(4);
                } else {
                    NativeAdHelper.showAdvertiser(nativeAdData2, (TextView) nativeAdView.getAdvertiserView(), nativeAdView, 0);
                }
                // Runs last, so the container receives a fully populated view; the inflated view
                // is passed in two argument positions.
                NativeAdHelper.attachAd(nativeAdView, nativeAdData2, parent, nativeAdView);
                return;
            }
            // Identical to variant 0: same nativemed layout, same views and same rules.
            case 1: {
                NativeAdHolder previous = host.googleNativeAd;
                if (previous != null) {
                    previous.destroy();
                }
                host.googleNativeAd = nativeAdData2;
                NativeAdView nativeAdView = (NativeAdView) host.getLayoutInflater().inflate(R.layout.nativemed, null);
                NativeAdHelper.setHeadlineBodyCtaIconViews(nativeAdView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon);
                NativeAdImage icon = nativeAdData2.icon;
                TextView price = (TextView) NativeAdHelper.setPriceStarsStoreAdvertiserAndGetHeadline(nativeAdView, R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser);
                if (NativeAdHelper.bindHeadlineAndGetBody(nativeAdData2, price) == null) {
                    nativeAdView.getBodyView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showBodyView(nativeAdView, 0)).setText(nativeAdData2.getBody());
                }
                if (nativeAdData2.getCallToAction() == null) {
                    nativeAdView.getCallToActionView().setVisibility(4);
                } else {
                    ((Button) NativeAdHelper.showCallToActionView(nativeAdView, 0)).setText(nativeAdData2.getCallToAction());
                }
                if (icon == null) {
                    nativeAdView.getIconView().setVisibility(8);
                } else {
                    ImageView imageView = (ImageView) nativeAdView.getIconView();
                    NativeAdHelper.showIcon(imageView, icon.drawable, nativeAdView, 0);
                }
                if (nativeAdData2.getPrice() == null) {
                    nativeAdView.getPriceView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showPriceView(nativeAdView, 0)).setText(nativeAdData2.getPrice());
                }
                if (nativeAdData2.getStore() == null) {
                    nativeAdView.getStoreView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showStoreView(nativeAdView, 0)).setText(nativeAdData2.getStore());
                }
                if (nativeAdData2.getStarRating() == null) {
                    nativeAdView.getStarRatingView().setVisibility(4);
                } else {
                    NativeAdHelper.showStarRating(nativeAdData2, (RatingBar) nativeAdView.getStarRatingView(), nativeAdView, 0);
                }
                if (nativeAdData2.getAdvertiser() == null) {
                    nativeAdView.getAdvertiserView().setVisibility(4);
                } else {
                    NativeAdHelper.showAdvertiser(nativeAdData2, (TextView) nativeAdView.getAdvertiserView(), nativeAdView, 0);
                }
                NativeAdHelper.attachAd(nativeAdView, nativeAdData2, parent, nativeAdView);
                return;
            }
            // Large format for any variant other than 0 and 1.
            default: {
                NativeAdHolder previous = host.googleNativeAd;
                if (previous != null) {
                    previous.destroy();
                }
                host.googleNativeAd = nativeAdData2;
                // The nativebig layout supplies the ad_media view looked up next.
                NativeAdView nativeAdView = (NativeAdView) host.getLayoutInflater().inflate(R.layout.nativebig, null);
                MediaView mediaView = (MediaView) nativeAdView.findViewById(R.id.ad_media);
                // Here the id mapping is split across three helper calls, and the MediaView is
                // passed as an object rather than an id.
                NativeAdHelper.setMediaHeadlineBodyCtaViews(nativeAdView, mediaView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                NativeAdImage icon = nativeAdData2.icon;
                NativeAdHelper.setIconPriceStarsStoreViews(nativeAdView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                TextView view = (TextView) NativeAdHelper.setAdvertiserViewAndGetHeadline(nativeAdView, R.id.ad_advertiser);
                // The nested calls bind headline and media first, and only a null final result
                // hides the body. Unlike the compact variants, the headline TextView here comes
                // from setAdvertiserViewAndGetHeadline.
                if (NativeAdHelper.bindMediaAndGetBody(nativeAdData2, NativeAdHelper.bindHeadlineAndGetMedia(nativeAdData2, view, nativeAdView)) == null) {
                    nativeAdView.getBodyView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showBodyView(nativeAdView, 0)).setText(nativeAdData2.getBody());
                }
                if (nativeAdData2.getCallToAction() == null) {
                    nativeAdView.getCallToActionView().setVisibility(4);
                } else {
                    ((Button) NativeAdHelper.showCallToActionView(nativeAdView, 0)).setText(nativeAdData2.getCallToAction());
                }
                // Same null handling as the compact layout: a missing icon is GONE and other
                // missing assets are INVISIBLE.
                if (icon == null) {
                    nativeAdView.getIconView().setVisibility(8);
                } else {
                    ImageView imageView = (ImageView) nativeAdView.getIconView();
                    NativeAdHelper.showIcon(imageView, icon.drawable, nativeAdView, 0);
                }
                if (nativeAdData2.getPrice() == null) {
                    nativeAdView.getPriceView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showPriceView(nativeAdView, 0)).setText(nativeAdData2.getPrice());
                }
                if (nativeAdData2.getStore() == null) {
                    nativeAdView.getStoreView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showStoreView(nativeAdView, 0)).setText(nativeAdData2.getStore());
                }
                if (nativeAdData2.getStarRating() == null) {
                    nativeAdView.getStarRatingView().setVisibility(4);
                } else {
                    NativeAdHelper.showStarRating(nativeAdData2, (RatingBar) nativeAdView.getStarRatingView(), nativeAdView, 0);
                }
                if (nativeAdData2.getAdvertiser() == null) {
                    nativeAdView.getAdvertiserView().setVisibility(4);
                } else {
                    NativeAdHelper.showAdvertiser(nativeAdData2, (TextView) nativeAdView.getAdvertiserView(), nativeAdView, 0);
                }
                // Attaching only after every asset is decided hands the parent a complete view.
                NativeAdHelper.attachAd(nativeAdView, nativeAdData2, parent, nativeAdView);
                return;
            }
        }
    }
}
