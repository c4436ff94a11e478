/*
 * Runs when the AppLovin SDK finishes initializing for a code5 screen. It records that the user
 * has not consented, creates and starts loading an interstitial whose events go to the screen,
 * looks up the medium-rectangle banner view, and initializes the SDK a second time with
 * Code5BannerInitListener.
 */
package app.listeners;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.R;
import com.lorlabex.harbourfreighttools.pagescodes.code5;

/** code5 AppLovin init callback. */
public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {

    public final code5 screen;

    public SdkInitListener(code5 screen) {
        this.screen = screen;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        // Consent is recorded as false before the interstitial and banner requests that follow.
        AppLovinPrivacySettings.setHasUserConsent(false, screen.getApplicationContext());
        screen.interstitialAd = new MaxInterstitialAd(
                screen.getString(R.string.interstitial_ad_home), screen);
        // The screen itself is the interstitial's listener, so its load and display events go to
        // code5.
        screen.interstitialAd.setListener(screen);
        screen.interstitialAd.loadAd();
        // Assigned before the second initializeSdk call, whose listener is given the same screen.
        screen.adView = screen.findViewById(R.id.max_ad_view_medium_rect);
        AppLovinSdk.getInstance(screen.getApplicationContext()).setMediationProvider("max");
        AppLovinSdk.initializeSdk(screen.getApplicationContext(),
                new Code5BannerInitListener(screen));
    }
}
