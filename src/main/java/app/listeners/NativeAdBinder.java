/*
 * Binds a loaded Google native ad into a container on a code12 screen. Each load destroys the ad
 * held in activity.googleNativeAd and stores the new one, so only one stays alive. Modes 0 and 1
 * inflate the medium layout and run identical steps; any other mode inflates the big layout, which
 * adds a MediaView. In each branch, NativeAdHelper first registers the asset views on the
 * NativeAdView. Each asset is then either filled and shown, or hidden when the ad lacks it, and
 * attachAd places the finished view.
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
import com.lorlabex.harbourfreighttools.pagescodes.code12;
import helpers.NativeAdHelper;
import nativeads.NativeAdCallback;

public final class NativeAdBinder implements NativeAdCallback {

  public final int mode;
  public final FrameLayout container;
  public final code12 activity;

  public NativeAdBinder(code12 sAc, FrameLayout sFr, int sId) {
    mode = sId;
    activity = sAc;
    container = sFr;
  }


  @Override
  public void onNativeAdLoaded(NativeAd nativeAd) {
    // The icon is read once, before the branch, and reused by every mode; when it is null, the
    // icon view is hidden.
    NativeAdImage logo = nativeAd.icon;
    switch (mode) {
      case 0: {
        if (activity.googleNativeAd != null) {
          // Called before the field is overwritten; once replaced, the previous ad is unreachable
          // here.
          activity.googleNativeAd.destroy();
        }

        activity.googleNativeAd = nativeAd;

        // Inflated with a null parent; the view joins the screen only through attachAd at the end.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.nativemed, null);

        // NativeAdView getters such as getBodyView and getIconView return only views that were set
        // on it, so this setup must come before any visibility call below.
        NativeAdHelper.setHeadlineBodyCtaIconViews(adView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action,
                R.id.ad_app_icon);

        // The TextView returned here is what bindHeadlineAndGetBody receives next, and a null
        // result from that call hides the body.
        TextView priceView = (TextView) NativeAdHelper.setPriceStarsStoreAdvertiserAndGetHeadline(adView, R.id.ad_price,
                R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser);
        if (NativeAdHelper.bindHeadlineAndGetBody(nativeAd, priceView) == null) {
          // INVISIBLE keeps the body's space in the layout, so the neighboring assets do not
          // shift.
          adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
          ((TextView) NativeAdHelper.showBodyView(adView, 0)).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
          adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
          Button cta = (Button) NativeAdHelper.showCallToActionView(adView, 0);
          cta.setText(nativeAd.getCallToAction());
        }

        if (logo == null) {
          // GONE collapses the icon's space, unlike the INVISIBLE used for the text assets.
          adView.getIconView().setVisibility(View.GONE);
        } else {
          NativeAdHelper.showIcon((ImageView) adView.getIconView(), logo.drawable, adView , 0);
        }

        if (nativeAd.getPrice() == null) {
          adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
          ((TextView) NativeAdHelper.showPriceView(adView, 0)).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
          adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
          ((TextView) NativeAdHelper.showStoreView(adView, 0)).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
          adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
          RatingBar starRating = (RatingBar) adView.getStarRatingView();
          NativeAdHelper.showStarRating(nativeAd, starRating, adView, 0);
        }

        if (nativeAd.getAdvertiser() == null) {
          adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
          NativeAdHelper.showAdvertiser(nativeAd, (TextView) adView.getAdvertiserView(), adView , 0);
        }
        // Runs only after every asset has been bound or hidden, so the view added to the container
        // is complete.
        NativeAdHelper.attachAd(adView, nativeAd, container, adView);
        return;
      }
      // Repeats mode 0 step for step with the same nativemed layout, so modes 0 and 1 render
      // identically.
      case 1: {
        if (activity.googleNativeAd != null) {
          activity.googleNativeAd.destroy();
        }

        activity.googleNativeAd = nativeAd;

        NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.nativemed, null);

        NativeAdHelper.setHeadlineBodyCtaIconViews(adView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action,
                R.id.ad_app_icon);

        TextView priceView = (TextView) NativeAdHelper.setPriceStarsStoreAdvertiserAndGetHeadline(adView, R.id.ad_price,
                R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser);
        if (NativeAdHelper.bindHeadlineAndGetBody(nativeAd, priceView) == null) {
          adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
          ((TextView) NativeAdHelper.showBodyView(adView, 0)).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
          adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
          Button cta = (Button) NativeAdHelper.showCallToActionView(adView, 0);
          cta.setText(nativeAd.getCallToAction());
        }

        if (logo == null) {
          adView.getIconView().setVisibility(View.GONE);
        } else {
          NativeAdHelper.showIcon((ImageView) adView.getIconView(), logo.drawable, adView , 0);
        }

        if (nativeAd.getPrice() == null) {
          adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
          ((TextView) NativeAdHelper.showPriceView(adView , 0)).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
          adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
          ((TextView) NativeAdHelper.showStoreView(adView , 0)).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
          adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
          RatingBar starRating = (RatingBar) adView.getStarRatingView();
          NativeAdHelper.showStarRating(nativeAd, starRating, adView , 0);
        }

        if (nativeAd.getAdvertiser() == null) {
          adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
          NativeAdHelper.showAdvertiser(nativeAd, (TextView) adView.getAdvertiserView(), adView , 0);
        }
        NativeAdHelper.attachAd(adView, nativeAd, container, adView);
        return;
      }
      // Any mode other than 0 and 1, including negative values, lands here and uses the nativebig
      // layout.
      default: {
        if (activity.googleNativeAd != null) {
          activity.googleNativeAd.destroy();
        }

        activity.googleNativeAd = nativeAd;

        NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.nativebig, null);

        // The MediaView is looked up directly and passed to the setup call along with the text
        // asset ids.
        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        NativeAdHelper.setMediaHeadlineBodyCtaViews(adView, mediaView, R.id.ad_headline, R.id.ad_body,
                R.id.ad_call_to_action);
        NativeAdHelper.setIconPriceStarsStoreViews(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars,
                R.id.ad_store);

        TextView priceView = (TextView) NativeAdHelper.setAdvertiserViewAndGetHeadline(adView, R.id.ad_advertiser);
        // The nested calls bind the headline first, then the media. The final result decides body
        // visibility, as in the medium branches.
        if (NativeAdHelper.bindMediaAndGetBody(nativeAd,
                NativeAdHelper.bindHeadlineAndGetMedia(nativeAd, priceView, adView)) == null) {
          adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
          ((TextView) NativeAdHelper.showBodyView(adView, 0)).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
          adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
          Button cta = (Button) NativeAdHelper.showCallToActionView(adView, 0);
          cta.setText(nativeAd.getCallToAction());
        }

        if (logo == null) {
          adView.getIconView().setVisibility(View.GONE);
        } else {
          NativeAdHelper.showIcon((ImageView) adView.getIconView(), logo.drawable, adView , 0);
        }

        if (nativeAd.getPrice() == null) {
          adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
          ((TextView) NativeAdHelper.showPriceView(adView , 0)).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
          adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
          ((TextView) NativeAdHelper.showStoreView(adView, 0)).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
          adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
          RatingBar starRating = (RatingBar) adView.getStarRatingView();
          NativeAdHelper.showStarRating(nativeAd, starRating, adView , 0);
        }

        if (nativeAd.getAdvertiser() == null) {
          adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
          NativeAdHelper.showAdvertiser(nativeAd, (TextView) adView.getAdvertiserView(), adView , 0);
        }

        // As in the other branches, attaching comes last, after all assets have been resolved.
        NativeAdHelper.attachAd(adView, nativeAd, container, adView);
      }
    }
  }

}
