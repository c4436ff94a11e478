/*
 * Starts loading the code13 activity's banner once the ad SDK reports that it is initialized.
 * adView must already be assigned on that activity, because it is dereferenced here.
 */
package app.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.pagescodes.code13;

public final class SdkInitCompleteListener implements AppLovinSdk.SdkInitializationListener {
    public final code13 activity;

    public SdkInitCompleteListener(code13 activity) {
        this.activity = activity;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration sdkConfiguration) {
        activity.adView.loadAd();
    }
}
