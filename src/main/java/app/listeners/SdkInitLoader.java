/*
 * When the AppLovin SDK reports that initialization is done, starts loading the code15 screen's
 * adView; adView must already be assigned by then.
 */
package app.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.lorlabex.harbourfreighttools.pagescodes.code15;

public final class SdkInitLoader implements AppLovinSdk.SdkInitializationListener {

  public final code15 owner;

  public SdkInitLoader(code15 oThis) {
    owner = oThis;
  }

  @Override
  public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
    owner.adView.loadAd();
  }
}
