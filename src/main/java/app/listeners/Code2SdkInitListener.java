/*
 * Sets up the code2 activity's ads once the ad SDK reports initialization. It records that consent
 * was not given, then creates an interstitial whose unit id comes from a string resource, makes
 * the activity its listener and starts loading it. It then looks up the medium-rectangle ad view,
 * sets the mediation provider and initializes the SDK again, with a SdkReadyBannerLoader as the
 * callback.
 */
package app.listeners;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.R;
import com.lorlabex.harbourfreighttools.pagescodes.code2;

public final class Code2SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public final code2 activity;

    public Code2SdkInitListener(code2 code2) {
        this.activity = code2;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        final code2 mainActivity = this.activity;
        AppLovinPrivacySettings.setHasUserConsent(false, mainActivity.getApplicationContext());
        mainActivity.interstitialAd = new MaxInterstitialAd(mainActivity.getString(R.string.interstitial_ad_home), mainActivity);
        mainActivity.interstitialAd.setListener(mainActivity);
        mainActivity.interstitialAd.loadAd();
        // Assigned before the nested initialization below, so adView is already set when that
        // listener is registered.
        mainActivity.adView = (MaxAdView) mainActivity.findViewById(R.id.max_ad_view_medium_rect);
        AppLovinSdk.getInstance(mainActivity.getApplicationContext()).setMediationProvider("max");
        AppLovinSdk.initializeSdk(mainActivity.getApplicationContext(), new SdkReadyBannerLoader(mainActivity));
    }
}
