/*
 * Runs once the AppLovin SDK reports it is initialized for a code10 page. It records that the user
 * has not given consent, creates the page's interstitial from the home interstitial ad unit string
 * with the page as its listener, and starts loading it, then stores the page's medium-rectangle
 * banner view. It then selects the "max" mediation provider and initializes the SDK a second time
 * with DeferredBannerLoadListener, whose callback loads that stored banner.
 */
package app.listeners;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.R;
import com.lorlabex.harbourfreighttools.pagescodes.code10;

public final class AdsSdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public final code10 owner;

    public AdsSdkInitListener(code10 owner) {
        this.owner = owner;
    }

    @Override
    public final void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
        code10 page = owner;
        AppLovinPrivacySettings.setHasUserConsent(false, page.getApplicationContext());

        MaxInterstitialAd interstitial = new MaxInterstitialAd(page.getString(R.string.interstitial_ad_home), page);
        page.interstitialAd = interstitial;
        MaxInterstitialAd interstitialAd = page.interstitialAd;
        interstitialAd.setListener(page);
        page.interstitialAd.loadAd();

        MaxAdView adView = (MaxAdView) page.findViewById(R.id.max_ad_view_medium_rect);
        page.adView = adView;

        AppLovinSdk sdk = AppLovinSdk.getInstance(page.getApplicationContext());
        sdk.setMediationProvider("max");
        AppLovinSdk.initializeSdk(page.getApplicationContext(), new DeferredBannerLoadListener(page));
    }
}
