/*
 * Places a loaded Google native ad into a container on the code5 screen. Every call destroys the
 * ad stored in activity.googleNativeAd before storing the new one, so at most one ad stays
 * referenced there. Keys 0 and 1 run the same steps with the nativemed layout, and any other key
 * uses nativebig with a media view. Each asset is filled when present and hidden when null, and
 * attachAd is always the final step.
 */
package app.listeners;

import android.view.View;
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
import com.lorlabex.harbourfreighttools.pagescodes.code5;
import nativeads.NativeAdCallback;

/** Native ad callbacks for code5: keys 0 and 1 use the medium layout, other keys the big one. */
public final class NativeAdLoadCallback implements NativeAdCallback {

    /**
     * Chooses the layout: 0 and 1 give the medium one, every other value the big one.
     */
    public final int key;
    /**
     * Supplies the layout inflater and the googleNativeAd field that each call replaces.
     */
    public final code5 activity;
    /**
     * Not touched until attachAd at the end of a branch.
     */
    public final FrameLayout container;

    public NativeAdLoadCallback(code5 s, FrameLayout container, int key) {
        this.key = key;
        this.activity = s;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd adData) {
        // The icon is taken from adData once, ahead of the key check, and reused by whichever
        // branch runs.
        NativeAdImage icon = adData.icon;

        if (key == 0) {
            // The old ad is destroyed first, since after the assignment below this callback has no
            // reference left to it.
            if (activity.googleNativeAd != null) activity.googleNativeAd.destroy();
            activity.googleNativeAd = adData;
            // A null root means no parent layout parameters are applied while inflating.
            NativeAdView adView =
                    (NativeAdView) activity.getLayoutInflater().inflate(R.layout.nativemed, null);
            // Must come before the nested call and before getBodyView, getCallToActionView and
            // getIconView read views from adView.
            NativeAdHelper.setHeadlineBodyCtaIconViews(adView,
                    R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon);
            // When this returns null the body view is hidden; otherwise the body text is set from
            // getBody().
            if (NativeAdHelper.bindHeadlineAndGetBody(adData,
                    (TextView) NativeAdHelper.setPriceStarsStoreAdvertiserAndGetHeadline(adView,
                            R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser)) == null)
                adView.getBodyView().setVisibility(View.INVISIBLE);
            else ((TextView) NativeAdHelper.showBodyView(adView, 0)).setText(adData.getBody());
            // Missing call-to-action text leaves the button INVISIBLE; otherwise the view returned
            // by showCallToActionView is cast to Button and given the text.
            if (adData.getCallToAction() == null) adView.getCallToActionView().setVisibility(View.INVISIBLE);
            else ((Button) NativeAdHelper.showCallToActionView(adView, 0)).setText(adData.getCallToAction());

            // GONE, not INVISIBLE, so a missing icon frees its space while the other missing
            // assets keep theirs.
            if (icon == null) adView.getIconView().setVisibility(View.GONE);
            else NativeAdHelper.showIcon(
            (ImageView) adView.getIconView(), icon.drawable, adView, 0);


        // A null price leaves a blank gap; otherwise the returned view is cast to TextView and
        // shows the price.
        if (adData.getPrice() == null) adView.getPriceView().setVisibility(View.INVISIBLE);
            else ((TextView) NativeAdHelper.showPriceView(adView, 0)).setText(adData.getPrice());
            // The store line works the same way as the price line above.
            if (adData.getStore() == null) adView.getStoreView().setVisibility(View.INVISIBLE);
            else ((TextView) NativeAdHelper.showStoreView(adView, 0)).setText(adData.getStore());
            // Rating and advertiser hand adData and their view to a helper instead of calling
            // setText here.
            if (adData.getStarRating() == null) adView.getStarRatingView().setVisibility(View.INVISIBLE);
            else NativeAdHelper.showStarRating(adData,
                    (RatingBar) adView.getStarRatingView(), adView, 0);
            if (adData.getAdvertiser() == null) adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            else NativeAdHelper.showAdvertiser(adData,
                    (TextView) adView.getAdvertiserView(), adView, 0);
            // Runs only after every asset has been filled or hidden; the same adView is passed
            // twice.
            NativeAdHelper.attachAd(adView, adData, container, adView);

        } else if (key == 1) {
            // Repeats the key 0 steps unchanged, starting with destroying the ad stored
            // previously.
            if (activity.googleNativeAd != null) activity.googleNativeAd.destroy();
            activity.googleNativeAd = adData;
            // The same medium layout as key 0, inflated fresh for each call.
            NativeAdView adView =
                    (NativeAdView) activity.getLayoutInflater().inflate(R.layout.nativemed, null);
            NativeAdHelper.setHeadlineBodyCtaIconViews(adView,
                    R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon);
            // The inner setPriceStarsStoreAdvertiserAndGetHeadline call runs before
            // bindHeadlineAndGetBody, and its result must be a TextView for the cast to succeed.
            if (NativeAdHelper.bindHeadlineAndGetBody(adData,
                    (TextView) NativeAdHelper.setPriceStarsStoreAdvertiserAndGetHeadline(adView,
                            R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser)) == null)
                adView.getBodyView().setVisibility(View.INVISIBLE);
            else ((TextView) NativeAdHelper.showBodyView(adView, 0)).setText(adData.getBody());
            // Same call-to-action rule as key 0: INVISIBLE when null, else the text goes on the
            // returned Button.
            if (adData.getCallToAction() == null) adView.getCallToActionView().setVisibility(View.INVISIBLE);
            else ((Button) NativeAdHelper.showCallToActionView(adView, 0)).setText(adData.getCallToAction());

            // The icon view is removed with GONE when the ad carries no icon.
            if (icon == null) adView.getIconView().setVisibility(View.GONE);
            else NativeAdHelper.showIcon(
            (ImageView) adView.getIconView(), icon.drawable, adView, 0);


        // Price and store views stay INVISIBLE when their values are null.
        if (adData.getPrice() == null) adView.getPriceView().setVisibility(View.INVISIBLE);
            else ((TextView) NativeAdHelper.showPriceView(adView, 0)).setText(adData.getPrice());
            if (adData.getStore() == null) adView.getStoreView().setVisibility(View.INVISIBLE);
            else ((TextView) NativeAdHelper.showStoreView(adView, 0)).setText(adData.getStore());
            if (adData.getStarRating() == null) adView.getStarRatingView().setVisibility(View.INVISIBLE);
            else NativeAdHelper.showStarRating(adData,
                    (RatingBar) adView.getStarRatingView(), adView, 0);
            // The advertiser view stays INVISIBLE when the ad names no advertiser.
            if (adData.getAdvertiser() == null) adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            else NativeAdHelper.showAdvertiser(adData,
                    (TextView) adView.getAdvertiserView(), adView, 0);
            // Hands the filled view to attachAd with the container given at construction.
            NativeAdHelper.attachAd(adView, adData, container, adView);

        } else {
            // Reached for any key besides 0 and 1; the previous ad is still destroyed first.
            if (activity.googleNativeAd != null) activity.googleNativeAd.destroy();
            activity.googleNativeAd = adData;
            // The big layout is used only here and is the one holding the ad_media view.
            NativeAdView adView =
                    (NativeAdView) activity.getLayoutInflater().inflate(R.layout.nativebig, null);
            // The MediaView is found by id and passed as an object, while the other views are
            // passed as ids.
            NativeAdHelper.setMediaHeadlineBodyCtaViews(adView,
                    (MediaView) adView.findViewById(R.id.ad_media),
                    R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
            // The advertiser id is left out here because the nested call below sets it.
            NativeAdHelper.setIconPriceStarsStoreViews(adView,
                    R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
            // A null result hides the body view; otherwise the body text is set from getBody().
            if (NativeAdHelper.bindMediaAndGetBody(adData, NativeAdHelper.bindHeadlineAndGetMedia(adData,
                    (TextView) NativeAdHelper.setAdvertiserViewAndGetHeadline(adView, R.id.ad_advertiser), adView)) == null)
                adView.getBodyView().setVisibility(View.INVISIBLE);
            else ((TextView) NativeAdHelper.showBodyView(adView, 0)).setText(adData.getBody());
            // Missing call-to-action text hides the button but keeps its space.
            if (adData.getCallToAction() == null) adView.getCallToActionView().setVisibility(View.INVISIBLE);
            else ((Button) NativeAdHelper.showCallToActionView(adView, 0)).setText(adData.getCallToAction());

            // As in the medium layout, a missing icon collapses with GONE.
            if (icon == null) adView.getIconView().setVisibility(View.GONE);
            else NativeAdHelper.showIcon(
            (ImageView) adView.getIconView(), icon.drawable, adView, 0);


        // Price and store views are hidden but keep their space when the ad lacks them.
        if (adData.getPrice() == null) adView.getPriceView().setVisibility(View.INVISIBLE);
            else ((TextView) NativeAdHelper.showPriceView(adView, 0)).setText(adData.getPrice());
            if (adData.getStore() == null) adView.getStoreView().setVisibility(View.INVISIBLE);
            else ((TextView) NativeAdHelper.showStoreView(adView, 0)).setText(adData.getStore());
            // Rating and advertiser views are hidden when null, otherwise filled through their
            // helpers with adData.
            if (adData.getStarRating() == null) adView.getStarRatingView().setVisibility(View.INVISIBLE);
            else NativeAdHelper.showStarRating(adData,
                    (RatingBar) adView.getStarRatingView(), adView, 0);
            if (adData.getAdvertiser() == null) adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            else NativeAdHelper.showAdvertiser(adData,
                    (TextView) adView.getAdvertiserView(), adView, 0);
            // Final step for the big layout, after media, text and icon have been bound or hidden.
            NativeAdHelper.attachAd(adView, adData, container, adView);
        }
    }
}
