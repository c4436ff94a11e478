/*
 * Runs when the AppLovin SDK finishes initializing for a code11 screen. It records that the user
 * has not consented, creates and starts loading an interstitial whose events go to the screen, and
 * looks up the banner view. It then initializes the SDK a second time with BannerLoadOnInit, so
 * the banner loads in that later callback.
 */
package app.listeners;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.R;
import com.lorlabex.harbourfreighttools.pagescodes.code11;

/** code11 AppLovin init — loads interstitial + banner view. */
public final class Code11SdkInitListener
        implements AppLovinSdk.SdkInitializationListener {

    public final code11 screen;

    public Code11SdkInitListener(code11 screen) {
        this.screen = screen;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        // Consent is set to false before any ad request below is made.
        AppLovinPrivacySettings.setHasUserConsent(false, screen.getApplicationContext());
        screen.interstitialAd = new MaxInterstitialAd(
                screen.getString(R.string.interstitial_ad_home), screen);
        screen.interstitialAd.setListener(screen);
        screen.interstitialAd.loadAd();
        // Must be assigned here, before BannerLoadOnInit's callback calls loadAd on it.
        screen.adView = screen.findViewById(R.id.max_ad_view_medium_rect);
        AppLovinSdk.getInstance(screen.getApplicationContext()).setMediationProvider("max");
        AppLovinSdk.initializeSdk(screen.getApplicationContext(),
                new BannerLoadOnInit(screen));
    }
}
