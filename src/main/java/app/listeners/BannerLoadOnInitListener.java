package app.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.pagescodes.code4;

/**
 * Loads the code4 banner once the SDK is ready.
 */
public final class BannerLoadOnInitListener implements AppLovinSdk.SdkInitializationListener {
    public final code4 activity;

    public BannerLoadOnInitListener(code4 code4) {
        this.activity = code4;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        // Assumes adView was assigned before initialization finished; a null view throws
        // here.
        activity.adView.loadAd();
    }
}
