/*
 * Handles two kinds of click on the code16 page, chosen by action number. Action 0 sends the user
 * to this app's store listing. Any other value reveals the copy-code layout and then offers ads.
 * The reveal hides codeFrontLayout and codeLeftText before it shows copyCodeLayout. The ad calls
 * need adMobManager and interstitialAd to be set on the activity whenever their flags are on.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorlabex.harbourfreighttools.Data;
import com.lorlabex.harbourfreighttools.pagescodes.code16;

public final class Code16RateOrRevealListener implements View.OnClickListener {
    public final int action;
    public final code16 activity;



    public Code16RateOrRevealListener(code16 activity, int action) {
        this.action = action;
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {

        int action = this.action;
        code16 activity = this.activity;

        // Only 0 is a distinct case, so every other action value takes the reveal path.
        switch (action) {
            case 0:
                // Open the Play Store
                Uri uri = Uri.parse("market://details?id=" + activity.getApplicationContext().getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    activity.startActivity(myAppLinkToMarket);
                    break;
                } catch (ActivityNotFoundException e) {
                    // If the Play Store is not installed, open in the browser
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName())));
                }
                break;
            default:
                // View.INVISIBLE hides these views but keeps their space, so the layout around
                // them does not move.
                activity.codeFrontLayout.setVisibility(View.INVISIBLE);
                activity.codeLeftText.setVisibility(View.INVISIBLE);
                activity.copyCodeLayout.setVisibility(View.VISIBLE);
                if (Data.adsEnabled) {
                    activity.adMobManager.showAd();
                }
                // The interstitial is shown only after isReady() reports a loaded ad; otherwise
                // the reveal happens without it.
                if (Data.applovinEnabled) {
                    if (activity.interstitialAd.isReady()) {
                        activity.interstitialAd.showAd();
                    }
                }
                break;
        }
    }
}
