package app.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.pagescodes.code8;

/** code8 — load the banner view once the AppLovin SDK is initialized. */
public final class Code8BannerInitListener implements AppLovinSdk.SdkInitializationListener {

    public final code8 screen;

    public Code8BannerInitListener(code8 screen) {
        this.screen = screen;
    }

    /**
     * The configuration argument is ignored; only the fact that initialization finished is used.
     */
    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        // adView must already be set on the screen when the SDK calls back, or this throws.
        screen.adView.loadAd();
    }
}
