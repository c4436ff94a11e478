/*
 * Builds the view for a loaded Google Mobile Ads native ad on the code7 screen and puts it into
 * the given container, using NativeAdHelper calls for registration and binding. Every branch first
 * destroys the native ad kept in the activity's googleNativeAd field, stores the new one, inflates
 * a NativeAdView and registers its asset views. It then fills or hides each asset in turn and
 * hands the finished view to attachAd. The medium branches pass headline, body, call-to-action,
 * icon, price, stars, store and advertiser ids; the big branch also passes a MediaView found by
 * ad_media.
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
import com.lorlabex.harbourfreighttools.pagescodes.code7;
import nativeads.NativeAdCallback;

// Fills a native ad layout and shows it in the container: kinds 0 and 1 use the medium layout, any other kind the big one.
public final class Code7NativeAdBinder implements NativeAdCallback {
    /**
     * Kinds 0 and 1 run line-for-line the same steps, so choosing between them has no visible
     * effect.
     */
    public final int kind;
    /**
     * The activity holds the googleNativeAd reference shared across loads and supplies the layout
     * inflater used here.
     */
    public final code7 activity;
    public final FrameLayout container;

    public Code7NativeAdBinder(code7 activity, FrameLayout container, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.container = container;
    }

    @Override // nativeads.NativeAdCallback
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The icon is read once from the ad's icon field before the switch and reused by every
        // branch.
        NativeAdImage icon = nativeAd.icon;
        int kind = this.kind;
        FrameLayout container = this.container;
        code7 activity = this.activity;
        switch(kind) {
            case 0: {
                // Destroying the old ad before googleNativeAd is overwritten releases it while a
                // reference still exists; on the first load the field is null and nothing is
                // destroyed.
                if(activity.googleNativeAd != null) {
                    activity.googleNativeAd.destroy();
                }

                activity.googleNativeAd = nativeAd;
                // Inflating with a null root returns a view with no parent, so it can be added to
                // a container later.
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.nativemed, null);
                // NativeAdView getters such as getBodyView return only views set on it earlier, so
                // these registration helpers must run before the show and hide steps below.
                NativeAdHelper.setHeadlineBodyCtaIconViews(adView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon);
                // The inner call receives the price, stars, store and advertiser ids, and its
                // result is cast to the headline TextView for bindHeadlineAndGetBody; a null
                // result hides the body view, otherwise it is shown and filled from getBody.
                if(NativeAdHelper.bindHeadlineAndGetBody(nativeAd, ((TextView)NativeAdHelper.setPriceStarsStoreAdvertiserAndGetHeadline(adView, R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser))) == null) {
                    adView.getBodyView().setVisibility(4);
                }
                else {
                    ((TextView)NativeAdHelper.showBodyView(adView, 0)).setText(nativeAd.getBody());
                }

                // Missing optional assets use INVISIBLE (4), which keeps their slot so the rest of
                // the layout does not move; only the icon uses GONE (8) and gives up its space.
                if(nativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(4);
                }
                else {
                    ((Button)NativeAdHelper.showCallToActionView(adView, 0)).setText(nativeAd.getCallToAction());
                }

                // For example, an ad with no icon and no price collapses the icon view to GONE but
                // leaves a blank, space-holding price view.
                if(icon == null) {
                    adView.getIconView().setVisibility(8);
                }
                else {
                    // Each show helper receives 0, the value of View.VISIBLE, alongside the view
                    // it acts on.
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
                    // The star rating goes to the stars view cast to a RatingBar; a null rating
                    // hides that view instead.
                    NativeAdHelper.showStarRating(nativeAd, (RatingBar)adView.getStarRatingView(), adView, 0);
                }

                if(nativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(4);
                }
                else {
                    NativeAdHelper.showAdvertiser(nativeAd, (TextView)adView.getAdvertiserView(), adView, 0);
                }

                // attachAd receives adView as both its first and last argument, plus the ad and
                // the container, and runs only after every asset has been filled or hidden.
                NativeAdHelper.attachAd(adView, nativeAd, container, adView);
                return;
            }
            // Same steps as kind 0, including the medium layout.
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
            default: {
                if(activity.googleNativeAd != null) {
                    activity.googleNativeAd.destroy();
                }

                activity.googleNativeAd = nativeAd;
                // The big layout carries an ad_media MediaView, looked up here and registered
                // together with the headline, body and call-to-action ids.
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.nativebig, null);
                NativeAdHelper.setMediaHeadlineBodyCtaViews(adView, ((MediaView)adView.findViewById(R.id.ad_media)), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                // Icon, price, stars and store ids are registered in a separate call here, and the
                // advertiser id in the chain below, unlike the grouping in the medium branches.
                NativeAdHelper.setIconPriceStarsStoreViews(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                // The chain runs inside out: advertiser setup yields the headline TextView, which
                // goes to bindHeadlineAndGetMedia, whose result goes to bindMediaAndGetBody; a
                // null final result hides the body.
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

                // As in the medium branches, the view is attached only after all assets are filled
                // or hidden.
                NativeAdHelper.attachAd(adView, nativeAd, container, adView);
                return;
            }
        }
    }
}
