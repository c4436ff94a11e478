/*
 * Does the ad setup for a code4 page once the AppLovin SDK is initialized. It records that the
 * user has not given consent, builds the page's interstitial from the home interstitial ad unit
 * string, sets the page as its listener and loads it, then stores the page's banner view. A second
 * SDK initialization with the "max" mediation provider then hands off to BannerLoadOnInitListener.
 */
package app.listeners;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.R;
import com.lorlabex.harbourfreighttools.pagescodes.code4;

public final class BannerAdsSdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public final code4 owner;

    public BannerAdsSdkInitListener(code4 owner) {
        this.owner = owner;
    }

    @Override
    public final void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
        code4 page = owner;

        AppLovinPrivacySettings.setHasUserConsent(false, page.getApplicationContext());

        // Each run of this callback replaces any interstitial already held by the page.
        MaxInterstitialAd interstitial = new MaxInterstitialAd(
                page.getString(R.string.interstitial_ad_home),
                page
        );
        page.interstitialAd = interstitial;

        MaxInterstitialAd interstitialAd = page.interstitialAd;
        interstitialAd.setListener(page);

        page.interstitialAd.loadAd();

        // adView must be set before the second init, whose callback loads it.
        MaxAdView bannerAdView = (MaxAdView) page.findViewById(R.id.max_ad_view_medium_rect);
        page.adView = bannerAdView;

        AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(page.getApplicationContext());
        appLovinSdk.setMediationProvider("max");

        AppLovinSdk.initializeSdk(page.getApplicationContext(), new BannerLoadOnInitListener(page));
    }
}
