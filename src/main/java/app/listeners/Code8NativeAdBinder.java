/*
 * Turns a loaded native ad into views inside a FrameLayout of a code8 screen. The constructor
 * fixes the target container and a type that picks the layout. onNativeAdLoaded then releases the
 * ad the activity held in googleNativeAd and stores the new ad there. Next it inflates and wires
 * the layout, fills or hides each asset, and finally hands everything to NativeAdHelper.attachAd.
 * Every binder built for the same activity shares that field, so a load into one container also
 * releases the ad loaded through another.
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
import com.lorlabex.harbourfreighttools.pagescodes.code8;

import helpers.NativeAdHelper;
import nativeads.NativeAdHolder;
import nativeads.NativeAdCallback;

public final class Code8NativeAdBinder implements NativeAdCallback {
    /**
     * 0 and 1 select the medium layout and give identical results; any other value, such as 2,
     * selects the big layout with a media view.
     */
    public final int type;
    public final code8 activity;
    public final FrameLayout container;

    public Code8NativeAdBinder(code8 activity, FrameLayout frameLayout, int i) {
        this.type = i;
        this.activity = activity;
        this.container = frameLayout;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd adData) {
        // Read before the switch. A null icon makes every branch collapse the icon view with GONE
        // rather than INVISIBLE, so no blank space remains for it.
        NativeAdImage icon = adData.icon;
        int i = this.type;
        FrameLayout adContainerView = this.container;
        code8 myActivity = this.activity;
        switch (i) {
            case 0:
                // Release the previously shown ad before replacing it
                NativeAdHolder previousAd = myActivity.googleNativeAd;
                // Skipped on the very first load, when no ad has been stored yet.
                if (previousAd != null) {
                    previousAd.destroy();
                }
                // Stored before the views are built, so the field already refers to this ad while
                // binding runs.
                myActivity.googleNativeAd = adData;
                // Inflating with a null parent returns the layout root on its own, and it is not
                // added to any parent in this method.
                NativeAdView nativeAdView = (NativeAdView) myActivity.getLayoutInflater().inflate(R.layout.nativemed, null);
                NativeAdHelper.setHeadlineBodyCtaIconViews(nativeAdView, R.id.ad_headline, R.id.ad_body,
                        R.id.ad_call_to_action, R.id.ad_app_icon);

                // The price, stars, store and advertiser ids are set first, and that call's
                // result, cast to TextView, feeds bindHeadlineAndGetBody. A null return hides the
                // body; anything else shows it with adData.getBody().
                if (NativeAdHelper.bindHeadlineAndGetBody(adData,
                        (TextView) NativeAdHelper.setPriceStarsStoreAdvertiserAndGetHeadline(nativeAdView, R.id.ad_price,
                                R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser)) == null) {
                    nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) NativeAdHelper.showBodyView(nativeAdView, 0)).setText(adData.getBody());
                }
                // Each remaining asset follows one rule. A null value hides its view with
                // INVISIBLE, which keeps the layout size stable. A present value shows the view
                // returned by the helper and fills it.
                if (adData.getCallToAction() == null) {
                    nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    ((Button) NativeAdHelper.showCallToActionView(nativeAdView, 0)).setText(adData.getCallToAction());
                }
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
                if (adData.getStarRating() == null) {
                    nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    // The star rating and the advertiser go to helpers with the whole ad instead
                    // of having text set here.
                    NativeAdHelper.showStarRating(adData, (RatingBar) nativeAdView.getStarRatingView(), nativeAdView, 0);
                }
                if (adData.getAdvertiser() == null) {
                    nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    NativeAdHelper.showAdvertiser(adData, (TextView) nativeAdView.getAdvertiserView(), nativeAdView, 0);
                }
                // Only after all views are filled or hidden is the view handed over with the
                // container; the same view is passed as the first and the last argument.
                NativeAdHelper.attachAd(nativeAdView, adData, adContainerView, nativeAdView);
                break;
            // Same steps and the same medium layout as type 0.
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
            // Covers every type besides 0 and 1, such as 2 or 5, and switches to the big layout.
            default:
                NativeAdHolder previousAd3 = myActivity.googleNativeAd;
                if (previousAd3 != null) {
                    previousAd3.destroy();
                }
                myActivity.googleNativeAd = adData;
                NativeAdView nativeAdView3 = (NativeAdView) myActivity.getLayoutInflater().inflate(R.layout.nativebig, null);
                // The media view is found in the inflated layout and passed with three text ids.
                // The icon, price, stars and store ids follow, and the advertiser id is set in the
                // nested call, so all nine ids are in place before anything is bound.
                NativeAdHelper.setMediaHeadlineBodyCtaViews(nativeAdView3,
                        (MediaView) nativeAdView3.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body,
                        R.id.ad_call_to_action);
                NativeAdHelper.setIconPriceStarsStoreViews(nativeAdView3, R.id.ad_app_icon, R.id.ad_price,
                        R.id.ad_stars, R.id.ad_store);
                // Evaluated inside out: the advertiser call's result goes to
                // bindHeadlineAndGetMedia, and that result goes to bindMediaAndGetBody. A null
                // from the last call hides the body view.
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
                // As in the other branches, attachAd is the last step, after every asset has been
                // decided.
                NativeAdHelper.attachAd(nativeAdView3, adData, adContainerView, nativeAdView3);
                break;
        }
    }
}
