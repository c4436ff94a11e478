/*
 * When the AppLovin SDK reports that it is initialized, starts the ad load on Home's banner view.
 */
package home.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.Home;

public final class HomeBannerInitListener implements AppLovinSdk.SdkInitializationListener {

    /**
     * home.adView must already be set when the callback fires, or loadAd throws
     * NullPointerException.
     */
    public final Home home;

    public HomeBannerInitListener(Home home) {
        this.home = home;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        // AppLovin SDK is initialized, start loading ads
        home.adView.loadAd();
    }
}
