/*
 * Click handler for a code7 activity whose mode picks one of two actions. Mode 0 opens this app's
 * store page. Any other mode reveals the copy-code layout and then shows interstitial ads if the
 * Data flags enable them.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorlabex.harbourfreighttools.Data;
import com.lorlabex.harbourfreighttools.pagescodes.code7;

public final class MarketOrAdClickListener implements View.OnClickListener {
    public final code7 activity;
    public final int mode;

    public MarketOrAdClickListener(code7 code7, int index) {
        this.mode = index;
        this.activity = code7;

    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                code7 activity = this.activity;
                // The package name is read from the running application, so the link follows
                // whatever id the app is installed under. The market: scheme is tried first, and
                // if no activity can handle it, the http store link for the same id opens instead.
                Uri uri = Uri.parse("market://details?id=" + activity.getApplicationContext().getPackageName());
                Intent intent = new Intent("android.intent.action.VIEW", (Uri) uri);

                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName())));
                }
                return;

            }
            default: {
                code7 activity = this.activity;
                // The front layout and remaining-code text become INVISIBLE (4) and the copy
                // layout VISIBLE (0) before any ad is asked to show.
                activity.codeFrontLayout.setVisibility(4);
                activity.codeLeftText.setVisibility(4);
                activity.copyCodeLayout.setVisibility(0);
                if (Data.adsEnabled) {
                    activity.adMobManager.showAd();
                }
                if (Data.applovinEnabled) {
                    if (activity.interstitialAd.isReady()) {
                        activity.interstitialAd.showAd();
                    }
                }
            }
        }
    }
}
