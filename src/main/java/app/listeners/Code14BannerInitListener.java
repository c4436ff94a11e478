/*
 * Once the AppLovin SDK finishes initializing, starts loading the banner of a code14 screen.
 */
package app.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.pagescodes.code14;

public final class Code14BannerInitListener implements AppLovinSdk.SdkInitializationListener{
    public final code14 activity;

    public Code14BannerInitListener(code14 activity) {
        this.activity = activity;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        code14 myActivity = this.activity;
        // adView must be set on the activity before this callback runs, or this call throws a
        // NullPointerException.
        myActivity.adView.loadAd();
    }
}
