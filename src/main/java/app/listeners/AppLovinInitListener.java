/*
 * Handles the AppLovin SDK initialization callback for a code8 screen. It records that the user
 * gave no consent, creates the home interstitial from a string resource and starts loading it, and
 * looks up the banner view. It then initializes the SDK a second time, with
 * Code8BannerInitListener chained as the next callback.
 */
package app.listeners;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.R;
import com.lorlabex.harbourfreighttools.pagescodes.code8;

public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener{
    public final code8 activity;

    public AppLovinInitListener(code8 activity) {
        this.activity = activity;
    }

    @Override
    public void onSdkInitialized(final AppLovinSdkConfiguration appLovinSdkConfiguration) {
        code8 myActivity = this.activity;
        // Consent is set before any ad load, so the loads below run with no consent given.
        AppLovinPrivacySettings.setHasUserConsent(false,myActivity.getApplicationContext());

        myActivity.interstitialAd = new MaxInterstitialAd(myActivity.getString(R.string.interstitial_ad_home), myActivity);
        // The listener is attached before loadAd so the activity receives the load result
        // callbacks.
        myActivity.interstitialAd.setListener(myActivity);

        myActivity.interstitialAd.loadAd();

        // adView is assigned before the second initialization call, so the chained listener
        // already finds it set.
        myActivity.adView = (MaxAdView)myActivity.findViewById(R.id.max_ad_view_medium_rect);
        AppLovinSdk.getInstance(myActivity.getApplicationContext() ).setMediationProvider("max");
        AppLovinSdk.initializeSdk(myActivity.getApplicationContext(), new Code8BannerInitListener(myActivity) );


    }
}
