/*
 * Starts loading the code5 banner once the ad SDK finishes initializing. activity.adView must
 * already be assigned before this callback runs, or the call throws a NullPointerException.
 */
package app.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.pagescodes.code5;

public final class Code5BannerInitListener implements AppLovinSdk.SdkInitializationListener {

    public final code5 activity;

    public Code5BannerInitListener(code5 activity) {
        this.activity = activity;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        activity.adView.loadAd();
    }
}
