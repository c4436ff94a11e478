/*
 * Runs when the ad SDK reports that it is initialized. It creates the page's interstitial and
 * starts loading it, looks up the banner view, selects the "max" mediation provider, and then
 * calls initializeSdk with a DeferredAdLoadListener that wraps the same code7 activity. It stores
 * interstitialAd and adView as fields on that activity.
 */
package app.listeners;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.R;
import com.lorlabex.harbourfreighttools.pagescodes.code7;

public final class AdSdkInitListener implements AppLovinSdk.SdkInitializationListener {

    public final code7 activity;

    public AdSdkInitListener(code7 activity) {
        this.activity = activity;
    }

    @Override
    public void onSdkInitialized(final AppLovinSdkConfiguration sdkConfiguration) {
        code7 activity = this.activity;
        // User consent is set to false (the user is never asked) before any ad is created or
        // loaded, so every request made afterwards carries that setting.
        AppLovinPrivacySettings.setHasUserConsent(false, activity.getApplicationContext());
        // The ad unit id comes from a string resource, so changing the unit does not need a code
        // change.
        activity.interstitialAd = new MaxInterstitialAd(activity.getString(R.string.interstitial_ad_home), activity);
        // The activity itself receives the interstitial's load and display callbacks.
        activity.interstitialAd.setListener(activity);
        activity.interstitialAd.loadAd();
        // The cast works only if max_ad_view_medium_rect in the activity's current layout is a
        // MaxAdView.
        activity.adView = (MaxAdView) activity.findViewById(R.id.max_ad_view_medium_rect);
        AppLovinSdk.getInstance(activity.getApplicationContext()).setMediationProvider("max");
        AppLovinSdk.initializeSdk(activity.getApplicationContext(), new DeferredAdLoadListener(activity));
    }
}
