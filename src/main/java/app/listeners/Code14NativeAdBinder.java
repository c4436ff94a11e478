/*
 * Takes a loaded Google native ad through nativeads.NativeAdCallback and renders it into a code14
 * activity's FrameLayout. The constructor fixes the mode and the container. Each load first
 * destroys the ad held in the activity's googleNativeAd field and stores the new one there. It
 * then inflates a layout chosen by mode, registers and fills the asset views, and hands the
 * finished view to NativeAdHelper.attachAd. Modes 0 and 1 run identical steps on the nativemed
 * layout, and any other mode uses nativebig with a MediaView.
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
import com.lorlabex.harbourfreighttools.pagescodes.code14;

import helpers.NativeAdHelper;

// Native ad card content binder for code14 cards.
public final class Code14NativeAdBinder implements nativeads.NativeAdCallback {
    /**
     * Chooses the layout path in onNativeAdLoaded: 0 and 1 inflate nativemed, and every other
     * value, negatives included, inflates nativebig.
     */
    public final int mode;
    public final code14 activity;
    /**
     * Destination passed to attachAd on every load; the ad view is built detached and reaches the
     * screen only through that call.
     */
    public final FrameLayout container;

    public Code14NativeAdBinder(code14 activity, FrameLayout container, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.container = container;
    }

    @Override // nativeads.NativeAdCallback
    public final void onNativeAdLoaded(NativeAd nativeAdData) {
        int i = this.mode;
        FrameLayout frameLayout = this.container;
        // googleNativeAd on this activity is the one slot shared by all binders built for it, so
        // each load replaces whatever ad any of them stored last.
        code14 code14Var = this.activity;
        NativeAdImage nativeAdImage = nativeAdData.icon;
        switch (i) {
            case 0:
                // On the first load the field is null and nothing is destroyed; afterwards the
                // previous ad is destroyed before its reference is overwritten, so it is not
                // simply dropped while still live.
                nativeads.NativeAdHolder holder = code14Var.googleNativeAd;
                if (holder != null) {
                    holder.destroy();
                }
                code14Var.googleNativeAd = nativeAdData;
                // Inflated with a null parent, so the view belongs to no hierarchy until attachAd;
                // every R.id used below must exist in nativemed or the view lookups fail.
                NativeAdView nativeAdView = (NativeAdView) code14Var.getLayoutInflater().inflate(R.layout.nativemed, null);
                NativeAdHelper.setHeadlineBodyCtaIconViews(nativeAdView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon);
                // The inner helper call registers the price, stars, store and advertiser views and
                // returns a view that is cast to TextView and passed with the ad to the outer
                // call; that outer result is null-checked to choose between hiding the body and
                // filling it with getBody().
                if (NativeAdHelper.bindHeadlineAndGetBody(nativeAdData, (TextView) NativeAdHelper.setPriceStarsStoreAdvertiserAndGetHeadline(nativeAdView, R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser)) == null) {
                    // 4 is View.INVISIBLE: a missing body keeps its space in the layout, so the
                    // other assets do not move up.
                    nativeAdView.getBodyView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showBodyView(nativeAdView, 0)).setText(nativeAdData.getBody());
                }
                // Every optional asset follows this pattern: a null value hides its view, and
                // otherwise a helper returns the view, which is cast and given the ad's text.
                if (nativeAdData.getCallToAction() == null) {
                    nativeAdView.getCallToActionView().setVisibility(4);
                } else {
                    ((Button) NativeAdHelper.showCallToActionView(nativeAdView, 0)).setText(nativeAdData.getCallToAction());
                }
                // The icon comes from field icon read once above; a null image hides the icon view.
                if (nativeAdImage == null) {
                    // 8 is View.GONE, so unlike the other missing assets a missing icon releases
                    // its space instead of leaving an empty slot.
                    nativeAdView.getIconView().setVisibility(8);
                } else {
                    NativeAdHelper.showIcon((ImageView) nativeAdView.getIconView(), nativeAdImage.drawable, nativeAdView, 0);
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
                    // Rating and advertiser are passed to helpers together with the ad and their
                    // view, so no value is read or cast here.
                    NativeAdHelper.showStarRating(nativeAdData, (RatingBar) nativeAdView.getStarRatingView(), nativeAdView, 0);
                }
                if (nativeAdData.getAdvertiser() == null) {
                    nativeAdView.getAdvertiserView().setVisibility(4);
                } else {
                    NativeAdHelper.showAdvertiser(nativeAdData, (TextView) nativeAdView.getAdvertiserView(), nativeAdView, 0);
                }
                // Runs only after every visibility decision and text assignment, so the view
                // handed over is complete; the view is passed twice, matching the helper's
                // parameters.
                NativeAdHelper.attachAd(nativeAdView, nativeAdData, frameLayout, nativeAdView);
                return;
            // Step for step the same as mode 0, including the nativemed layout; a change to either
            // medium path must be copied to the other to keep the two modes alike.
            case 1:
                nativeads.NativeAdHolder holder1 = code14Var.googleNativeAd;
                if (holder1 != null) {
                    holder1.destroy();
                }
                code14Var.googleNativeAd = nativeAdData;
                NativeAdView nativeAdView1 = (NativeAdView) code14Var.getLayoutInflater().inflate(R.layout.nativemed, null);
                NativeAdHelper.setHeadlineBodyCtaIconViews(nativeAdView1, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon);
                if (NativeAdHelper.bindHeadlineAndGetBody(nativeAdData, (TextView) NativeAdHelper.setPriceStarsStoreAdvertiserAndGetHeadline(nativeAdView1, R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser)) == null) {
                    nativeAdView1.getBodyView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showBodyView(nativeAdView1, 0)).setText(nativeAdData.getBody());
                }
                if (nativeAdData.getCallToAction() == null) {
                    nativeAdView1.getCallToActionView().setVisibility(4);
                } else {
                    ((Button) NativeAdHelper.showCallToActionView(nativeAdView1, 0)).setText(nativeAdData.getCallToAction());
                }
                if (nativeAdImage == null) {
                    nativeAdView1.getIconView().setVisibility(8);
                } else {
                    NativeAdHelper.showIcon((ImageView) nativeAdView1.getIconView(), nativeAdImage.drawable, nativeAdView1, 0);
                }
                if (nativeAdData.getPrice() == null) {
                    nativeAdView1.getPriceView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showPriceView(nativeAdView1, 0)).setText(nativeAdData.getPrice());
                }
                if (nativeAdData.getStore() == null) {
                    nativeAdView1.getStoreView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showStoreView(nativeAdView1, 0)).setText(nativeAdData.getStore());
                }
                if (nativeAdData.getStarRating() == null) {
                    nativeAdView1.getStarRatingView().setVisibility(4);
                } else {
                    NativeAdHelper.showStarRating(nativeAdData, (RatingBar) nativeAdView1.getStarRatingView(), nativeAdView1, 0);
                }
                if (nativeAdData.getAdvertiser() == null) {
                    nativeAdView1.getAdvertiserView().setVisibility(4);
                } else {
                    NativeAdHelper.showAdvertiser(nativeAdData, (TextView) nativeAdView1.getAdvertiserView(), nativeAdView1, 0);
                }
                NativeAdHelper.attachAd(nativeAdView1, nativeAdData, frameLayout, nativeAdView1);
                return;
            // Large card path: nativebig adds an ad_media MediaView, and its views are registered
            // in two helper calls instead of one.
            default:
                nativeads.NativeAdHolder previous = code14Var.googleNativeAd;
                if (previous != null) {
                    previous.destroy();
                }
                code14Var.googleNativeAd = nativeAdData;
                NativeAdView nativeAdView2 = (NativeAdView) code14Var.getLayoutInflater().inflate(R.layout.nativebig, null);
                // The MediaView is fetched from the inflated layout before registration because
                // the helper takes the view object itself, while headline, body and call-to-action
                // are passed as IDs.
                MediaView mediaView = (MediaView) nativeAdView2.findViewById(R.id.ad_media);
                NativeAdHelper.setMediaHeadlineBodyCtaViews(nativeAdView2, mediaView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                NativeAdHelper.setIconPriceStarsStoreViews(nativeAdView2, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                // Three nested helpers: the innermost registers the advertiser view and yields a
                // view cast to TextView, the middle one takes that view with the ad and layout,
                // and the outermost result is null-checked to hide or fill the body.
                if (NativeAdHelper.bindMediaAndGetBody(nativeAdData, NativeAdHelper.bindHeadlineAndGetMedia(nativeAdData, (TextView) NativeAdHelper.setAdvertiserViewAndGetHeadline(nativeAdView2, R.id.ad_advertiser), nativeAdView2)) == null) {
                    nativeAdView2.getBodyView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showBodyView(nativeAdView2, 0)).setText(nativeAdData.getBody());
                }
                if (nativeAdData.getCallToAction() == null) {
                    nativeAdView2.getCallToActionView().setVisibility(4);
                } else {
                    ((Button) NativeAdHelper.showCallToActionView(nativeAdView2, 0)).setText(nativeAdData.getCallToAction());
                }
                // Same icon rule as the medium layouts: a null image makes the icon GONE, and the
                // other missing assets stay INVISIBLE.
                if (nativeAdImage == null) {
                    nativeAdView2.getIconView().setVisibility(8);
                } else {
                    NativeAdHelper.showIcon((ImageView) nativeAdView2.getIconView(), nativeAdImage.drawable, nativeAdView2, 0);
                }
                if (nativeAdData.getPrice() == null) {
                    nativeAdView2.getPriceView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showPriceView(nativeAdView2, 0)).setText(nativeAdData.getPrice());
                }
                if (nativeAdData.getStore() == null) {
                    nativeAdView2.getStoreView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showStoreView(nativeAdView2, 0)).setText(nativeAdData.getStore());
                }
                if (nativeAdData.getStarRating() == null) {
                    nativeAdView2.getStarRatingView().setVisibility(4);
                } else {
                    NativeAdHelper.showStarRating(nativeAdData, (RatingBar) nativeAdView2.getStarRatingView(), nativeAdView2, 0);
                }
                if (nativeAdData.getAdvertiser() == null) {
                    nativeAdView2.getAdvertiserView().setVisibility(4);
                } else {
                    NativeAdHelper.showAdvertiser(nativeAdData, (TextView) nativeAdView2.getAdvertiserView(), nativeAdView2, 0);
                }
                // Same final step as the medium layouts; the ad only appears in the container once
                // this call runs.
                NativeAdHelper.attachAd(nativeAdView2, nativeAdData, frameLayout, nativeAdView2);
                return;
        }
    }
}
