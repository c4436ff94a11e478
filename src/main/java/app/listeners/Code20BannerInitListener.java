/*
 * Loads the banner held by a code20 activity once the AppLovin SDK reports initialization,
 * ignoring the configuration it receives.
 */
package app.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.pagescodes.code20;

public final class Code20BannerInitListener implements AppLovinSdk.SdkInitializationListener {
    public final code20 activity;

    public Code20BannerInitListener(code20 activity) {
        this.activity = activity;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration sdkConfiguration) {
        // adView must be assigned before this callback runs, or loadAd throws
        // NullPointerException.
        activity.adView.loadAd();
    }
}
