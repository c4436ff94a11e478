/*
 * Runs once the AppLovin SDK reports initialization. It records no user consent and builds the
 * home interstitial for the given activity, then starts loading it. It looks up the activity's MAX
 * banner view and sets the mediation provider, then starts SDK initialization again with an
 * SdkInitLoader bound to the same activity.
 */
package app.listeners;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.R;
import com.lorlabex.harbourfreighttools.pagescodes.code15;

public final class AdsInitListener implements AppLovinSdk.SdkInitializationListener {
    public final code15 activity;

    public AdsInitListener(code15 activity) {
        this.activity = activity;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        AppLovinPrivacySettings.setHasUserConsent(false, this.activity.getApplicationContext());
        this.activity.interstitialAd = new MaxInterstitialAd(this.activity.getString(R.string.interstitial_ad_home), this.activity);
        MaxInterstitialAd maxInterstitialAd = this.activity.interstitialAd;
        code15 myAppClass2 = this.activity;
        // The activity is set as listener before loadAd so that load and display callbacks reach
        // it.
        maxInterstitialAd.setListener(myAppClass2);
        this.activity.interstitialAd.loadAd();
        code15 myAppClass = this.activity;
        myAppClass.adView = (MaxAdView) myAppClass.findViewById(R.id.max_ad_view_medium_rect);
        AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(this.activity.getApplicationContext());
        appLovinSdk.setMediationProvider("max");
        AppLovinSdk.initializeSdk(this.activity.getApplicationContext(), new SdkInitLoader(this.activity));
    }
}
