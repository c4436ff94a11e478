/*
 * Serves as the callback for AdsSdkInitListener's second SDK initialization. It loads the banner
 * view that listener stored on the code10 page before starting that initialization.
 */
package app.listeners;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.pagescodes.code10;

public final class DeferredBannerLoadListener implements AppLovinSdk.SdkInitializationListener {
    public final code10 owner;

    public DeferredBannerLoadListener(code10 owner) {
        this.owner = owner;
    }

    @Override
    public final void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
        MaxAdView adView = owner.adView;
        adView.loadAd();
    }
}
