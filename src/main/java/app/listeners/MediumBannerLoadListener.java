package app.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.pagescodes.code3;

/**
 * Second-stage callback from Code3SdkInitListener; it expects adView to have been set by the
 * first stage.
 */
public final class MediumBannerLoadListener implements AppLovinSdk.SdkInitializationListener {
    public final code3 activity;

    public MediumBannerLoadListener(code3 activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        code3 host = this.activity;

        host.adView.loadAd();
    }
}
