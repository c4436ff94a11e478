/*
 * Loads the banner held by a code7 page once AppLovin finishes initializing. adView must already
 * be assigned when this callback runs, because a null adView throws NullPointerException.
 */
package app.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.pagescodes.code7;

public final class DeferredAdLoadListener implements AppLovinSdk.SdkInitializationListener {
    public final code7 owner;

    public DeferredAdLoadListener(code7 owner) {
        this.owner = owner;
    }

    @Override
    public final void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
        owner.adView.loadAd();
    }
}
