/*
 * Builds and fills a Google native ad view for the code2 screen each time a native ad finishes
 * loading. It then passes the filled view and the ad to NativeAdHelper.attachAd with the
 * container. Each branch first destroys the ad the host still holds and puts the new one in its
 * place, so the host holds at most one live ad. The medium branches bind headline and body through
 * one helper, while the big branch sends the headline through the media binding. A null optional
 * asset is hidden: the icon with GONE, all others with INVISIBLE.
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
import com.lorlabex.harbourfreighttools.pagescodes.code2;
import helpers.NativeAdHelper;
import nativeads.NativeAdCallback;
import nativeads.NativeAdHolder;

/**
 * Same binding logic as Code4NativeAdBinder, but stores the ad in host.googleNativeAd; layoutType 0 and 1
 * use the medium layout and any other value uses the big one.
 */
public final class Code2NativeAdBinder implements NativeAdCallback {
    /**
     * Passed to attachAd. This binder never adds views to it directly.
     */
    public final FrameLayout container;
    public final int layoutType;
    /**
     * Owns the googleNativeAd slot and the layout inflater used by every branch.
     */
    public final code2 host;

    public Code2NativeAdBinder(code2 host, FrameLayout container, int layoutType) {
        this.layoutType = layoutType;
        this.host = host;
        this.container = container;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The icon is read from a field once, before the switch, and reused by the icon step of
        // each branch.
        NativeAdImage image = nativeAd.icon;
        // The fields are copied to locals before the switch, and every branch reads these copies.
        int layoutType = this.layoutType;
        FrameLayout container = this.container;
        code2 host = this.host;

        switch (layoutType) {
            case 0: {
                // The slot is typed NativeAdHolder. The previous ad is destroyed before the slot
                // is overwritten, so it is released rather than left unreachable.
                NativeAdHolder previous = host.googleNativeAd;
                if (previous != null) {
                    previous.destroy();
                }
                host.googleNativeAd = nativeAd;

                // With a null parent, the inflated view is not yet part of any hierarchy.
                NativeAdView adView = (NativeAdView) host.getLayoutInflater()
                        .inflate(R.layout.nativemed, null);

                // These two calls give the ad view the ids of its asset views. The get...View
                // lookups below read those registrations, so the calls must come first.
                NativeAdHelper.setHeadlineBodyCtaIconViews(adView,
                        R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon
                );

                // The view the helper returns is cast to TextView and passed on to
                // bindHeadlineAndGetBody.
                TextView storeView = (TextView) NativeAdHelper.setPriceStarsStoreAdvertiserAndGetHeadline(adView,
                        R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser
                );

                // Only the helper's null check decides whether the body is visible. The text shown
                // comes from nativeAd.getBody().
                if (NativeAdHelper.bindHeadlineAndGetBody(nativeAd, storeView) == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    // 0 equals View.VISIBLE. The helper returns the body view, which is cast to
                    // TextView for setText.
                    TextView body = (TextView) NativeAdHelper.showBodyView(adView, 0);
                    body.setText(nativeAd.getBody());
                }

                // A missing call to action turns the button INVISIBLE, so the layout keeps its
                // place.
                if (nativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    Button cta = (Button) NativeAdHelper.showCallToActionView(adView, 0);
                    cta.setText(nativeAd.getCallToAction());
                }

                // GONE rather than INVISIBLE: a missing icon gives up its space in the layout.
                if (image == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    NativeAdHelper.showIcon(
                            (ImageView) adView.getIconView(),
                            image.drawable,
                            adView, 0
                    );
                }

                // Price and store are plain text assets. A null value hides the view, and
                // otherwise its text is set.
                if (nativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    TextView price = (TextView) NativeAdHelper.showPriceView(adView, 0);
                    price.setText(nativeAd.getPrice());
                }

                if (nativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    TextView store2 = (TextView) NativeAdHelper.showStoreView(adView, 0);
                    store2.setText(nativeAd.getStore());
                }

                // The rating goes to the helper together with the RatingBar, instead of being set
                // here.
                if (nativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    NativeAdHelper.showStarRating(
                            nativeAd,
                            (RatingBar) adView.getStarRatingView(),
                            adView, 0
                    );
                }

                // The advertiser text is bound by the helper from the ad itself, rather than by
                // setText here.
                if (nativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    NativeAdHelper.showAdvertiser(
                            nativeAd,
                            (TextView) adView.getAdvertiserView(),
                            adView, 0
                    );
                }

                // Called only after all asset views are final, so the ad is attached fully bound.
                NativeAdHelper.attachAd(adView, nativeAd, container, adView);
                break;
            }

            // Same steps as case 0, on the same medium layout.
            case 1: {
                NativeAdHolder previous = host.googleNativeAd;
                if (previous != null) {
                    previous.destroy();
                }
                host.googleNativeAd = nativeAd;

                NativeAdView adView = (NativeAdView) host.getLayoutInflater()
                        .inflate(R.layout.nativemed, null);

                NativeAdHelper.setHeadlineBodyCtaIconViews(adView,
                        R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon
                );

                TextView storeView = (TextView) NativeAdHelper.setPriceStarsStoreAdvertiserAndGetHeadline(adView,
                        R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser
                );

                if (NativeAdHelper.bindHeadlineAndGetBody(nativeAd, storeView) == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    TextView body = (TextView) NativeAdHelper.showBodyView(adView, 0);
                    body.setText(nativeAd.getBody());
                }

                if (nativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    Button cta = (Button) NativeAdHelper.showCallToActionView(adView, 0);
                    cta.setText(nativeAd.getCallToAction());
                }

                if (image == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    NativeAdHelper.showIcon(
                            (ImageView) adView.getIconView(),
                            image.drawable,
                            adView, 0
                    );
                }

                if (nativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    TextView price = (TextView) NativeAdHelper.showPriceView(adView, 0);
                    price.setText(nativeAd.getPrice());
                }

                if (nativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    TextView store2 = (TextView) NativeAdHelper.showStoreView(adView, 0);
                    store2.setText(nativeAd.getStore());
                }

                if (nativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    NativeAdHelper.showStarRating(
                            nativeAd,
                            (RatingBar) adView.getStarRatingView(),
                            adView, 0
                    );
                }

                if (nativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    NativeAdHelper.showAdvertiser(
                            nativeAd,
                            (TextView) adView.getAdvertiserView(),
                            adView, 0
                    );
                }

                NativeAdHelper.attachAd(adView, nativeAd, container, adView);
                break;
            }

            // Same ownership swap as in the medium branches, followed by the big layout with a
            // MediaView.
            default: {
                NativeAdHolder previous = host.googleNativeAd;
                if (previous != null) {
                    previous.destroy();
                }
                host.googleNativeAd = nativeAd;

                NativeAdView adView = (NativeAdView) host.getLayoutInflater()
                        .inflate(R.layout.nativebig, null);

                // The MediaView is found by id and passed as an object, while the other assets are
                // registered by id.
                MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);

                NativeAdHelper.setMediaHeadlineBodyCtaViews(adView,
                        mediaView,
                        R.id.ad_headline,
                        R.id.ad_body,
                        R.id.ad_call_to_action
                );

                // In this layout the icon is registered with price, stars and store. In the medium
                // layout it is registered with the headline group instead.
                NativeAdHelper.setIconPriceStarsStoreViews(adView,
                        R.id.ad_app_icon,
                        R.id.ad_price,
                        R.id.ad_stars,
                        R.id.ad_store
                );

                // The returned view, cast to TextView, is the input to the headline binding on the
                // next line.
                TextView advertiserTextView = (TextView) NativeAdHelper.setAdvertiserViewAndGetHeadline(adView, R.id.ad_advertiser);

                // The calls are nested: bindHeadlineAndGetMedia runs first, and its return value
                // becomes the media argument of bindMediaAndGetBody. A null result from
                // bindMediaAndGetBody alone hides the body.
                if (NativeAdHelper.bindMediaAndGetBody(nativeAd, NativeAdHelper.bindHeadlineAndGetMedia(nativeAd, advertiserTextView, adView)) == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    TextView body = (TextView) NativeAdHelper.showBodyView(adView, 0);
                    body.setText(nativeAd.getBody());
                }

                if (nativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    Button cta = (Button) NativeAdHelper.showCallToActionView(adView, 0);
                    cta.setText(nativeAd.getCallToAction());
                }

                // The icon, price, store, rating and advertiser steps match the medium branches
                // exactly.
                if (image == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    NativeAdHelper.showIcon(
                            (ImageView) adView.getIconView(),
                            image.drawable,
                            adView, 0
                    );
                }

                if (nativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    TextView price = (TextView) NativeAdHelper.showPriceView(adView, 0);
                    price.setText(nativeAd.getPrice());
                }

                if (nativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    TextView store2 = (TextView) NativeAdHelper.showStoreView(adView, 0);
                    store2.setText(nativeAd.getStore());
                }

                if (nativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    NativeAdHelper.showStarRating(
                            nativeAd,
                            (RatingBar) adView.getStarRatingView(),
                            adView, 0
                    );
                }

                if (nativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    NativeAdHelper.showAdvertiser(
                            nativeAd,
                            (TextView) adView.getAdvertiserView(),
                            adView, 0
                    );
                }

                // Final step, after every optional asset has its visibility settled.
                NativeAdHelper.attachAd(adView, nativeAd, container, adView);
                break;
            }
        }
    }
}
