/*
 * Fills a loaded native ad into an inflated template and places it in a container for the code4
 * screen, with layoutType choosing the template. Values 0 and 1 run the same steps with the medium
 * template; any other value uses the big template with a media view. Each path first destroys the
 * ad held in host.googleNativeAd and stores the new one there, so the host keeps only the latest
 * ad. It then registers asset views through NativeAdHelper, binds each asset or hides its view
 * when the asset is null, and ends with attachAd.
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
import com.lorlabex.harbourfreighttools.pagescodes.code4;
import helpers.NativeAdHelper;
import nativeads.NativeAdCallback;
import nativeads.NativeAdHolder;

public final class Code4NativeAdBinder implements NativeAdCallback {
    /**
     * Parent that receives the filled ad view through attachAd at the end of each path.
     */
    public final FrameLayout container;
    /**
     * 0 or 1 selects the medium template. Any other value, negative included, selects the big
     * template with media.
     */
    public final int layoutType;
    public final code4 host;

    public Code4NativeAdBinder(code4 host, FrameLayout container, int layoutType) {
        this.layoutType = layoutType;
        this.host = host;
        this.container = container;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Read once before the switch and shared by all three paths. A null icon hides the icon
        // view with GONE rather than INVISIBLE, so the template closes the icon's space while
        // other missing assets keep theirs.
        NativeAdImage image = nativeAd.icon;
        int layoutType = this.layoutType;
        FrameLayout container = this.container;
        code4 host = this.host;

        switch (layoutType) {
            case 0: {
                // The prior ad is destroyed before the reference is replaced; once the field is
                // overwritten, the old ad can no longer be reached from the host.
                NativeAdHolder previous = host.googleNativeAd;
                if (previous != null) {
                    previous.destroy();
                }
                host.googleNativeAd = nativeAd;

                // Inflated without a parent; it only joins the screen when attachAd runs with the
                // container.
                NativeAdView adView = (NativeAdView) host.getLayoutInflater()
                        .inflate(R.layout.nativemed, null);

                // Registers the views by id so the getters used below, such as getBodyView and
                // getCallToActionView, return them. Moving these calls after the binding steps
                // would leave those getters with no registered views to return.
                NativeAdHelper.setHeadlineBodyCtaIconViews(
                        adView,
                        R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon
                );

                // The view returned here, kept as storeView, is what bindHeadlineAndGetBody
                // receives. That helper's null result is what hides the body view;
                // nativeAd.getBody() is not checked directly.
                TextView storeView = (TextView) NativeAdHelper.setPriceStarsStoreAdvertiserAndGetHeadline(
                        adView,
                        R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser
                );

                if (NativeAdHelper.bindHeadlineAndGetBody(nativeAd, storeView) == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    TextView body = (TextView) NativeAdHelper.showBodyView(adView, 0);
                    body.setText(nativeAd.getBody());
                }

                // Each remaining asset follows one pattern. A null asset makes its view INVISIBLE,
                // which keeps its layout space; a present asset has its view made visible through
                // a NativeAdHelper call with 0 (View.VISIBLE) and then filled. For example, an ad
                // with a store but no price gets its price view hidden and its store view shown
                // with the store text.
                if (nativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    Button cta = (Button) NativeAdHelper.showCallToActionView(adView, 0);
                    cta.setText(nativeAd.getCallToAction());
                }

                if (image == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    NativeAdHelper.showIcon(
                            (ImageView) adView.getIconView(),
                            image.drawable, adView, 0
                    );
                }

                if (nativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    TextView price = (TextView) NativeAdHelper.showPriceView(adView, 0);
                    price.setText(nativeAd.getPrice());
                }

                if (nativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    TextView store = (TextView) NativeAdHelper.showStoreView(adView, 0);
                    store.setText(nativeAd.getStore());
                }

                if (nativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    NativeAdHelper.showStarRating(
                            nativeAd,
                            (RatingBar) adView.getStarRatingView(),
                            adView, 0
                    );
                }

                if (nativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    NativeAdHelper.showAdvertiser(
                            nativeAd,
                            (TextView) adView.getAdvertiserView(),
                            adView, 0
                    );
                }

                // Runs only after every asset view is registered and filled, handing the populated
                // view, the ad and the container to the helper.
                NativeAdHelper.attachAd(adView, nativeAd, container, adView);

                return;
            }

            // Identical to case 0 step for step, including the medium template. A change to either
            // case has to be repeated in the other to keep layoutType 0 and 1 alike.
            case 1: {
                NativeAdHolder previous = host.googleNativeAd;
                if (previous != null) {
                    previous.destroy();
                }
                host.googleNativeAd = nativeAd;

                NativeAdView adView = (NativeAdView) host.getLayoutInflater()
                        .inflate(R.layout.nativemed, null);

                NativeAdHelper.setHeadlineBodyCtaIconViews(
                        adView,
                        R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon
                );

                TextView storeView = (TextView) NativeAdHelper.setPriceStarsStoreAdvertiserAndGetHeadline(
                        adView,
                        R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser
                );

                if (NativeAdHelper.bindHeadlineAndGetBody(nativeAd, storeView) == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    TextView body = (TextView) NativeAdHelper.showBodyView(adView, 0);
                    body.setText(nativeAd.getBody());
                }

                if (nativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    Button cta = (Button) NativeAdHelper.showCallToActionView(adView, 0);
                    cta.setText(nativeAd.getCallToAction());
                }

                if (image == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    NativeAdHelper.showIcon(
                            (ImageView) adView.getIconView(),
                            image.drawable, adView, 0
                    );
                }

                if (nativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    TextView price = (TextView) NativeAdHelper.showPriceView(adView, 0);
                    price.setText(nativeAd.getPrice());
                }

                if (nativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    TextView store = (TextView) NativeAdHelper.showStoreView(adView, 0);
                    store.setText(nativeAd.getStore());
                }

                if (nativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    NativeAdHelper.showStarRating(
                            nativeAd,
                            (RatingBar) adView.getStarRatingView(),
                            adView, 0
                    );
                }

                if (nativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    NativeAdHelper.showAdvertiser(
                            nativeAd,
                            (TextView) adView.getAdvertiserView(),
                            adView, 0
                    );
                }

                NativeAdHelper.attachAd(adView, nativeAd, container, adView);

                return;
            }

            // Big template; this branch also covers any layoutType other than 0 and 1.
            default: {
                NativeAdHolder previous = host.googleNativeAd;
                if (previous != null) {
                    previous.destroy();
                }
                host.googleNativeAd = nativeAd;

                NativeAdView adView = (NativeAdView) host.getLayoutInflater()
                        .inflate(R.layout.nativebig, null);

                // The media view is found by id and passed to the helper with the headline, body
                // and call-to-action ids. The medium paths have no media view.
                MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);

                NativeAdHelper.setMediaHeadlineBodyCtaViews(
                        adView,
                        mediaView,
                        R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action
                );

                // Here the icon is registered with price, stars and store, whereas the medium
                // paths register it with headline, body and call to action.
                NativeAdHelper.setIconPriceStarsStoreViews(
                        adView,
                        R.id.ad_app_icon,
                        R.id.ad_price,
                        R.id.ad_stars,
                        R.id.ad_store
                );

                // Only the advertiser view is registered here, and the returned view starts a
                // chain. bindHeadlineAndGetMedia gets it with the ad and view, its result goes to
                // bindMediaAndGetBody, and a null from that last call hides the body view.
                TextView adTag = (TextView) NativeAdHelper.setAdvertiserViewAndGetHeadline(adView, R.id.ad_advertiser);

                if (NativeAdHelper.bindMediaAndGetBody(nativeAd, NativeAdHelper.bindHeadlineAndGetMedia(nativeAd, adTag, adView)) == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    TextView body = (TextView) NativeAdHelper.showBodyView(adView, 0);
                    body.setText(nativeAd.getBody());
                }

                if (nativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    Button cta = (Button) NativeAdHelper.showCallToActionView(adView, 0);
                    cta.setText(nativeAd.getCallToAction());
                }

                // Same icon rule as the medium paths: a missing icon is hidden with GONE.
                if (image == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    NativeAdHelper.showIcon(
                            (ImageView) adView.getIconView(),
                            image.drawable, adView, 0
                    );
                }

                if (nativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    TextView price = (TextView) NativeAdHelper.showPriceView(adView, 0);
                    price.setText(nativeAd.getPrice());
                }

                if (nativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    TextView store = (TextView) NativeAdHelper.showStoreView(adView, 0);
                    store.setText(nativeAd.getStore());
                }

                if (nativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    NativeAdHelper.showStarRating(
                            nativeAd,
                            (RatingBar) adView.getStarRatingView(),
                            adView, 0
                    );
                }

                if (nativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    NativeAdHelper.showAdvertiser(
                            nativeAd,
                            (TextView) adView.getAdvertiserView(),
                            adView, 0
                    );
                }

                // Last step, as in the medium paths. This branch ends without a return because
                // nothing follows the switch.
                NativeAdHelper.attachAd(adView, nativeAd, container, adView);
            }
        }
    }
}
