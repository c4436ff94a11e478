/*
 * Handles a click in one of two ways, chosen by the action number fixed at construction. Action 0
 * opens the store page for the running package through the market: scheme and, if no activity can
 * handle that, through the play.google.com web address. Any other action hides codeFrontLayout and
 * codeLeftText, reveals copyCodeLayout, then shows an interstitial from each ad network whose Data
 * flag is on.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorlabex.harbourfreighttools.Data;
import com.lorlabex.harbourfreighttools.pagescodes.code9;

public final class AppStoreLinkListener implements View.OnClickListener {

    public final int action;

    public final code9 activity;

    public AppStoreLinkListener(code9 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                // The id comes from the running package name, so the same listener points at
                // whichever app it is built into.
                Uri marketUri = Uri.parse("market://details?id=" + activity.getApplicationContext().getPackageName());
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                try {
                    activity.startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName())));
                }
                return;
            }
            default:
                activity.codeFrontLayout.setVisibility(View.INVISIBLE);
                activity.codeLeftText.setVisibility(View.INVISIBLE);
                activity.copyCodeLayout.setVisibility(View.VISIBLE);
                if (Data.adsEnabled) {
                    activity.adMobManager.showAd();
                }
                if (Data.applovinEnabled) {
                    // The AppLovin interstitial is shown only when isReady reports a loaded ad; if
                    // it is not ready, the click just switches the layouts.
                    if (activity.interstitialAd.isReady()) {
                        activity.interstitialAd.showAd();
                    }
                }
                return;
        }
    }
}
