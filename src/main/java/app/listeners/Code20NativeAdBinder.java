/*
 * Places a loaded Google native ad into the code20 screen's container. Each call first destroys
 * the ad held in screen.googleNativeAd and stores the new one, so the screen keeps only the latest
 * ad. Keys 0 and 1 run identical steps with the nativemed layout; other keys use nativebig, which
 * adds a media view. In every branch each optional asset is either filled or hidden, and attachAd
 * runs last.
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
import com.lorlabex.harbourfreighttools.pagescodes.code20;
import nativeads.NativeAdCallback;

/** Native ad callbacks for code20: keys 0 and 1 use the medium layout, other keys the big one. */
public final class Code20NativeAdBinder implements NativeAdCallback {

    /**
     * 0 or 1 selects the medium layout; any other value selects the big layout with media.
     */
    public final int key;
    /**
     * Its googleNativeAd field is read, destroyed and replaced by every call.
     */
    public final code20 screen;
    /**
     * Handed to attachAd at the end of each branch.
     */
    public final FrameLayout container;

    public Code20NativeAdBinder(code20 screen, FrameLayout container, int key) {
        this.key = key;
        this.screen = screen;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd adData) {

        // Read once before branching and used by all three branches to decide whether the icon
        // view is shown or removed.
        NativeAdImage icon = adData.icon;

        if (key == 0) {
            // Destroying before overwriting releases the previous ad; once the field is replaced,
            // nothing here could destroy it any more.
            if (screen.googleNativeAd != null) screen.googleNativeAd.destroy();
            screen.googleNativeAd = adData;
            // Inflated with a null root, so no parent layout parameters are applied at this point.
            NativeAdView adView = (NativeAdView) screen.getLayoutInflater().inflate(R.layout.nativemed, null);
            // Runs before the nested call and before the getBodyView, getCallToActionView and
            // getIconView calls below read views from adView.
            NativeAdHelper.setHeadlineBodyCtaIconViews(adView,
                    R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon);
            // A null result hides the body; otherwise the body text comes from getBody().
            if (NativeAdHelper.bindHeadlineAndGetBody(adData,
                    (TextView) NativeAdHelper.setPriceStarsStoreAdvertiserAndGetHeadline(adView,
                            R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser)) == null)
                adView.getBodyView().setVisibility(View.INVISIBLE);
            else ((TextView) NativeAdHelper.showBodyView(adView, 0)).setText(adData.getBody());
            // A null call-to-action keeps the button's space but hides it; otherwise the view
            // returned by showCallToActionView is cast to Button and given the text.
            if (adData.getCallToAction() == null) adView.getCallToActionView().setVisibility(View.INVISIBLE);
            else ((Button) NativeAdHelper.showCallToActionView(adView, 0)).setText(adData.getCallToAction());

            // Unlike the other assets, a missing icon uses GONE, so its space collapses instead of
            // staying blank.
            if (icon == null) adView.getIconView().setVisibility(View.GONE);
            else NativeAdHelper.showIcon(
            (ImageView) adView.getIconView(), icon.drawable, adView, 0);


        // Price and store follow one pattern: INVISIBLE when null, otherwise the view returned by
        // the show helper is cast to TextView and filled.
        if (adData.getPrice() == null) adView.getPriceView().setVisibility(View.INVISIBLE);
            else ((TextView) NativeAdHelper.showPriceView(adView, 0)).setText(adData.getPrice());
            if (adData.getStore() == null) adView.getStoreView().setVisibility(View.INVISIBLE);
            else ((TextView) NativeAdHelper.showStoreView(adView, 0)).setText(adData.getStore());
            // Star rating and advertiser pass adData itself to their helpers instead of setting
            // text here.
            if (adData.getStarRating() == null) adView.getStarRatingView().setVisibility(View.INVISIBLE);
            else NativeAdHelper.showStarRating(adData,
                    (RatingBar) adView.getStarRatingView(), adView, 0);
            if (adData.getAdvertiser() == null) adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            else NativeAdHelper.showAdvertiser(adData,
                    (TextView) adView.getAdvertiserView(), adView, 0);
            // Runs after every asset view has been filled or hidden; adView is passed as both the
            // first and the last argument.
            NativeAdHelper.attachAd(adView, adData, container, adView);

        } else if (key == 1) {
            // Same steps as key 0, including destroying the previous ad before storing this one.
            if (screen.googleNativeAd != null) screen.googleNativeAd.destroy();
            screen.googleNativeAd = adData;
            NativeAdView adView = (NativeAdView) screen.getLayoutInflater().inflate(R.layout.nativemed, null);
            NativeAdHelper.setHeadlineBodyCtaIconViews(adView,
                    R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon);
            // The inner call runs first, so the price, stars, store and advertiser setup happens
            // before the headline is bound; its result must be a TextView or the cast throws
            // ClassCastException.
            if (NativeAdHelper.bindHeadlineAndGetBody(adData,
                    (TextView) NativeAdHelper.setPriceStarsStoreAdvertiserAndGetHeadline(adView,
                            R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser)) == null)
                adView.getBodyView().setVisibility(View.INVISIBLE);
            else ((TextView) NativeAdHelper.showBodyView(adView, 0)).setText(adData.getBody());
            if (adData.getCallToAction() == null) adView.getCallToActionView().setVisibility(View.INVISIBLE);
            else ((Button) NativeAdHelper.showCallToActionView(adView, 0)).setText(adData.getCallToAction());

            if (icon == null) adView.getIconView().setVisibility(View.GONE);
            else NativeAdHelper.showIcon(
            (ImageView) adView.getIconView(), icon.drawable, adView, 0);


        // With a null price the price view keeps its layout space but shows nothing.
        if (adData.getPrice() == null) adView.getPriceView().setVisibility(View.INVISIBLE);
            else ((TextView) NativeAdHelper.showPriceView(adView, 0)).setText(adData.getPrice());
            if (adData.getStore() == null) adView.getStoreView().setVisibility(View.INVISIBLE);
            else ((TextView) NativeAdHelper.showStoreView(adView, 0)).setText(adData.getStore());
            if (adData.getStarRating() == null) adView.getStarRatingView().setVisibility(View.INVISIBLE);
            else NativeAdHelper.showStarRating(adData,
                    (RatingBar) adView.getStarRatingView(), adView, 0);
            if (adData.getAdvertiser() == null) adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            else NativeAdHelper.showAdvertiser(adData,
                    (TextView) adView.getAdvertiserView(), adView, 0);
            // Key 1 attaches into the same container as key 0; nothing but the key differs between
            // them.
            NativeAdHelper.attachAd(adView, adData, container, adView);

        } else {
            // Any key other than 0 or 1, for example 2 or -1, lands here.
            if (screen.googleNativeAd != null) screen.googleNativeAd.destroy();
            screen.googleNativeAd = adData;
            // nativebig is used only in this branch; it holds the ad_media view that is cast to
            // MediaView below.
            NativeAdView adView = (NativeAdView) screen.getLayoutInflater().inflate(R.layout.nativebig, null);
            // The media view is looked up by id and passed in directly, while the other assets are
            // passed as ids.
            NativeAdHelper.setMediaHeadlineBodyCtaViews(adView,
                    (MediaView) adView.findViewById(R.id.ad_media),
                    R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
            // Icon, price, stars and store ids are set here, while the advertiser id goes into the
            // nested call below.
            NativeAdHelper.setIconPriceStarsStoreViews(adView,
                    R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
            // Three calls nest: setAdvertiserViewAndGetHeadline runs first, its result feeds
            // bindHeadlineAndGetMedia, and that result feeds bindMediaAndGetBody, whose null
            // result hides the body.
            if (NativeAdHelper.bindMediaAndGetBody(adData, NativeAdHelper.bindHeadlineAndGetMedia(adData,
                    (TextView) NativeAdHelper.setAdvertiserViewAndGetHeadline(adView, R.id.ad_advertiser), adView)) == null)
                adView.getBodyView().setVisibility(View.INVISIBLE);
            else ((TextView) NativeAdHelper.showBodyView(adView, 0)).setText(adData.getBody());
            if (adData.getCallToAction() == null) adView.getCallToActionView().setVisibility(View.INVISIBLE);
            else ((Button) NativeAdHelper.showCallToActionView(adView, 0)).setText(adData.getCallToAction());

            // Icon handling matches the medium layout: GONE when the ad has no icon.
            if (icon == null) adView.getIconView().setVisibility(View.GONE);
            else NativeAdHelper.showIcon(
            (ImageView) adView.getIconView(), icon.drawable, adView, 0);


        if (adData.getPrice() == null) adView.getPriceView().setVisibility(View.INVISIBLE);
            else ((TextView) NativeAdHelper.showPriceView(adView, 0)).setText(adData.getPrice());
            if (adData.getStore() == null) adView.getStoreView().setVisibility(View.INVISIBLE);
            else ((TextView) NativeAdHelper.showStoreView(adView, 0)).setText(adData.getStore());
            // A null star rating hides the RatingBar; otherwise showStarRating receives the ad,
            // the bar and adView.
            if (adData.getStarRating() == null) adView.getStarRatingView().setVisibility(View.INVISIBLE);
            else NativeAdHelper.showStarRating(adData,
                    (RatingBar) adView.getStarRatingView(), adView, 0);
            if (adData.getAdvertiser() == null) adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            else NativeAdHelper.showAdvertiser(adData,
                    (TextView) adView.getAdvertiserView(), adView, 0);
            // Last step for the big layout, after the media, text and icon views are bound or
            // hidden.
            NativeAdHelper.attachAd(adView, adData, container, adView);
        }
    }
}
