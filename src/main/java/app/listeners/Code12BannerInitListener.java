/*
 * Defers the code12 activity's banner load to the AppLovin SDK initialization callback, so loadAd
 * is issued after the SDK is ready rather than before.
 */
package app.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.pagescodes.code12;

public final class Code12BannerInitListener implements AppLovinSdk.SdkInitializationListener {

    public final code12 activity;

    public Code12BannerInitListener(code12 activity) {
        this.activity = activity;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        activity.adView.loadAd();
    }
}
