/*
 * After a first SDK initialization, wires Home's ads. It finds the banner view and sets the
 * mediation provider. It initializes the SDK again with HomeBannerInitListener to load that banner
 * and records that the user gave no consent. It then creates and loads the interstitial, with Home
 * as its listener.
 */
package home.listeners;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.Home;
import com.lorlabex.harbourfreighttools.R;

public final class HomeSdkInitListener implements AppLovinSdk.SdkInitializationListener {

   public final Home home;

   public HomeSdkInitListener(Home home) {
      this.home = home;
   }

   @Override
   public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
      // Assigned before initializeSdk below, because HomeBannerInitListener dereferences
      // home.adView.
      home.adView = (MaxAdView)home.findViewById(R.id.max_ad_view_medium_rect);
      AppLovinSdk.getInstance(home.getApplicationContext()).setMediationProvider("max");
      AppLovinSdk.initializeSdk(home.getApplicationContext(), new HomeBannerInitListener(home));
      AppLovinPrivacySettings.setHasUserConsent(false, home);
      home.interstitialAd = new MaxInterstitialAd(home.getString(R.string.interstitial_ad_home), home);
      // The listener is attached before loadAd so that the load result reaches Home.
      home.interstitialAd.setListener(home);
      home.interstitialAd.loadAd();
   }
}
