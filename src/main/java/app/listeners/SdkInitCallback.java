/*
 * Waits for the AppLovin SDK to finish initialising, and only then asks the code6 activity's
 * adView to load an ad.
 */
package app.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.pagescodes.code6;

public final class SdkInitCallback implements AppLovinSdk.SdkInitializationListener {

    public final code6 activity;

    public SdkInitCallback(code6 activity) {
        this.activity = activity;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration config) {
        activity.adView.loadAd();
    }
}
