/*
 * Handles a click on the code10 screen in one of two ways chosen by mode. Mode 0 sends the user to
 * the app's store listing. Any other mode swaps the code cover for the copy panel and then offers
 * whichever interstitial ads are enabled. The activity and mode are fixed at construction.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorlabex.harbourfreighttools.Data;
import com.lorlabex.harbourfreighttools.pagescodes.code10;

public final class Code10RateOrRevealListener implements View.OnClickListener {
    public final code10 activity;
    public final int mode;

    public Code10RateOrRevealListener(code10 code10, int index) {
        this.mode = index;
        this.activity = code10;

    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                code10 activity = this.activity;
                // The market: scheme is tried first. The package name comes from the application
                // context, so the link points at this installed app.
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
                code10 activity = this.activity;
                activity.codeFrontLayout.setVisibility(View.INVISIBLE);
                activity.codeLeftText.setVisibility(View.INVISIBLE);
                activity.copyCodeLayout.setVisibility(View.VISIBLE);
                // Each ad network is gated by its own remote flag, so both can show on one click.
                // The AppLovin interstitial is skipped if it hasn't finished loading.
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
