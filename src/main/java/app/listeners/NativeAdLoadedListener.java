/*
 * Fills a native-ad template on the code10 page when a Google Mobile Ads native ad arrives and
 * places it in the supplied FrameLayout. Actions 0 and 1 use the nativemed layout. Any other value
 * uses nativebig, which also registers a MediaView for the ad's main media. Each branch destroys
 * the ad kept in activity.googleNativeAd, stores the new one, and registers the asset views with
 * the NativeAdView. It then fills each optional asset or hides its view when the ad supplies none,
 * and finally passes the view, the ad and the frame to NativeAdHelper.attachAd.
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
import com.lorlabex.harbourfreighttools.pagescodes.code10;

/**
 * The action number picks the template, and since frameLayout is final, one listener instance
 * always renders into the same frame.
 */
public final class NativeAdLoadedListener implements nativeads.NativeAdCallback {
    public final int action;
    public final code10 activity;
    public final FrameLayout frameLayout;

    public NativeAdLoadedListener(code10 activity, FrameLayout frameLayout, int action) {
        this.action = action;
        this.activity = activity;
        this.frameLayout = frameLayout;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The icon is read once at the start because every branch checks it and passes on its
        // drawable.
        NativeAdImage icon = nativeAd.icon;
        int action = this.action;
        FrameLayout frameLayout = this.frameLayout;
        code10 activity = this.activity;
        // Cases 0 and 1 run the same code. Only the default case uses another template.
        switch (action) {
            case 0:
                // The old ad is destroyed before it is replaced, so its resources are released. On
                // the first load the field is null and this step is skipped.
                if (activity.googleNativeAd != null) {
                    activity.googleNativeAd.destroy();
                }
                activity.googleNativeAd = nativeAd;
                // Inflating with a null parent returns the template's root without attaching it.
                // The cast requires that root to be a NativeAdView.
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.nativemed, null);
                // The asset ids must be registered before the getters below are called, because
                // getBodyView(), getIconView() and the others return whatever view was registered.
                NativeAdHelper.setHeadlineBodyCtaIconViews(adView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon);
                // The inner call registers the price, stars, store and advertiser views and
                // returns the headline view, which the outer call receives along with the ad. When
                // the outer call returns null, the body view is hidden; otherwise the body text is
                // set from getBody().
                if (NativeAdHelper.bindHeadlineAndGetBody(nativeAd, (TextView) NativeAdHelper.setPriceStarsStoreAdvertiserAndGetHeadline(adView, R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser)) == null) {
                    adView.getBodyView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showBodyView(adView, 0)).setText(nativeAd.getBody());
                }
                // A missing asset is hidden with View.INVISIBLE (4), which keeps its slot's space,
                // so the template does not shift.
                if (nativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(4);
                } else {
                    ((Button) NativeAdHelper.showCallToActionView(adView, 0)).setText(nativeAd.getCallToAction());
                }
                // Unlike the other assets, a missing icon uses View.GONE (8), so its space
                // collapses.
                if (icon == null) {
                    adView.getIconView().setVisibility(8);
                } else {
                    NativeAdHelper.showIcon((ImageView) adView.getIconView(), icon.drawable, adView, 0);
                }
                if (nativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showPriceView(adView, 0)).setText(nativeAd.getPrice());
                }
                if (nativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showStoreView(adView, 0)).setText(nativeAd.getStore());
                }
                // getStarRating() returns a Double, so null here means the ad has no rating at
                // all; a rating of zero is not the same case.
                if (nativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(4);
                } else {
                    NativeAdHelper.showStarRating(nativeAd, (RatingBar) adView.getStarRatingView(), adView, 0);
                }
                if (nativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(4);
                } else {
                    NativeAdHelper.showAdvertiser(nativeAd, (TextView) adView.getAdvertiserView(), adView, 0);
                }
                // Attaching comes last, after every asset view has been filled or hidden.
                NativeAdHelper.attachAd(adView, nativeAd, frameLayout, adView);
                return;
            // Same steps as case 0, with the same medium template.
            case 1:
                if (activity.googleNativeAd != null) {
                    activity.googleNativeAd.destroy();
                }
                activity.googleNativeAd = nativeAd;
                NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.nativemed, null);
                NativeAdHelper.setHeadlineBodyCtaIconViews(nativeAdView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon);
                if (NativeAdHelper.bindHeadlineAndGetBody(nativeAd, (TextView) NativeAdHelper.setPriceStarsStoreAdvertiserAndGetHeadline(nativeAdView, R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser)) == null) {
                    nativeAdView.getBodyView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showBodyView(nativeAdView, 0)).setText(nativeAd.getBody());
                }
                if (nativeAd.getCallToAction() == null) {
                    nativeAdView.getCallToActionView().setVisibility(4);
                } else {
                    ((Button) NativeAdHelper.showCallToActionView(nativeAdView, 0)).setText(nativeAd.getCallToAction());
                }
                if (icon == null) {
                    nativeAdView.getIconView().setVisibility(8);
                } else {
                    NativeAdHelper.showIcon((ImageView) nativeAdView.getIconView(), icon.drawable, nativeAdView, 0);
                }
                if (nativeAd.getPrice() == null) {
                    nativeAdView.getPriceView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showPriceView(nativeAdView, 0)).setText(nativeAd.getPrice());
                }
                if (nativeAd.getStore() == null) {
                    nativeAdView.getStoreView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showStoreView(nativeAdView, 0)).setText(nativeAd.getStore());
                }
                if (nativeAd.getStarRating() == null) {
                    nativeAdView.getStarRatingView().setVisibility(4);
                } else {
                    NativeAdHelper.showStarRating(nativeAd, (RatingBar) nativeAdView.getStarRatingView(), nativeAdView, 0);
                }
                if (nativeAd.getAdvertiser() == null) {
                    nativeAdView.getAdvertiserView().setVisibility(4);
                } else {
                    NativeAdHelper.showAdvertiser(nativeAd, (TextView) nativeAdView.getAdvertiserView(), nativeAdView, 0);
                }
                NativeAdHelper.attachAd(nativeAdView, nativeAd, frameLayout, nativeAdView);
                return;
            // Any action other than 0 or 1 renders the large template.
            default:
                if (activity.googleNativeAd != null) {
                    activity.googleNativeAd.destroy();
                }
                activity.googleNativeAd = nativeAd;
                // Besides the ids the medium template uses, the large template must contain
                // ad_media as a MediaView.
                NativeAdView nativeAdView2 = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.nativebig, null);
                NativeAdHelper.setMediaHeadlineBodyCtaViews(nativeAdView2, (MediaView) nativeAdView2.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                // Here one helper registers the icon, price, stars and store views, and the
                // advertiser view is registered inside the chain in the next condition.
                NativeAdHelper.setIconPriceStarsStoreViews(nativeAdView2, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                // The chain registers the advertiser view, then binds the headline and the media
                // content. A null final result hides the body, the same body handling as in the
                // medium branches.
                if (NativeAdHelper.bindMediaAndGetBody(nativeAd, NativeAdHelper.bindHeadlineAndGetMedia(nativeAd, (TextView) NativeAdHelper.setAdvertiserViewAndGetHeadline(nativeAdView2, R.id.ad_advertiser), nativeAdView2)) == null) {
                    nativeAdView2.getBodyView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showBodyView(nativeAdView2, 0)).setText(nativeAd.getBody());
                }
                if (nativeAd.getCallToAction() == null) {
                    nativeAdView2.getCallToActionView().setVisibility(4);
                } else {
                    ((Button) NativeAdHelper.showCallToActionView(nativeAdView2, 0)).setText(nativeAd.getCallToAction());
                }
                // A missing icon collapses with View.GONE here too, while the other missing assets
                // keep their space.
                if (icon == null) {
                    nativeAdView2.getIconView().setVisibility(8);
                } else {
                    NativeAdHelper.showIcon((ImageView) nativeAdView2.getIconView(), icon.drawable, nativeAdView2, 0);
                }
                if (nativeAd.getPrice() == null) {
                    nativeAdView2.getPriceView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showPriceView(nativeAdView2, 0)).setText(nativeAd.getPrice());
                }
                if (nativeAd.getStore() == null) {
                    nativeAdView2.getStoreView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showStoreView(nativeAdView2, 0)).setText(nativeAd.getStore());
                }
                if (nativeAd.getStarRating() == null) {
                    nativeAdView2.getStarRatingView().setVisibility(4);
                } else {
                    NativeAdHelper.showStarRating(nativeAd, (RatingBar) nativeAdView2.getStarRatingView(), nativeAdView2, 0);
                }
                if (nativeAd.getAdvertiser() == null) {
                    nativeAdView2.getAdvertiserView().setVisibility(4);
                } else {
                    NativeAdHelper.showAdvertiser(nativeAd, (TextView) nativeAdView2.getAdvertiserView(), nativeAdView2, 0);
                }
                // The frame is passed separately from the view so the helper can place the filled
                // template into it.
                NativeAdHelper.attachAd(nativeAdView2, nativeAd, frameLayout, nativeAdView2);
        }
    }
}
