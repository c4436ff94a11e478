/*
 * Starts loading the banner held by the code18 activity once the AppLovin SDK reports that it is
 * initialized.
 */
package app.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.pagescodes.code18;

/**
 * Second init callback from Code18SdkInitListener, which has already assigned banner.
 */
public final class AdInitLoadListener implements AppLovinSdk.SdkInitializationListener {
    public final code18 activity;

    public AdInitLoadListener(code18 activity) {
        this.activity = activity;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration sdkConfiguration) {
        // adView must already be non-null here, or this call throws NullPointerException.
        activity.adView.loadAd();
    }
}
