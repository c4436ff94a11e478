/*
 * Click handler for a code19 activity whose behaviour depends on kind. Kind 0 opens this app's
 * Play Store page through a market URI and, if no activity can handle that, retries with the web
 * store address for the same package name. Any other kind hides the code front layout and its
 * text, shows the copy-code layout and then shows ads: the AdMob manager's ad when Data.adsEnabled
 * is set, and the AppLovin interstitial when it is enabled and ready.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorlabex.harbourfreighttools.Data;
import com.lorlabex.harbourfreighttools.pagescodes.code19;

public final class StoreLinkClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final code19 activity;

    public StoreLinkClickListener(code19 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override 
    public final void onClick(android.view.View view) {
        code19 activity = this.activity;
        switch (this.kind) {
            case 0:
                Uri uri = Uri.parse("market://details?id=" + activity.getApplicationContext().getPackageName());
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName())));
                }

                return;

            case 1:
            default:
                activity.codeFrontLayout.setVisibility(4);
                activity.codeLeftText.setVisibility(4);
                activity.copyCodeLayout.setVisibility(0);
                if (Data.adsEnabled) {
                    activity.adMobManager.showAd();
                }
                // Short-circuit order means isReady is called only when applovinEnabled is true.
                if (Data.applovinEnabled && activity.interstitialAd.isReady()) {
                    activity.interstitialAd.showAd();
                }
                return;

        }
    }
}
