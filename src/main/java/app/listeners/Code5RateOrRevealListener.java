/*
 * Turns a click on the code5 screen into one of two actions, picked by the action value given at
 * construction. Action 0 opens the app's store listing, and any other value reveals the copy-code
 * panel and then offers ads. Views and ad objects are read from the code5 activity at click time,
 * so that activity's fields must already be set when the click arrives.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorlabex.harbourfreighttools.Data;
import com.lorlabex.harbourfreighttools.pagescodes.code5;

public final class Code5RateOrRevealListener implements View.OnClickListener {

    /**
     * Any value other than 0, negative ones included, falls to the reveal branch.
     */
    public final int action;
    public final code5 activity;

    public Code5RateOrRevealListener(code5 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        code5 a = activity;
        switch (action) {
            case 0: {
                // Opens the store page, falling back to the web page without a store app
                Uri uri = Uri.parse("market://details?id=" + a.getApplicationContext().getPackageName());
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    a.startActivity(i);
                } catch (ActivityNotFoundException e) {
                    a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + a.getApplicationContext().getPackageName())));
                }
                break;
            }
            default: {
                // INVISIBLE hides these two views but keeps their space in the layout.
                a.codeFrontLayout.setVisibility(View.INVISIBLE);
                a.codeLeftText.setVisibility(View.INVISIBLE);
                a.copyCodeLayout.setVisibility(View.VISIBLE);
                if (Data.adsEnabled) {
                    a.adMobManager.showAd();
                }
                // With both flags on, both ads are requested in turn, AdMob first; the
                // interstitial is skipped unless it reports ready.
                if (Data.applovinEnabled && a.interstitialAd.isReady()) {
                    a.interstitialAd.showAd();
                }
                break;
            }
        }
    }
}
