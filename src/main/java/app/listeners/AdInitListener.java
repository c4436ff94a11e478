package app.listeners;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.R;
import com.lorlabex.harbourfreighttools.pagescodes.code17;

/**
 * After the SDK reports ready, this sets up code17's interstitial and banner, then waits again
 * before loading the banner.
 */
public final class AdInitListener implements AppLovinSdk.SdkInitializationListener {
    public final code17 activity;
    public AdInitListener(code17 code17) {
        this.activity = code17;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        final code17 bc17 = this.activity;
        // Consent is set before the interstitial is created, so its first load includes it.
        AppLovinPrivacySettings.setHasUserConsent(false, bc17.getApplicationContext());
        bc17.interstitialAd = new MaxInterstitialAd(bc17.getString(R.string.interstitial_ad_home), bc17);
        bc17.interstitialAd.setListener(bc17);
        bc17.interstitialAd.loadAd();
        // adView is assigned before the second initializeSdk call, since AdLoadOnInit needs
        // it.
        bc17.adView = (MaxAdView) bc17.findViewById(R.id.max_ad_view_medium_rect);
        AppLovinSdk.getInstance(bc17.getApplicationContext()).setMediationProvider("max");
        AppLovinSdk.initializeSdk(bc17.getApplicationContext(), new AdLoadOnInit(bc17));
    }
}
