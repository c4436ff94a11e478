/*
 * Runs once the AppLovin SDK finishes initializing for a code12 screen. It records that consent is
 * not given, then creates the home interstitial with the activity as listener and starts loading
 * it. It then looks up the medium-rect view, sets "max" as the mediation provider, and initializes
 * the SDK again with a Code12BannerInitListener.
 */
package app.listeners;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.R;
import com.lorlabex.harbourfreighttools.pagescodes.code12;

public final class InterstitialInitListener
        implements AppLovinSdk.SdkInitializationListener {

  public final code12 activity;

  public InterstitialInitListener(code12 sAc) {
    activity = sAc;
  }

  @Override
  public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
    AppLovinPrivacySettings.setHasUserConsent(false, activity.getApplicationContext());
    activity.interstitialAd =
            new MaxInterstitialAd(activity.getString(R.string.interstitial_ad_home), activity);
    activity.interstitialAd.setListener(activity);
    activity.interstitialAd.loadAd();
    activity.adView = (MaxAdView) activity.findViewById(R.id.max_ad_view_medium_rect);
    AppLovinSdk.getInstance(activity.getApplicationContext()).setMediationProvider("max");
    AppLovinSdk.initializeSdk(activity.getApplicationContext(), new Code12BannerInitListener(activity));
  }
}
