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
        code20 activity2 = activity;
        // User consent is set to false (the user is never asked) before the interstitial is
        // created or loaded.
        AppLovinPrivacySettings.setHasUserConsent(false, activity2.getApplicationContext());
        // The interstitial is created only after the SDK is initialized; until then the field may
        // be null.
        activity2.interstitialAd = new MaxInterstitialAd(activity2.getString(R.string.interstitial_ad_home), activity2);
        // The activity itself receives the interstitial's callbacks.
        activity2.interstitialAd.setListener(activity2);
        activity2.interstitialAd.loadAd();
        // The ad view is assigned before the second initialization, so Code20BannerInitListener can
        // use it.
        activity2.adView = (MaxAdView) activity2.findViewById(R.id.max_ad_view_medium_rect);
        AppLovinSdk.SdkInitializationListener initListener = new Code20BannerInitListener(activity2);
        AppLovinSdk.getInstance(activity2.getApplicationContext())
                .setMediationProvider("max");
        AppLovinSdk.initializeSdk(activity2.getApplicationContext(), initListener);
    }
}
