package app.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.pagescodes.code1;

/**
 * Second-stage SDK callback; by the time it runs, adView must already have been set on the
 * host.
 */
public final class BannerLoadListener implements AppLovinSdk.SdkInitializationListener {
    public final code1 activity;

    public BannerLoadListener(code1 activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        code1 host = this.activity;
        host.adView.loadAd();
    }
}
