/*
 * Runs when the AppLovin SDK finishes initializing for a code18 activity. It records that the user
 * has not given consent, then creates and loads the home interstitial with the activity as its
 * listener. It then looks up the medium-rectangle banner view and initializes the SDK again with
 * the "max" mediation provider, so that AdInitLoadListener loads the banner.
 */
package app.listeners;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.R;
import com.lorlabex.harbourfreighttools.pagescodes.code18;

public final class Code18SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public final code18 activity;

    public Code18SdkInitListener(code18 activity) {
        this.activity = activity;
    }

    @Override
    public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
        code18 act = activity;
        AppLovinPrivacySettings.setHasUserConsent(false, act.getApplicationContext());
        act.interstitialAd = new MaxInterstitialAd(act.getString(R.string.interstitial_ad_home), act);
        // The listener is attached before loadAd, so the activity receives the load result.
        act.interstitialAd.setListener(act);
        act.interstitialAd.loadAd();
        // banner is assigned here, before the second initializeSdk call. AdInitLoadListener
        // dereferences it when that call completes, so this line must stay ahead of it.
        act.adView = (MaxAdView) act.findViewById(R.id.max_ad_view_medium_rect);
        final AppLovinSdk sdk = AppLovinSdk.getInstance(act.getApplicationContext());
        // The provider is set on the shared SDK instance before the second initializeSdk call that
        // triggers the banner load.
        sdk.setMediationProvider("max");
        AppLovinSdk.initializeSdk(act.getApplicationContext(), new AdInitLoadListener(act));
    }
}
