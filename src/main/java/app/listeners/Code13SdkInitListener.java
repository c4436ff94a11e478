/*
 * Runs when the AppLovin SDK reports it has started for a code13 activity. It records that the
 * user gave no consent, creates the home interstitial with the activity as its listener and starts
 * loading it, looks up the medium-rectangle banner view, selects the max mediation provider, and
 * then starts SDK initialization again with SdkInitCompleteListener receiving its completion.
 */
package app.listeners;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.R;
import com.lorlabex.harbourfreighttools.pagescodes.code13;

public final class Code13SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public final code13 activity;

    public Code13SdkInitListener(code13 activity) {
        this.activity = activity;
    }

    @Override // com.applovin.sdk.AppLovinSdk$SdkInitializationListener
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        code13 activity = this.activity;
        AppLovinPrivacySettings.setHasUserConsent(false, activity.getApplicationContext());
        (activity.interstitialAd = new MaxInterstitialAd(activity.getString(R.string.interstitial_ad_home), activity)).setListener(activity);
        activity.interstitialAd.loadAd();
        // The banner view is stored on the activity before the next initialize call, so it is
        // already set by the time that call's completion listener is created and runs.
        activity.adView = (MaxAdView)activity.findViewById(R.id.max_ad_view_medium_rect);
        AppLovinSdk.getInstance(activity.getApplicationContext()).setMediationProvider("max");
        AppLovinSdk.initializeSdk(activity.getApplicationContext(), new SdkInitCompleteListener(activity));
    }
}
