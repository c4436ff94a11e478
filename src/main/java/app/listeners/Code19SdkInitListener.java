/*
 * On the first AppLovin SDK callback it prepares the ads of a code19 screen. It turns off user
 * consent, creates the home interstitial and starts loading it, looks up the medium-rectangle
 * banner view, selects the MAX mediation provider and starts a second initialization.
 */
package app.listeners;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.R;
import com.lorlabex.harbourfreighttools.pagescodes.code19;

/**
 * Same start-up sequence as the code3 listener, but it stores adView on a code19 host and finishes
 * in AppLovinReadyListener.
 */
public final class Code19SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public final code19 activity;

    public Code19SdkInitListener(code19 activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        code19 host = this.activity;
        AppLovinPrivacySettings.setHasUserConsent(false, host.getApplicationContext());
        host.interstitialAd = new MaxInterstitialAd(host.getString(R.string.interstitial_ad_home), host);
        // The host itself receives interstitial events, so it has to implement the MAX ad listener
        // type.
        host.interstitialAd.setListener(host);
        host.interstitialAd.loadAd();
        // Assigned before the nested initializeSdk call, so adView is already set when that call's
        // listener runs.
        host.adView = (MaxAdView) host.findViewById(R.id.max_ad_view_medium_rect);
        AppLovinSdk.getInstance(host.getApplicationContext()).setMediationProvider("max");
        AppLovinSdk.initializeSdk(host.getApplicationContext(), new AppLovinReadyListener(host));
    }
}
