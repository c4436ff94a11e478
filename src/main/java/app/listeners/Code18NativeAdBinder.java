/*
 * Receives a loaded Google native ad for the code18 screen and turns it into a NativeAdView for
 * outerView. Each branch first destroys the ad held in activity.googleNativeAd and stores the new
 * one. It then inflates a layout with no parent, registers the asset views by resource id through
 * NativeAdHelper, fills or hides each optional asset, and finally passes the view, the ad and
 * outerView to NativeAdHelper.attachAd. Modes 0 and 1 run identical steps; the remaining branch
 * differs in layout, in also registering a MediaView, and in the helper chain for headline and
 * body.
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
import com.lorlabex.harbourfreighttools.pagescodes.code18;

import helpers.NativeAdHelper;
import nativeads.NativeAdCallback;
import nativeads.NativeAdHolder;

// ═══════════════════════════════════════════════════════════════════════════
//  code18 native ad listener — modes 0 and 1 use the medium layout,
//  other modes the big layout with a media view.
//  The loaded ad replaces the previous one, which is destroyed.
// ═══════════════════════════════════════════════════════════════════════════
public final class Code18NativeAdBinder implements NativeAdCallback {

    /**
     * Picks the branch; any value other than 0 or 1 takes the media-view branch.
     */
    public final int mode;
    /**
     * Owner of googleNativeAd, the single slot for the ad currently shown; each load destroys what
     * is in it before replacing it.
     */
    public final code18     activity;
    /**
     * Container passed to attachAd together with the inflated view.
     */
    public final FrameLayout         outerView;

    public Code18NativeAdBinder(code18 activity, FrameLayout outerView, int mode) {
        this.activity  = activity;
        this.outerView = outerView;
        this.mode = mode;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        NativeAdView adView2;
        NativeAdHolder lastHelper2;
        NativeAdHolder lastHelper3;
        NativeAdHolder lastHelper;
        NativeAdImage iconImage;

        // The icon is read once before the switch and used by all three branches.
        iconImage = ad.icon;

        switch (mode) {
            case 0:
                // The old ad is released before its reference is overwritten and lost; on the
                // first load the slot is null and nothing is destroyed.
                lastHelper3 = activity.googleNativeAd;
                if (lastHelper3 != null) {
                    lastHelper3.destroy();
                }
                activity.googleNativeAd = ad;
                // Inflated with a null parent, so the view is in no hierarchy yet; only the
                // attachAd call at the end receives outerView.
                adView2 = (NativeAdView) activity
                        .getLayoutInflater()
                        .inflate(R.layout.nativemed, null);

                // Asset views must be registered before the getXxxView() calls below, which return
                // whatever view NativeAdView holds for each slot.
                NativeAdHelper.setHeadlineBodyCtaIconViews(adView2, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon);
                // The inner helper receives the price, stars, store and advertiser ids, and its
                // result is cast to TextView for the outer call; the outer result decides the
                // body: null hides it with 4 (View.INVISIBLE), anything else shows it and sets
                // ad.getBody().
                if (NativeAdHelper.bindHeadlineAndGetBody(ad, (TextView) NativeAdHelper.setPriceStarsStoreAdvertiserAndGetHeadline(adView2, R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser)) == null) {
                    adView2.getBodyView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showBodyView(adView2, 0))
                            .setText(ad.getBody());
                }
                // Missing text assets use INVISIBLE, which keeps their space, so the card keeps
                // its shape when an ad lacks, for example, a price or a store.
                if (ad.getCallToAction() == null) {
                    adView2.getCallToActionView().setVisibility(4);
                } else {
                    ((Button) NativeAdHelper.showCallToActionView(adView2, 0))
                            .setText(ad.getCallToAction());
                }
                // Only the icon uses 8 (View.GONE), so a missing icon frees its space instead of
                // leaving a blank gap.
                if (iconImage == null) {
                    adView2.getIconView().setVisibility(8);
                } else {
                    NativeAdHelper.showIcon((ImageView) adView2.getIconView(), iconImage.drawable, adView2, 0);
                }
                if (ad.getPrice() == null) {
                    adView2.getPriceView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showPriceView(adView2, 0))
                            .setText(ad.getPrice());
                }
                if (ad.getStore() == null) {
                    adView2.getStoreView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showStoreView(adView2, 0))
                            .setText(ad.getStore());
                }
                if (ad.getStarRating() == null) {
                    adView2.getStarRatingView().setVisibility(4);
                } else {
                    NativeAdHelper.showStarRating(ad, (RatingBar) adView2.getStarRatingView(), adView2, 0);
                }
                if (ad.getAdvertiser() == null) {
                    adView2.getAdvertiserView().setVisibility(4);
                } else {
                    NativeAdHelper.showAdvertiser(ad, (TextView) adView2.getAdvertiserView(), adView2, 0);
                }
                // Called last, so the view is handed over only after every asset has been bound or
                // hidden.
                NativeAdHelper.attachAd(adView2, ad, outerView, adView2);
                break;
            // Same steps as mode 0, step for step; a change to one medium branch has to be copied
            // to the other.
            case 1:
                lastHelper = activity.googleNativeAd;
                if (lastHelper != null) {
                    lastHelper.destroy();
                }
                activity.googleNativeAd = ad;
                adView2 = (NativeAdView) activity
                        .getLayoutInflater()
                        .inflate(R.layout.nativemed, null);
                NativeAdHelper.setHeadlineBodyCtaIconViews(adView2, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon);
                if (NativeAdHelper.bindHeadlineAndGetBody(ad, (TextView) NativeAdHelper.setPriceStarsStoreAdvertiserAndGetHeadline(adView2, R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser)) == null) {
                    adView2.getBodyView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showBodyView(adView2, 0))
                            .setText(ad.getBody());
                }
                if (ad.getCallToAction() == null) {
                    adView2.getCallToActionView().setVisibility(4);
                } else {
                    ((Button) NativeAdHelper.showCallToActionView(adView2, 0)).setText(ad.getCallToAction());
                }
                if (iconImage == null) {
                    adView2.getIconView().setVisibility(8);
                } else {
                    NativeAdHelper.showIcon((ImageView) adView2.getIconView(), iconImage.drawable, adView2, 0);
                }
                if (ad.getPrice() == null) {
                    adView2.getPriceView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showPriceView(adView2, 0))
                            .setText(ad.getPrice());
                }
                if (ad.getStore() == null) {
                    adView2.getStoreView().setVisibility(4);
                } else {
                    ((TextView) NativeAdHelper.showStoreView(adView2, 0))
                            .setText(ad.getStore());
                }
                if (ad.getStarRating() == null) {
                    adView2.getStarRatingView().setVisibility(4);
                } else {
                    NativeAdHelper.showStarRating(ad, (RatingBar) adView2.getStarRatingView(), adView2, 0);
                }
                if (ad.getAdvertiser() == null) {
                    adView2.getAdvertiserView().setVisibility(4);
                } else {
                    NativeAdHelper.showAdvertiser(ad, (TextView) adView2.getAdvertiserView(), adView2, 0);
                }
                NativeAdHelper.attachAd(adView2, ad, outerView, adView2);
                break;
            default:
                // The same destroy-then-replace of activity.googleNativeAd as the other branches,
                // done before the larger layout is inflated.
                lastHelper2 = activity.googleNativeAd;
                    if (lastHelper2 != null) {
                        lastHelper2.destroy();
                    }
                    activity.googleNativeAd = ad;
                    adView2 = (NativeAdView) activity
                            .getLayoutInflater()
                            .inflate(R.layout.nativebig, null);
                    // Besides the headline, body and call-to-action ids, this branch registers the
                    // MediaView found by R.id.ad_media in the inflated layout.
                    NativeAdHelper.setMediaHeadlineBodyCtaViews(adView2, (MediaView) adView2.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                    // Here icon, price, stars and store go through one helper, while the medium
                    // branches group the icon with headline, body and call to action.
                    NativeAdHelper.setIconPriceStarsStoreViews(adView2, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                    // Three nested helpers: the advertiser-id call's result is cast to TextView
                    // and passed with the ad and view to the next helper, whose result goes to the
                    // last; a null from the last hides the body with 4, as in modes 0 and 1.
                    if (NativeAdHelper.bindMediaAndGetBody(ad, NativeAdHelper.bindHeadlineAndGetMedia(ad, (TextView) NativeAdHelper.setAdvertiserViewAndGetHeadline(adView2, R.id.ad_advertiser), adView2)) == null) {
                        adView2.getBodyView().setVisibility(4);
                    } else {
                        ((TextView) NativeAdHelper.showBodyView(adView2, 0))
                                .setText(ad.getBody());
                    }
                    if (ad.getCallToAction() == null) {
                       adView2.getCallToActionView().setVisibility(4);
                    } else {
                        ((Button) NativeAdHelper.showCallToActionView(adView2, 0)).setText(ad.getCallToAction());
                    }
                    // As in the medium branches, only a missing icon is removed with GONE (8); the
                    // other missing assets use INVISIBLE (4).
                    if (iconImage == null) {
                       adView2.getIconView().setVisibility(8);
                    } else {
                        NativeAdHelper.showIcon((ImageView) adView2.getIconView(), iconImage.drawable, adView2, 0);
                    }
                    if (ad.getPrice() == null) {
                       adView2.getPriceView().setVisibility(4);
                    } else {
                        ((TextView) NativeAdHelper.showPriceView(adView2, 0))
                                .setText(ad.getPrice());
                    }
                    if (ad.getStore() == null) {
                       adView2.getStoreView().setVisibility(4);
                    } else {
                        ((TextView) NativeAdHelper.showStoreView(adView2, 0))
                                .setText(ad.getStore());
                    }
                    if (ad.getStarRating() == null) {
                       adView2.getStarRatingView().setVisibility(4);
                    } else {
                        NativeAdHelper.showStarRating(ad, (RatingBar) adView2.getStarRatingView(), adView2, 0);
                    }
                    if (ad.getAdvertiser() == null) {
                       adView2.getAdvertiserView().setVisibility(4);
                    } else {
                        NativeAdHelper.showAdvertiser(ad, (TextView) adView2.getAdvertiserView(), adView2, 0);
                    }
                    // Nothing after attachAd touches the view, so any further binding must be
                    // placed above this call.
                    NativeAdHelper.attachAd(adView2, ad, outerView, adView2);
                break;
        }
    }
}
