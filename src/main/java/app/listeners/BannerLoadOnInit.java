/*
 * Loads the code11 screen's banner ad once the AppLovin SDK reports that it has finished
 * initializing.
 */
package app.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.pagescodes.code11;

/** code11 — load the banner once the SDK is ready. */
public final class BannerLoadOnInit implements AppLovinSdk.SdkInitializationListener {

    public final code11 screen;

    public BannerLoadOnInit(code11 screen) {
        this.screen = screen;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        // screen.adView must already be set when this runs; Code11SdkInitListener assigns it just
        // before registering this listener.
        screen.adView.loadAd();
    }
}
