/*
 * Starts loading the code9 activity's banner adView only once the AppLovin SDK reports through
 * this listener that its initialization has finished.
 */
package app.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.pagescodes.code9;

public final class BannerSdkInitListener implements AppLovinSdk.SdkInitializationListener {

    public final code9 activity;

    public BannerSdkInitListener(code9 activity) {
        this.activity = activity;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        activity.adView.loadAd();
    }
}
