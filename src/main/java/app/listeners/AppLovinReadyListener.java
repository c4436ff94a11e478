/*
 * Waits for the AppLovin SDK to finish initializing, then loads the ad view of the code19 page it
 * holds; that page's adView must already be assigned by then.
 */
package app.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.pagescodes.code19;

public final class AppLovinReadyListener implements AppLovinSdk.SdkInitializationListener {
    public final code19 page;

    public AppLovinReadyListener(code19 code19Var) {
        this.page = code19Var;
    }

    @Override // com.applovin.sdk.AppLovinSdk.SdkInitializationListener
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        this.page.adView.loadAd();
    }
}
