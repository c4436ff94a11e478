package app.listeners;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.R;
import com.lorlabex.harbourfreighttools.pagescodes.code9;

/**
 * After the first SDK initialization, sets up the interstitial and banner for the activity, then
 * initializes again with the banner listener.
 */
public final class MaxInitListener
        implements AppLovinSdk.SdkInitializationListener {

  public final code9 activity;

  public MaxInitListener(code9 sAc) {
    activity = sAc;
  }

  @Override
  public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
    // Consent is recorded as not given (the user is never asked) before any ad is created, so
    // the first request already carries it.
    AppLovinPrivacySettings.setHasUserConsent(false, activity.getApplicationContext());
    activity.interstitialAd =
            new MaxInterstitialAd(activity.getString(R.string.interstitial_ad_home), activity);
    activity.interstitialAd.setListener(activity);
    // Load the first ad
    activity.interstitialAd.loadAd();
    activity.adView = (MaxAdView) activity.findViewById(R.id.max_ad_view_medium_rect);
    // The mediation provider is set before the second initialization, which is the call that hands
    // over to the banner listener.
    AppLovinSdk.getInstance(activity.getApplicationContext()).setMediationProvider("max");
    AppLovinSdk.initializeSdk(activity.getApplicationContext(), new BannerSdkInitListener(activity));
  }
}
