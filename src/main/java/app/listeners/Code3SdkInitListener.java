/*
 * Sets up the code3 activity's ads once the ad SDK reports initialization. Consent is recorded as
 * not given, and an interstitial is created from a string-resource unit id, with the activity as
 * listener, and starts loading. The medium-rectangle view is then looked up, the mediation
 * provider is set, and the SDK is initialized again with MediumBannerLoadListener as callback.
 */
package app.listeners;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.R;
import com.lorlabex.harbourfreighttools.pagescodes.code3;

public final class Code3SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public final code3 activity;

    public Code3SdkInitListener(code3 activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        code3 host = this.activity;
        AppLovinPrivacySettings.setHasUserConsent(false, host.getApplicationContext());
        host.interstitialAd = new MaxInterstitialAd(host.getString(R.string.interstitial_ad_home), host);
        host.interstitialAd.setListener(host);
        host.interstitialAd.loadAd();
        host.adView = (MaxAdView) host.findViewById(R.id.max_ad_view_medium_rect);
        AppLovinSdk.getInstance(host.getApplicationContext()).setMediationProvider("max");
        AppLovinSdk.initializeSdk(host.getApplicationContext(), new MediumBannerLoadListener(host));
    }
}
