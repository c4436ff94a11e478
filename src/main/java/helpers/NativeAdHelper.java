package helpers;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;

import adloader.AdLoader;
import adrequest.RequestExtras;
import app.core2.ConfigHandler;

import com.lorlabex.harbourfreighttools.Home;

import home.listeners.PageClickListener;

/**
 * Static helpers the screens and listeners call.
 */
public final class NativeAdHelper {

    private NativeAdHelper() {
    }

    /**
     * Loads native ads with the request extras that a ConfigHandler of kind 8 holds; a handler of
     * another kind throws ClassCastException.
     */
    public static void loadAd(ConfigHandler requestBuilder, AdLoader loader) {
        loader.loadAd((RequestExtras) requestBuilder.target);
    }

    /**
     * Each id is looked up inside adView only; an id missing from its layout makes findViewById
     * pass null for that slot.
     */
    public static void setHeadlineBodyCtaIconViews(NativeAdView adView, int headlineId, int bodyId, int ctaId,
            int iconId) {
        adView.setHeadlineView(adView.findViewById(headlineId));
        adView.setBodyView(adView.findViewById(bodyId));
        adView.setCallToActionView(adView.findViewById(ctaId));
        adView.setIconView(adView.findViewById(iconId));
    }

    // Returns the headline view, which the caller fills next.
    public static View setPriceStarsStoreAdvertiserAndGetHeadline(NativeAdView adView, int priceId, int starsId,
            int storeId, int advertiserId) {
        // The returned headline is whatever an earlier headline setter registered, so call one of
        // those first.
        adView.setPriceView(adView.findViewById(priceId));
        adView.setStarRatingView(adView.findViewById(starsId));
        adView.setStoreView(adView.findViewById(storeId));
        adView.setAdvertiserView(adView.findViewById(advertiserId));
        return adView.getHeadlineView();
    }

    public static void setMediaHeadlineBodyCtaViews(NativeAdView adView, MediaView mediaView, int headlineId,
            int bodyId, int ctaId) {
        // The media view comes in as an instance, not an id, unlike the other slots.
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(headlineId));
        adView.setBodyView(adView.findViewById(bodyId));
        adView.setCallToActionView(adView.findViewById(ctaId));
    }

    public static void setIconPriceStarsStoreViews(NativeAdView adView, int iconId, int priceId, int starsId,
            int storeId) {
        adView.setIconView(adView.findViewById(iconId));
        adView.setPriceView(adView.findViewById(priceId));
        adView.setStarRatingView(adView.findViewById(starsId));
        adView.setStoreView(adView.findViewById(storeId));
    }

    // Returns the headline view, which the caller fills next.
    public static View setAdvertiserViewAndGetHeadline(NativeAdView adView, int advertiserId) {
        adView.setAdvertiserView(adView.findViewById(advertiserId));
        return adView.getHeadlineView();
    }

    // Returns the body text, null when the ad has none.
    public static String bindHeadlineAndGetBody(NativeAd nativeAd, TextView headlineView) {
        // A null headline leaves the text view empty.
        headlineView.setText(nativeAd.getHeadline());
        return nativeAd.getBody();
    }

    public static MediaView bindHeadlineAndGetMedia(NativeAd nativeAd, TextView headlineView, NativeAdView adView) {
        headlineView.setText(nativeAd.getHeadline());
        // Returns the media view registered on adView, which a caller must have set beforehand.
        return adView.getMediaView();
    }

    // Returns the body text, null when the ad has none.
    public static String bindMediaAndGetBody(NativeAd nativeAd, MediaView mediaView) {
        mediaView.setMediaContent(nativeAd.getMediaContent());
        return nativeAd.getBody();
    }

    public static View showBodyView(NativeAdView adView, int visibility) {
        // Throws NullPointerException when no body view was registered; the same holds for the
        // three helpers below.
        adView.getBodyView().setVisibility(visibility);
        return adView.getBodyView();
    }

    public static View showCallToActionView(NativeAdView adView, int visibility) {
        adView.getCallToActionView().setVisibility(visibility);
        return adView.getCallToActionView();
    }

    public static View showPriceView(NativeAdView adView, int visibility) {
        adView.getPriceView().setVisibility(visibility);
        return adView.getPriceView();
    }

    public static View showStoreView(NativeAdView adView, int visibility) {
        adView.getStoreView().setVisibility(visibility);
        return adView.getStoreView();
    }

    /**
     * The drawable goes to iconView but visibility to the registered icon view; pass the same view
     * so both change together.
     */
    public static void showIcon(ImageView iconView, Drawable icon, NativeAdView adView, int visibility) {
        iconView.setImageDrawable(icon);
        adView.getIconView().setVisibility(visibility);
    }

    public static void showStarRating(NativeAd nativeAd, RatingBar ratingBar, NativeAdView adView, int visibility) {
        // Precondition: the ad has a star rating, since unboxing a null Double throws
        // NullPointerException.
        ratingBar.setRating(nativeAd.getStarRating().floatValue());
        adView.getStarRatingView().setVisibility(visibility);
    }

    public static void showAdvertiser(NativeAd nativeAd, TextView advertiserView, NativeAdView adView, int visibility) {
        advertiserView.setText(nativeAd.getAdvertiser());
        adView.getAdvertiserView().setVisibility(visibility);
    }

    // Hands the ad to its view and makes view the container's only child.
    public static void attachAd(NativeAdView adView, NativeAd nativeAd, ViewGroup container, View view) {
        // Afterwards view is the container's only child; it must have no other parent, or addView
        // throws IllegalStateException.
        adView.setNativeAd(nativeAd);
        container.removeAllViews();
        container.addView(view);
    }

    // Sets the view's visibility and returns a handler on the main looper for the follow-up task.
    public static Handler setVisibilityAndGetHandler(View view, int visibility) {
        view.setVisibility(visibility);
        // A new handler is made per call; posts on it run on the UI thread whatever thread calls
        // this.
        return new Handler(Looper.getMainLooper());
    }

    // A Home coupon button: its click opens the coupon screen of that page index.
    public static void bindButton(Home home, int index, View button) {
        // Replaces any listener already on the button.
        button.setOnClickListener(new PageClickListener(home, index));
    }
}
