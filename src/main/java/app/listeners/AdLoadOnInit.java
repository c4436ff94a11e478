/*
 * Calls loadAd on the code17 owner's adView when the AppLovin SDK reports that initialization has
 * finished; the listener keeps no other state.
 */
package app.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.pagescodes.code17;

public final class AdLoadOnInit implements AppLovinSdk.SdkInitializationListener {
    public final code17 owner;

    public AdLoadOnInit(code17 owner) {
        this.owner = owner;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration config) {
        this.owner.adView.loadAd();
    }
}
