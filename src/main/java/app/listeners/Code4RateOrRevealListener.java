/*
 * Handles two click actions on the code4 screen, chosen by mode. Mode 0 opens this app's store
 * listing, first through a market: URI and, if no activity can handle that, through a web URL. Any
 * other mode swaps the front code view and its text for the copy-code layout, then shows whichever
 * interstitials are enabled.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorlabex.harbourfreighttools.Data;
import com.lorlabex.harbourfreighttools.pagescodes.code4;

public final class Code4RateOrRevealListener implements View.OnClickListener {
    public final code4 activity;
    public final int mode;

    public Code4RateOrRevealListener(code4 code4, int index) {
        this.mode = index;
        this.activity = code4;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                code4 activity = this.activity;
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
                code4 activity = this.activity;
                // These are View constants: 4 is INVISIBLE, which keeps layout space, and 0 is
                // VISIBLE.
                activity.codeFrontLayout.setVisibility(4);
                activity.codeLeftText.setVisibility(4);
                activity.copyCodeLayout.setVisibility(0);
                if (Data.adsEnabled) {
                    activity.adMobManager.showAd();
                }
                // Reading interstitialAd requires the SDK setup to have assigned it whenever
                // applovinEnabled is true; the && skips it when the flag is off.
                if (Data.applovinEnabled && activity.interstitialAd.isReady()) {
                    activity.interstitialAd.showAd();
                    return;
                }
            }
        }
    }
}
