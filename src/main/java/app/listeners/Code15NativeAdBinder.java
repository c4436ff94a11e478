/*
 * Binds a loaded Google native ad into a native ad view and places it in a container owned by a
 * code15 activity. Index 0 and 1 inflate the nativemed layout, and any other index inflates
 * nativebig, which adds a MediaView. Each branch first destroys the ad stored in
 * activity.googleNativeAd and stores the new one there. It then registers the asset views through
 * NativeAdHelper and fills or hides each optional asset. Last, it passes the bound view and the
 * container to NativeAdHelper.attachAd.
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
import com.lorlabex.harbourfreighttools.pagescodes.code15;
import helpers.NativeAdHelper;
import nativeads.NativeAdCallback;

public final class Code15NativeAdBinder implements NativeAdCallback {

    /**
     * Chooses the layout in onNativeAdLoaded: 0 or 1 give the medium layout, and any other value,
     * for example 2 or -1, gives the big one with media.
     */
    public final int index;
    /**
     * Owner of the shared googleNativeAd field and of the layout inflater used on each load.
     */
    public final code15 activity;
    /**
     * The FrameLayout handed to NativeAdHelper.attachAd at the end of each branch.
     */
    public final FrameLayout container;

    public Code15NativeAdBinder(code15 activity, FrameLayout container, int index) {
        this.index = index;
        this.activity = activity;
        this.container = container;
    }

    /**
     * Runs once per loaded ad. The branches differ only in layout and in how headline, media and
     * body are bound, and the optional-asset steps after that are the same in each.
     */
    @Override
    public void onNativeAdLoaded(NativeAd adData) {
        // adData.icon is read once as a field, before the switch, and every branch tests this same
        // copy.
        NativeAdImage iconImage = adData.icon;
        int i = index;
        FrameLayout c = container;
        code15 a = activity;

        switch (i) {
            case 0: {
                // googleNativeAd is one field for every index, so a new load destroys the ad from
                // the previous load before replacing it, whichever container showed that ad.
                if (a.googleNativeAd != null) {
                    a.googleNativeAd.destroy();
                }
                a.googleNativeAd = adData;
                // Inflated with a null parent, so the inflater does not apply the layout root's
                // layout_ parameters.
                NativeAdView nav = (NativeAdView) a.getLayoutInflater().inflate(R.layout.nativemed, null);

                NativeAdHelper.setHeadlineBodyCtaIconViews(nav, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon);
                TextView firstTV = (TextView) NativeAdHelper.setPriceStarsStoreAdvertiserAndGetHeadline(nav, R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser);
                // Body visibility follows the helper's return rather than adData.getBody() itself.
                // A null return hides the body, and any other return shows it with the ad's body
                // text.
                if (NativeAdHelper.bindHeadlineAndGetBody(adData, firstTV) == null) {
                    nav.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    TextView bodyView = (TextView) NativeAdHelper.showBodyView(nav, 0);
                    bodyView.setText(adData.getBody());
                }

                // Missing text assets use INVISIBLE, so their space in the layout is kept and
                // neighbouring views do not shift.
                if (adData.getCallToAction() == null) {
                    nav.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    Button ctaBtn = (Button) NativeAdHelper.showCallToActionView(nav, 0);
                    ctaBtn.setText(adData.getCallToAction());
                }

                // Only the icon uses GONE, so a missing icon gives up its space instead of leaving
                // a blank gap.
                if (iconImage == null) {
                    nav.getIconView().setVisibility(View.GONE);
                } else {
                    NativeAdHelper.showIcon((ImageView) nav.getIconView(), iconImage.drawable, nav, 0);
                }

                if (adData.getPrice() == null) {
                    nav.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    TextView priceView = (TextView) NativeAdHelper.showPriceView(nav, 0);
                    priceView.setText(adData.getPrice());
                }

                if (adData.getStore() == null) {
                    nav.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    TextView storeView = (TextView) NativeAdHelper.showStoreView(nav, 0);
                    storeView.setText(adData.getStore());
                }

                // getStarRating returns a Double and only null hides the bar, so a rating of 0.0
                // still takes the show branch.
                if (adData.getStarRating() == null) {
                    nav.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    NativeAdHelper.showStarRating(adData, (RatingBar) nav.getStarRatingView(), nav, 0);
                }

                // The advertiser text is handed to showAdvertiser together with its view rather
                // than set here, unlike price and store.
                if (adData.getAdvertiser() == null) {
                    nav.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    NativeAdHelper.showAdvertiser(adData, (TextView) nav.getAdvertiserView(), nav, 0);
                }

                // Called only after every asset view has been registered and filled or hidden, so
                // the helper receives the fully bound view together with the ad and the container.
                NativeAdHelper.attachAd(nav, adData, c, nav);
                break;
            }
            // Same steps and same layout as index 0.
            case 1: {
                if (a.googleNativeAd != null) {
                    a.googleNativeAd.destroy();
                }
                a.googleNativeAd = adData;
                NativeAdView nav = (NativeAdView) a.getLayoutInflater().inflate(R.layout.nativemed, null);

                NativeAdHelper.setHeadlineBodyCtaIconViews(nav, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon);
                TextView firstTV = (TextView) NativeAdHelper.setPriceStarsStoreAdvertiserAndGetHeadline(nav, R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser);
                if (NativeAdHelper.bindHeadlineAndGetBody(adData, firstTV) == null) {
                    nav.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    TextView bodyView = (TextView) NativeAdHelper.showBodyView(nav, 0);
                    bodyView.setText(adData.getBody());
                }

                if (adData.getCallToAction() == null) {
                    nav.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    Button ctaBtn = (Button) NativeAdHelper.showCallToActionView(nav, 0);
                    ctaBtn.setText(adData.getCallToAction());
                }

                if (iconImage == null) {
                    nav.getIconView().setVisibility(View.GONE);
                } else {
                    NativeAdHelper.showIcon((ImageView) nav.getIconView(), iconImage.drawable, nav, 0);
                }

                if (adData.getPrice() == null) {
                    nav.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    TextView priceView = (TextView) NativeAdHelper.showPriceView(nav, 0);
                    priceView.setText(adData.getPrice());
                }

                if (adData.getStore() == null) {
                    nav.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    TextView storeView = (TextView) NativeAdHelper.showStoreView(nav, 0);
                    storeView.setText(adData.getStore());
                }

                if (adData.getStarRating() == null) {
                    nav.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    NativeAdHelper.showStarRating(adData, (RatingBar) nav.getStarRatingView(), nav, 0);
                }

                if (adData.getAdvertiser() == null) {
                    nav.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    NativeAdHelper.showAdvertiser(adData, (TextView) nav.getAdvertiserView(), nav, 0);
                }

                NativeAdHelper.attachAd(nav, adData, c, nav);
                break;
            }
            default: {
                if (a.googleNativeAd != null) {
                    a.googleNativeAd.destroy();
                }
                a.googleNativeAd = adData;
                // The big layout adds a MediaView, so this branch registers it along with the
                // headline, body and call-to-action views.
                NativeAdView nav = (NativeAdView) a.getLayoutInflater().inflate(R.layout.nativebig, null);

                MediaView m = nav.findViewById(R.id.ad_media);
                NativeAdHelper.setMediaHeadlineBodyCtaViews(nav, m, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                NativeAdHelper.setIconPriceStarsStoreViews(nav, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);

                TextView advertiserView = (TextView) NativeAdHelper.setAdvertiserViewAndGetHeadline(nav, R.id.ad_advertiser);
                // Headline and media are bound by nested helper calls. As in the other branches, a
                // null result from the outer call hides the body view.
                if (NativeAdHelper.bindMediaAndGetBody(adData, NativeAdHelper.bindHeadlineAndGetMedia(adData, advertiserView, nav)) == null) {
                    nav.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    TextView bodyView = (TextView) NativeAdHelper.showBodyView(nav, 0);
                    bodyView.setText(adData.getBody());
                }

                if (adData.getCallToAction() == null) {
                    nav.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    Button ctaBtn = (Button) NativeAdHelper.showCallToActionView(nav, 0);
                    ctaBtn.setText(adData.getCallToAction());
                }

                // From here the optional-asset handling matches indexes 0 and 1.
                if (iconImage == null) {
                    nav.getIconView().setVisibility(View.GONE);
                } else {
                    NativeAdHelper.showIcon((ImageView) nav.getIconView(), iconImage.drawable, nav, 0);
                }

                if (adData.getPrice() == null) {
                    nav.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    TextView priceView = (TextView) NativeAdHelper.showPriceView(nav, 0);
                    priceView.setText(adData.getPrice());
                }

                if (adData.getStore() == null) {
                    nav.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    TextView storeView = (TextView) NativeAdHelper.showStoreView(nav, 0);
                    storeView.setText(adData.getStore());
                }

                if (adData.getStarRating() == null) {
                    nav.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    NativeAdHelper.showStarRating(adData, (RatingBar) nav.getStarRatingView(), nav, 0);
                }

                if (adData.getAdvertiser() == null) {
                    nav.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    NativeAdHelper.showAdvertiser(adData, (TextView) nav.getAdvertiserView(), nav, 0);
                }

                // As in the other branches, attachment comes last.
                NativeAdHelper.attachAd(nav, adData, c, nav);
                break;
            }
        }
    }
}
