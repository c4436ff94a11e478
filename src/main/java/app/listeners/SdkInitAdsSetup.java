/*
 * Runs once the AppLovin SDK reports initialization for a code14 page, then sets up that page's
 * ads in order. It records that the user has not given consent, builds an interstitial from a
 * string resource, makes the activity its listener and starts loading it, and looks up the
 * medium-rectangle banner view. Finally it starts another SDK initialization whose listener,
 * Code14BannerInitListener, continues from there.
 */
package app.listeners;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.R;
import com.lorlabex.harbourfreighttools.pagescodes.code14;

public final class SdkInitAdsSetup implements AppLovinSdk.SdkInitializationListener {
    public final code14 activity;

    public SdkInitAdsSetup(code14 activity) {
        this.activity = activity;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration config) {

        code14 code14Var = this.activity;
        // Consent is recorded as false before any ad here is created or loaded.
        AppLovinPrivacySettings.setHasUserConsent(false, code14Var.getApplicationContext());
        code14Var.interstitialAd = new MaxInterstitialAd(code14Var.getString(R.string.interstitial_ad_home), code14Var);
        // The activity receives the interstitial's events, so its listener must be set before
        // loadAd.
        code14Var.interstitialAd.setListener(code14Var);
        code14Var.interstitialAd.loadAd();
        code14Var.adView = (MaxAdView) code14Var.findViewById(R.id.max_ad_view_medium_rect);
        // The mediation provider must be chosen before initializeSdk, and Code14BannerInitListener
        // runs once that completes.
        AppLovinSdk.getInstance(code14Var.getApplicationContext()).setMediationProvider("max");
        AppLovinSdk.initializeSdk(code14Var.getApplicationContext(), new Code14BannerInitListener(code14Var));
    }
}
