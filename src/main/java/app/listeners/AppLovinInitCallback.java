package app.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.pagescodes.code16;

public final class AppLovinInitCallback implements AppLovinSdk.SdkInitializationListener {
    public final code16 activity;

    /**
     * The activity must already hold adView when the SDK finishes starting, since it is used
     * without a null check.
     */
    public AppLovinInitCallback(code16 activity) {
        this.activity = activity;
    }

    @Override // com.applovin.sdk.AppLovinSdk$SdkInitializationListener
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        // Loading waits for SDK initialization so the banner request is not made before the SDK is
        // ready.
        this.activity.adView.loadAd();
    }
}
