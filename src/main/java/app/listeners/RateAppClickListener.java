/*
 * Handles two kinds of click on the code15 activity. Kind 0 opens the app's own store page through
 * a market URI and falls back to the web store page when nothing can handle that URI. Any other
 * kind hides the code front layout and left text, reveals the copy-code layout, and shows ads
 * according to the Data flags.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorlabex.harbourfreighttools.Data;
import com.lorlabex.harbourfreighttools.pagescodes.code15;

public final class RateAppClickListener implements View.OnClickListener {

    public final int kind;
    public final code15 activity;

    public RateAppClickListener(code15 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                // The package name comes from the running context, so the link points at whatever
                // package the app is installed as.
                Uri uri = Uri.parse("market://details?id=" + activity.getApplicationContext().getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    activity.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // no store app installed, fall back to the browser
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName())));
                }
                return;
            }
            default:
                activity.codeFrontLayout.setVisibility(View.INVISIBLE);
                activity.codeLeftText.setVisibility(View.INVISIBLE);
                activity.copyCodeLayout.setVisibility(View.VISIBLE);
                if (Data.adsEnabled)
                    activity.adMobManager.showAd();
                // Checking isReady skips an interstitial that has not finished loading instead of
                // trying to show it.
                if (Data.applovinEnabled && activity.interstitialAd.isReady())
                    activity.interstitialAd.showAd();
                return;
        }
    }
}
