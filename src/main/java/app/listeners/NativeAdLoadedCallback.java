/*
 * Fills a Google native ad into an inflated layout and hands it to a code17 activity's container
 * once the ad has loaded. Modes 0 and 1 inflate the nativemed layout with headline, body,
 * call-to-action, icon, price, stars, store and advertiser views. Any other mode inflates
 * nativebig, which adds a MediaView. In every mode the previously held ad is destroyed first, and
 * each optional asset is either shown with its value or hidden when the ad lacks it. The final
 * attachAd call receives the filled view, the ad and the container.
 */
package app.listeners;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import nativeads.NativeAdCallback;
import nativeads.NativeAdHolder;
import helpers.NativeAdHelper;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nativead.NativeAdImage;
import com.google.android.gms.ads.nativead.NativeAd;
import com.lorlabex.harbourfreighttools.R;
import com.lorlabex.harbourfreighttools.pagescodes.code17;

public final class NativeAdLoadedCallback implements NativeAdCallback {
    public final code17 activity;
    public final FrameLayout container;
    /**
     * 0 and 1 choose the same medium layout and the same binding; every other value selects the
     * large layout.
     */
    public final int mode;

    public NativeAdLoadedCallback(code17 code17, FrameLayout layout, int index) {
        this.mode = index;
        this.activity = code17;
        this.container = layout;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAdData) {
        // The icon is read once before the switch and shared by all branches; when it is null, the
        // icon view is later hidden completely.
        NativeAdImage icon = nativeAdData.icon;
        switch (this.mode) {
            case 0: {
                code17 activity = this.activity;
                FrameLayout view = this.container;
                // googleNativeAd holds the ad bound for this activity. The old ad is destroyed
                // before the field is overwritten, because after the assignment the activity no
                // longer points at it.
                NativeAdHolder e = activity.googleNativeAd;
                if (e != null) {
                    e.destroy();
                }
                activity.googleNativeAd = nativeAdData;
                // Inflated with a null parent, so the view is not in any hierarchy while its
                // assets are bound; the container is only passed at the final attachAd call.
                NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.nativemed, null);
                // The asset views are registered by id on the NativeAdView before the getter calls
                // below, since an unregistered asset getter returns null and setVisibility on it
                // would throw.
                NativeAdHelper.setHeadlineBodyCtaIconViews(nativeAdView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon);
                // The helper calls are nested. The inner one registers the price, stars, store and
                // advertiser views, and its result is cast to TextView and fed to the outer one. A
                // null result from the outer call hides the body view; otherwise the body text is
                // set.
                if (NativeAdHelper.bindHeadlineAndGetBody(nativeAdData,
                        (TextView) NativeAdHelper.setPriceStarsStoreAdvertiserAndGetHeadline(nativeAdView, R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser))
                        == null) {
                    // Missing text assets use 4 (INVISIBLE), so they keep their space and the
                    // layout does not shift. Only the icon uses 8 (GONE), which gives its space
                    // up.
                    nativeAdView.getBodyView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showBodyView(nativeAdView, 0)).setText(nativeAdData.getBody());
                }
                // When a call to action exists, the helper makes the button visible (0) and
                // returns it to receive the text. Price and store follow the same show-then-set
                // pattern.
                if (nativeAdData.getCallToAction() == null) {
                    nativeAdView.getCallToActionView().setVisibility(4);
                } else {
                    ((Button) NativeAdHelper.showCallToActionView(nativeAdView, 0)).setText(nativeAdData.getCallToAction());
                }
                if (icon == null) {
                    nativeAdView.getIconView().setVisibility(8);
                } else {
                    NativeAdHelper.showIcon((ImageView) nativeAdView.getIconView(), icon.drawable, nativeAdView, 0);
                }
                if (nativeAdData.getPrice() == null) {
                    nativeAdView.getPriceView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showPriceView(nativeAdView, 0)).setText(nativeAdData.getPrice());
                }
                if (nativeAdData.getStore() == null) {
                    nativeAdView.getStoreView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showStoreView(nativeAdView, 0)).setText(nativeAdData.getStore());
                }
                if (nativeAdData.getStarRating() == null) {
                    nativeAdView.getStarRatingView().setVisibility(4);
                } else {
                    // Unlike the text assets, the rating and advertiser values are not set in this
                    // method. The helpers receive the ad data, the target view, the ad view and
                    // visibility 0.
                    NativeAdHelper.showStarRating(nativeAdData, (RatingBar) nativeAdView.getStarRatingView(), nativeAdView, 0);
                }
                if (nativeAdData.getAdvertiser() == null) {
                    nativeAdView.getAdvertiserView().setVisibility(4);
                } else {
                    NativeAdHelper.showAdvertiser(nativeAdData, (TextView) nativeAdView.getAdvertiserView(), nativeAdView, 0);
                }
                // Runs only after every asset view has been filled or hidden, passing the ad view,
                // the ad and the container.
                NativeAdHelper.attachAd(nativeAdView, nativeAdData, view, nativeAdView);
                return;
            }
            // Repeats mode 0 step for step with the same medium layout, so a change to one of
            // these branches has to be copied to the other to keep them alike.
            case 1: {
                code17 activity = this.activity;
                FrameLayout view = this.container;
                NativeAdHolder e = activity.googleNativeAd;
                if (e != null) {
                    e.destroy();
                }
                activity.googleNativeAd = nativeAdData;
                NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.nativemed, null);
                NativeAdHelper.setHeadlineBodyCtaIconViews(nativeAdView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon);
                if (NativeAdHelper.bindHeadlineAndGetBody(nativeAdData,
                        (TextView) NativeAdHelper.setPriceStarsStoreAdvertiserAndGetHeadline(nativeAdView, R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser))
                        == null) {
                    nativeAdView.getBodyView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showBodyView(nativeAdView, 0)).setText(nativeAdData.getBody());
                }
                if (nativeAdData.getCallToAction() == null) {
                    nativeAdView.getCallToActionView().setVisibility(4);
                } else {
                    ((Button) NativeAdHelper.showCallToActionView(nativeAdView, 0)).setText(nativeAdData.getCallToAction());
                }
                if (icon == null) {
                    nativeAdView.getIconView().setVisibility(8);
                } else {
                    NativeAdHelper.showIcon((ImageView) nativeAdView.getIconView(), icon.drawable, nativeAdView, 0);
                }
                if (nativeAdData.getPrice() == null) {
                    nativeAdView.getPriceView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showPriceView(nativeAdView, 0)).setText(nativeAdData.getPrice());
                }
                if (nativeAdData.getStore() == null) {
                    nativeAdView.getStoreView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showStoreView(nativeAdView, 0)).setText(nativeAdData.getStore());
                }
                if (nativeAdData.getStarRating() == null) {
                    nativeAdView.getStarRatingView().setVisibility(4);
                } else {
                    NativeAdHelper.showStarRating(nativeAdData, (RatingBar) nativeAdView.getStarRatingView(), nativeAdView, 0);
                }
                if (nativeAdData.getAdvertiser() == null) {
                    nativeAdView.getAdvertiserView().setVisibility(4);
                } else {
                    NativeAdHelper.showAdvertiser(nativeAdData, (TextView) nativeAdView.getAdvertiserView(), nativeAdView, 0);
                }
                NativeAdHelper.attachAd(nativeAdView, nativeAdData, view, nativeAdView);
                return;
            }
            default: {
                code17 activity = this.activity;
                FrameLayout view = this.container;
                NativeAdHolder e = activity.googleNativeAd;
                if (e != null) {
                    e.destroy();
                }
                activity.googleNativeAd = nativeAdData;
                // The large layout adds a MediaView, looked up by id here and registered along
                // with headline, body and call to action. Icon, price, stars and store are
                // registered by the second helper call just after.
                NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.nativebig, null);
                NativeAdHelper.setMediaHeadlineBodyCtaViews(nativeAdView, (MediaView) nativeAdView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body,
                        R.id.ad_call_to_action);
                NativeAdHelper.setIconPriceStarsStoreViews(nativeAdView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                // Three helpers are nested. The innermost registers the advertiser view, and its
                // result, cast to TextView, flows through the headline and media helpers in turn.
                // A null result from the outermost call hides the body view.
                if (NativeAdHelper.bindMediaAndGetBody(nativeAdData, NativeAdHelper.bindHeadlineAndGetMedia(nativeAdData,
                        (TextView) NativeAdHelper.setAdvertiserViewAndGetHeadline(nativeAdView, R.id.ad_advertiser), nativeAdView)) == null) {
                    nativeAdView.getBodyView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showBodyView(nativeAdView, 0)).setText(nativeAdData.getBody());
                }
                if (nativeAdData.getCallToAction() == null) {
                    nativeAdView.getCallToActionView().setVisibility(4);
                } else {
                    ((Button) NativeAdHelper.showCallToActionView(nativeAdView, 0)).setText(nativeAdData.getCallToAction());
                }
                // From here on the large layout follows the same hide-or-fill rules as the medium
                // one; a missing icon still collapses with 8 (GONE).
                if (icon == null) {
                    nativeAdView.getIconView().setVisibility(8);
                } else {
                    NativeAdHelper.showIcon((ImageView) nativeAdView.getIconView(), icon.drawable, nativeAdView, 0);
                }
                if (nativeAdData.getPrice() == null) {
                    nativeAdView.getPriceView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showPriceView(nativeAdView, 0)).setText(nativeAdData.getPrice());
                }
                if (nativeAdData.getStore() == null) {
                    nativeAdView.getStoreView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showStoreView(nativeAdView, 0)).setText(nativeAdData.getStore());
                }
                if (nativeAdData.getStarRating() == null) {
                    nativeAdView.getStarRatingView().setVisibility(4);
                } else {
                    NativeAdHelper.showStarRating(nativeAdData, (RatingBar) nativeAdView.getStarRatingView(), nativeAdView, 0);
                }
                if (nativeAdData.getAdvertiser() == null) {
                    nativeAdView.getAdvertiserView().setVisibility(4);
                } else {
                    NativeAdHelper.showAdvertiser(nativeAdData, (TextView) nativeAdView.getAdvertiserView(), nativeAdView, 0);
                }
                NativeAdHelper.attachAd(nativeAdView, nativeAdData, view, nativeAdView);
                return;
            }
        }
    }
}
