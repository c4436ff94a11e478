/*
 * Runs when the AppLovin SDK finishes initializing for the code6 activity. It records that the
 * user has not given consent, then creates an interstitial, sends its events back to the activity
 * and starts loading it. It then looks up the medium-rectangle banner view and starts a second SDK
 * initialization with the MAX mediation provider.
 */
package app.listeners;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.R;
import com.lorlabex.harbourfreighttools.pagescodes.code6;

public final class MediationSdkInitListener implements AppLovinSdk.SdkInitializationListener {

    public final code6 activity;

    public MediationSdkInitListener(code6 activity) {
        this.activity = activity;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        AppLovinPrivacySettings.setHasUserConsent(false, activity.getApplicationContext());

        activity.interstitialAd = new MaxInterstitialAd(activity.getString(R.string.interstitial_ad_home), activity);
        activity.interstitialAd.setListener(activity);
        activity.interstitialAd.loadAd();

        activity.adView = (MaxAdView) activity.findViewById(R.id.max_ad_view_medium_rect);
        // The mediation provider is set before the second initializeSdk call so that it applies to
        // that initialization, whose completion goes to SdkInitCallback.
        AppLovinSdk.getInstance(activity.getApplicationContext()).setMediationProvider("max");
        AppLovinSdk.initializeSdk(activity.getApplicationContext(), new SdkInitCallback(activity));
    }
}
