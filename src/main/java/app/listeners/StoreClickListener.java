/*
 * Click handler for a code20 screen with two actions chosen by mode: opening this app's store
 * listing, or revealing the code section while requesting ads.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorlabex.harbourfreighttools.Data;
import com.lorlabex.harbourfreighttools.pagescodes.code20;

public final class StoreClickListener implements View.OnClickListener {
    public final code20 activity;
    public final int mode; // 0 opens the store listing, any other value reveals the code

    public StoreClickListener(code20 homeActivity, int mode) {
        this.mode = mode;
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                String myPackageName = activity.getApplicationContext().getPackageName();
                Uri marketUri = Uri.parse(("market://details?id=" + myPackageName));
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                try {
                    activity.startActivity(marketIntent);
                } catch (ActivityNotFoundException ignored) {
                    // No app handles the market link; open the store web page instead.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + myPackageName)));
                }
                break;
            default:
                // 4 (INVISIBLE) hides the front layout and the left text but keeps their space; 0
                // makes the copy layout visible.
                activity.codeFrontLayout.setVisibility(4);
                activity.codeLeftText.setVisibility(4);
                activity.copyCodeLayout.setVisibility(0);
                if (Data.adsEnabled) {
                    activity.adMobManager.showAd();
                }
                // The interstitial is shown only when it is ready. One click can request both ad
                // types when both flags are set.
                if (Data.applovinEnabled) {
                    if (activity.interstitialAd.isReady()) {
                        activity.interstitialAd.showAd();
                    }
                }
                break;
        }
    }
}
