/*
 * Runs once the AppLovin SDK reports initialization for the code16 screen. It records no user
 * consent, creates the home interstitial with the activity as its event listener and starts
 * loading it, looks up the medium-rectangle MaxAdView, selects MAX mediation, and initializes the
 * SDK again with AppLovinInitCallback.
 */
package app.listeners;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.R;
import com.lorlabex.harbourfreighttools.pagescodes.code16;

public final class SdkSetupListener implements AppLovinSdk.SdkInitializationListener {
    public final code16 activity;

    public SdkSetupListener(code16 code16Var) {
        this.activity = code16Var;
    }

    @Override // com.applovin.sdk.AppLovinSdk.SdkInitializationListener
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        code16 code16Var = this.activity;
        AppLovinPrivacySettings.setHasUserConsent(false, code16Var.getApplicationContext());
        code16Var.interstitialAd = new MaxInterstitialAd(code16Var.getString(R.string.interstitial_ad_home), code16Var);
        code16Var.interstitialAd.setListener(code16Var);
        code16Var.interstitialAd.loadAd();
        // adView is assigned before the second initialization, so it is already set when
        // AppLovinInitCallback is created with the activity.
        code16Var.adView = (MaxAdView) code16Var.findViewById(R.id.max_ad_view_medium_rect);
        AppLovinSdk.getInstance(code16Var.getApplicationContext()).setMediationProvider("max");
        AppLovinSdk.initializeSdk(code16Var.getApplicationContext(), new AppLovinInitCallback(code16Var));
    }
}
