package app.listeners;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.R;
import com.lorlabex.harbourfreighttools.pagescodes.code20;

public final class SdkInitAdListener implements AppLovinSdk.SdkInitializationListener {

    public final code20 activity;

    public SdkInitAdListener(code20 activity) {
        this.activity = activity;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        // User consent is set to false (the user is never asked) before the interstitial is
        // created or loaded.
        AppLovinPrivacySettings.setHasUserConsent(false, activity.getApplicationContext());
        // The interstitial is created only after the SDK is initialized; until then the field may
        // be null.
        activity.interstitialAd = new MaxInterstitialAd(activity.getString(R.string.interstitial_ad_home), activity);
        // The activity itself receives the interstitial's callbacks.
        activity.interstitialAd.setListener(activity);
        activity.interstitialAd.loadAd();
        // The ad view is assigned before the second initialization, so Code20BannerInitListener can
        // use it.
        activity.adView = (MaxAdView) activity.findViewById(R.id.max_ad_view_medium_rect);
        AppLovinSdk.SdkInitializationListener initListener = new Code20BannerInitListener(activity);
        AppLovinSdk.getInstance(activity.getApplicationContext())
                .setMediationProvider("max");
        AppLovinSdk.initializeSdk(activity.getApplicationContext(), initListener);
    }
}
