/*
 * Click handler for a code2 page whose mode, fixed at construction, decides between opening the
 * app's store listing and revealing the copy-code controls along with ads. It works only through
 * the activity's fields and the global flags in Data and keeps no state of its own.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorlabex.harbourfreighttools.Data;
import com.lorlabex.harbourfreighttools.pagescodes.code2;

// Mode 0 opens the app's store page with a browser fallback; other modes hide the code overlay, reveal the copy button and show ads.
public final class RateOrHideClickListener implements View.OnClickListener {
    public final int mode;
    public final code2 activity;

    public RateOrHideClickListener(code2 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        code2 activity = this.activity;
        switch (mode) {
            case 0:
                // The package name comes from the application context, so the link points at the
                // running app's own listing.
                Uri marketUri = Uri.parse("market://details?id=" + activity.getApplicationContext().getPackageName());
                Intent marketIntent = new Intent("android.intent.action.VIEW", marketUri);
                try {
                    activity.startActivity(marketIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Intent browserIntent = new Intent("android.intent.action.VIEW",
                            Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName()));
                    activity.startActivity(browserIntent);
                    return;
                }
            default:
                // 4 is View.INVISIBLE and 0 is View.VISIBLE: the overlay and its text keep their
                // space while the copy layout appears.
                activity.codeFrontLayout.setVisibility(4);
                activity.codeLeftText.setVisibility(4);
                activity.copyCodeLayout.setVisibility(0);
                if (Data.adsEnabled) {
                    activity.adMobManager.showAd();
                }
                // Both ad calls can run on one click; interstitialAd must be non-null whenever
                // Data.applovinEnabled is true, since isReady() is called on it then.
                if (!Data.applovinEnabled || !activity.interstitialAd.isReady()) {
                    return;
                }
                activity.interstitialAd.showAd();
                return;
        }
    }
}
