/*
 * Runs when the first AppLovin SDK initialization for a code17 activity finishes. It records that
 * the user has not given consent, then creates an interstitial and starts loading it, with its
 * events going to the activity. It looks up the medium-rectangle banner view, sets the "max"
 * mediation provider and starts initialization again with an AdLoadOnInit callback for the same
 * activity.
 */
package app.listeners;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.R;
import com.lorlabex.harbourfreighttools.pagescodes.code17;

public final class AdInitListener implements AppLovinSdk.SdkInitializationListener {
    public final code17 activity;
    public AdInitListener(code17 code17) {
        this.activity = code17;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        AppLovinPrivacySettings.setHasUserConsent(false, activity.getApplicationContext());
        // The ad unit id comes from a string resource, and the setListener call below passes the
        // activity itself, so code17 must implement the interstitial listener type.
        activity.interstitialAd = new MaxInterstitialAd(activity.getString(R.string.interstitial_ad_home), activity);
        activity.interstitialAd.setListener(activity);
        activity.interstitialAd.loadAd();
        // adView is assigned before the second initializeSdk call, since AdLoadOnInit needs
        // it.
        activity.adView = (MaxAdView) activity.findViewById(R.id.max_ad_view_medium_rect);
        AppLovinSdk.getInstance(activity.getApplicationContext()).setMediationProvider("max");
        AppLovinSdk.initializeSdk(activity.getApplicationContext(), new AdLoadOnInit(activity));
    }
}
