/*
 * Fills a loaded native ad into a layout for a code11 screen. The constructor fixes which layout
 * is used and which container receives it. onNativeAdLoaded destroys the ad the activity held
 * before and stores the new one in its place. It then inflates the layout, wires each asset view,
 * and shows or hides each asset depending on whether the ad supplies it. Finally it passes the
 * view and container to NativeAdHelper.attachAd. The activity's googleNativeAd field is the one
 * piece of shared state, so each load releases the one before it.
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
import com.lorlabex.harbourfreighttools.pagescodes.code11;

import helpers.NativeAdHelper;
import nativeads.NativeAdHolder;
import nativeads.NativeAdCallback;

/**
 * Same binding as Code8NativeAdBinder, but the current ad is held in this activity's googleNativeAd
 * field.
 */
public final class Code11NativeAdBinder implements NativeAdCallback {
    /**
     * Picks the layout: 0 and 1 inflate the medium layout, and any other value inflates the big
     * one with a media view.
     */
    public final int type;
    public final code11 activity;
    /**
     * Container that receives the finished ad view. It is fixed at construction, so every load
     * through this binder targets the same container.
     */
    public final FrameLayout container;

    public Code11NativeAdBinder(code11 activity, FrameLayout frameLayout, int i) {
        this.type = i;
        this.activity = activity;
        this.container = frameLayout;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd adData) {
        // The icon is read once before the switch and reused by whichever branch runs. When it is
        // null, each branch hides the icon view instead of drawing icon.drawable.
        NativeAdImage icon = adData.icon;
        int i = this.type;
        FrameLayout adContainerView = this.container;
        code11 myActivity = this.activity;
        switch (i) {
            case 0:
                // Release the previously shown ad before replacing it
                NativeAdHolder previousAd = myActivity.googleNativeAd;
                // On the first load googleNativeAd is still null and nothing is destroyed. It must
                // be read before the assignment below, or the reference to the old ad would be
                // overwritten before it is released.
                if (previousAd != null) {
                    previousAd.destroy();
                }
                myActivity.googleNativeAd = adData;
                // Inflated with a null parent, so the root's layout parameters are not applied
                // here, and the view is not added to any parent in this method.
                NativeAdView nativeAdView = (NativeAdView) myActivity.getLayoutInflater().inflate(R.layout.nativemed, null);
                NativeAdHelper.setHeadlineBodyCtaIconViews(nativeAdView, R.id.ad_headline, R.id.ad_body,
                        R.id.ad_call_to_action, R.id.ad_app_icon);
                // The price, stars, store and advertiser ids are passed first. That call's result,
                // cast to TextView, goes into bindHeadlineAndGetBody. A null result there hides
                // the body view, and any other result shows it with adData.getBody().
                if (NativeAdHelper.bindHeadlineAndGetBody(adData,
                        (TextView) NativeAdHelper.setPriceStarsStoreAdvertiserAndGetHeadline(nativeAdView, R.id.ad_price,
                                R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser)) == null) {
                    nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) NativeAdHelper.showBodyView(nativeAdView, 0)).setText(adData.getBody());
                }
                // A null call-to-action leaves the button hidden; otherwise the Button returned by
                // the helper gets the text.
                if (adData.getCallToAction() == null) {
                    nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    ((Button) NativeAdHelper.showCallToActionView(nativeAdView, 0)).setText(adData.getCallToAction());
                }
                // A missing icon uses GONE, so its space collapses. Every other missing asset uses
                // INVISIBLE and keeps its space in the layout.
                if (icon == null) {
                    nativeAdView.getIconView().setVisibility(View.GONE);
                } else {
                    NativeAdHelper.showIcon((ImageView) nativeAdView.getIconView(), icon.drawable, nativeAdView, 0);
                }
                if (adData.getPrice() == null) {
                    nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) NativeAdHelper.showPriceView(nativeAdView, 0)).setText(adData.getPrice());
                }
                if (adData.getStore() == null) {
                    nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) NativeAdHelper.showStoreView(nativeAdView, 0)).setText(adData.getStore());
                }
                // A present star rating goes to showStarRating together with the whole ad, rather
                // than as a value taken out here.
                if (adData.getStarRating() == null) {
                    nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    NativeAdHelper.showStarRating(adData, (RatingBar) nativeAdView.getStarRatingView(), nativeAdView, 0);
                }
                if (adData.getAdvertiser() == null) {
                    nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    NativeAdHelper.showAdvertiser(adData, (TextView) nativeAdView.getAdvertiserView(), nativeAdView, 0);
                }
                // Runs last, after every asset view has been filled or hidden. The inflated view
                // is passed as both the first and the last argument.
                NativeAdHelper.attachAd(nativeAdView, adData, adContainerView, nativeAdView);
                break;
            // Type 1 takes exactly the same steps as type 0 with the same medium layout, so the
            // two values give the same result.
            case 1:
                NativeAdHolder previousAd2 = myActivity.googleNativeAd;
                if (previousAd2 != null) {
                    previousAd2.destroy();
                }
                myActivity.googleNativeAd = adData;

                NativeAdView nativeAdView2 = (NativeAdView) myActivity.getLayoutInflater().inflate(R.layout.nativemed, null);
                NativeAdHelper.setHeadlineBodyCtaIconViews(nativeAdView2, R.id.ad_headline, R.id.ad_body,
                        R.id.ad_call_to_action, R.id.ad_app_icon);
                if (NativeAdHelper.bindHeadlineAndGetBody(adData,
                        (TextView) NativeAdHelper.setPriceStarsStoreAdvertiserAndGetHeadline(nativeAdView2, R.id.ad_price,
                                R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser)) == null) {
                    nativeAdView2.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) NativeAdHelper.showBodyView(nativeAdView2, 0)).setText(adData.getBody());
                }
                if (adData.getCallToAction() == null) {
                    nativeAdView2.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    ((Button) NativeAdHelper.showCallToActionView(nativeAdView2, 0)).setText(adData.getCallToAction());
                }
                if (icon == null) {
                    nativeAdView2.getIconView().setVisibility(View.GONE);
                } else {
                    NativeAdHelper.showIcon((ImageView) nativeAdView2.getIconView(), icon.drawable, nativeAdView2, 0);
                }
                if (adData.getPrice() == null) {
                    nativeAdView2.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) NativeAdHelper.showPriceView(nativeAdView2, 0)).setText(adData.getPrice());
                }
                if (adData.getStore() == null) {
                    nativeAdView2.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) NativeAdHelper.showStoreView(nativeAdView2, 0)).setText(adData.getStore());
                }
                if (adData.getStarRating() == null) {
                    nativeAdView2.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    NativeAdHelper.showStarRating(adData, (RatingBar) nativeAdView2.getStarRatingView(), nativeAdView2, 0);
                }
                if (adData.getAdvertiser() == null) {
                    nativeAdView2.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    NativeAdHelper.showAdvertiser(adData, (TextView) nativeAdView2.getAdvertiserView(), nativeAdView2, 0);
                }
                NativeAdHelper.attachAd(nativeAdView2, adData, adContainerView, nativeAdView2);
                break;
            // Every type other than 0 and 1, for example 2 or -1, uses the larger layout, which
            // adds a media view.
            default:
                NativeAdHolder previousAd3 = myActivity.googleNativeAd;
                if (previousAd3 != null) {
                    previousAd3.destroy();
                }
                myActivity.googleNativeAd = adData;
                NativeAdView nativeAdView3 = (NativeAdView) myActivity.getLayoutInflater().inflate(R.layout.nativebig, null);
                // The media view found in the inflated layout is passed along with the headline,
                // body and call-to-action ids. The icon, price, stars and store ids go in the next
                // call and the advertiser id in the nested call below, so all nine asset ids are
                // handed over before any asset is filled.
                NativeAdHelper.setMediaHeadlineBodyCtaViews(nativeAdView3,
                        (MediaView) nativeAdView3.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body,
                        R.id.ad_call_to_action);
                NativeAdHelper.setIconPriceStarsStoreViews(nativeAdView3, R.id.ad_app_icon, R.id.ad_price,
                        R.id.ad_stars, R.id.ad_store);
                // The calls nest inside out. The advertiser call's result, cast to TextView, goes
                // into bindHeadlineAndGetMedia, whose result goes into bindMediaAndGetBody. A null
                // from that last call hides the body view; otherwise the body text comes from
                // adData.getBody().
                if (NativeAdHelper.bindMediaAndGetBody(adData, NativeAdHelper.bindHeadlineAndGetMedia(adData,
                        (TextView) NativeAdHelper.setAdvertiserViewAndGetHeadline(nativeAdView3, R.id.ad_advertiser),
                        nativeAdView3)) == null) {
                    nativeAdView3.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) NativeAdHelper.showBodyView(nativeAdView3, 0)).setText(adData.getBody());
                }
                if (adData.getCallToAction() == null) {
                    nativeAdView3.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    ((Button) NativeAdHelper.showCallToActionView(nativeAdView3, 0)).setText(adData.getCallToAction());
                }
                if (icon == null) {
                    nativeAdView3.getIconView().setVisibility(View.GONE);
                } else {
                    NativeAdHelper.showIcon((ImageView) nativeAdView3.getIconView(), icon.drawable, nativeAdView3, 0);
                }
                if (adData.getPrice() == null) {
                    nativeAdView3.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) NativeAdHelper.showPriceView(nativeAdView3, 0)).setText(adData.getPrice());
                }
                if (adData.getStore() == null) {
                    nativeAdView3.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) NativeAdHelper.showStoreView(nativeAdView3, 0)).setText(adData.getStore());
                }
                if (adData.getStarRating() == null) {
                    nativeAdView3.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    NativeAdHelper.showStarRating(adData, (RatingBar) nativeAdView3.getStarRatingView(), nativeAdView3, 0);
                }
                if (adData.getAdvertiser() == null) {
                    nativeAdView3.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    NativeAdHelper.showAdvertiser(adData, (TextView) nativeAdView3.getAdvertiserView(), nativeAdView3, 0);
                }
                NativeAdHelper.attachAd(nativeAdView3, adData, adContainerView, nativeAdView3);
                break;
        }
    }
}
