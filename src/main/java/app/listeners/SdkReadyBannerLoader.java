package app.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.pagescodes.code2;

/**
 * Loads the code2 banner once the SDK is ready.
 */
public final class SdkReadyBannerLoader implements AppLovinSdk.SdkInitializationListener {
    public final code2 activity;
    public SdkReadyBannerLoader(code2 code2) {
        this.activity = code2;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        // Code2SdkInitListener assigns adView before creating this listener; a layout without that
        // view id gives null here.
        activity.adView.loadAd();
    }
}
