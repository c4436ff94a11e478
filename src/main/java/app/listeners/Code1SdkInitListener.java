/*
 * Runs once AppLovin has finished initialising for the code1 screen. It creates the interstitial
 * and starts loading it, then finds the banner view. Last, it starts a second initialisation whose
 * completion goes to a BannerLoadListener.
 */
package app.listeners;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.R;
import com.lorlabex.harbourfreighttools.pagescodes.code1;

public final class Code1SdkInitListener implements AppLovinSdk.SdkInitializationListener {

    /**
     * The activity receives the interstitial and the banner view, and it also acts as the
     * interstitial's listener.
     */
    public final code1 activity;

    public Code1SdkInitListener(code1 activity) {
        this.activity = activity;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration config) {
        // User consent is recorded as not given, since the user is never asked, before any ad is
        // created or loaded.
        AppLovinPrivacySettings.setHasUserConsent(false, activity.getApplicationContext());
        // The ad unit id comes from a string resource, and the activity serves as the context.
        activity.interstitialAd = new MaxInterstitialAd(activity.getString(R.string.interstitial_ad_home), activity);
        activity.interstitialAd.setListener(activity);
        // Loading starts here. Other code checks isReady() before it shows this ad.
        activity.interstitialAd.loadAd();
        activity.adView = (MaxAdView) activity.findViewById(R.id.max_ad_view_medium_rect);
        // The provider is set before the second initializeSdk call that follows.
        AppLovinSdk.getInstance(activity.getApplicationContext()).setMediationProvider("max");
        AppLovinSdk.initializeSdk(activity.getApplicationContext(), new BannerLoadListener(activity));
    }
}
