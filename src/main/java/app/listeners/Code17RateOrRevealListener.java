/*
 * Click handler for a code17 screen whose constructor int chooses the action. 0 opens this app's
 * store listing. Any other value reveals the copy-code layout and then shows interstitial ads when
 * they are enabled.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorlabex.harbourfreighttools.Data;
import com.lorlabex.harbourfreighttools.pagescodes.code17;

public final class Code17RateOrRevealListener implements View.OnClickListener {
    public final int type;
    public final code17 activity;

    public Code17RateOrRevealListener(code17 activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        code17 myActivity = this.activity;
        switch (i) {
            case 0:
                // The URI is built from the running package name, so it always points at this
                // app's own listing.
                Uri uri = Uri.parse("market://details?id=" + myActivity.getApplicationContext().getPackageName());
                Intent myAppIntent = new Intent("android.intent.action.VIEW", uri);
                try {
                    myActivity.startActivity(myAppIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    // No store app installed, open the store page in a browser instead
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "http://play.google.com/store/apps/details?id=" + myActivity.getApplicationContext().getPackageName()));
                    myActivity.startActivity(webIntent);
                    return;
                }
            default:
                // The front layout and the remaining-code text are hidden and the copy layout is
                // shown before any ad call. That way the screen has already switched when an ad
                // appears.
                myActivity.codeFrontLayout.setVisibility(View.INVISIBLE);
                myActivity.codeLeftText.setVisibility(View.INVISIBLE);
                myActivity.copyCodeLayout.setVisibility(View.VISIBLE);
                if (Data.adsEnabled) {
                    myActivity.adMobManager.showAd();
                }

                // isReady prevents showing an interstitial that has not finished loading. Both ad
                // kinds may show on one tap when both flags are set.
                if (Data.applovinEnabled && myActivity.interstitialAd.isReady()) {
                    myActivity.interstitialAd.showAd();
                }
                return;
        }
    }
}
