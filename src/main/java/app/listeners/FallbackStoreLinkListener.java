/*
 * Click handler for a code12 activity whose behaviour depends on the action number. Action 0 opens
 * the store listing for this app's package through the market: URI, falling back to the
 * play.google.com page when ActivityNotFoundException shows no app handles it. Other actions hide
 * codeFrontLayout and codeLeftText, show copyCodeLayout, then try each enabled ad network's
 * interstitial.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorlabex.harbourfreighttools.Data;
import com.lorlabex.harbourfreighttools.pagescodes.code12;

public final class FallbackStoreLinkListener implements View.OnClickListener {

    public final int action;

    public final code12 activity;

    public FallbackStoreLinkListener(code12 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                Uri marketUri = Uri.parse("market://details?id=" + activity.getApplicationContext().getPackageName());
                Intent targetIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                try {
                    activity.startActivity(targetIntent);
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName())));
                }
                return;
            }
            default:
                // The layouts are switched before any ad call, so the copy layout is in place even
                // when both ad flags are off or no interstitial is ready.
                activity.codeFrontLayout.setVisibility(View.INVISIBLE);
                activity.codeLeftText.setVisibility(View.INVISIBLE);
                activity.copyCodeLayout.setVisibility(View.VISIBLE);
                if (Data.adsEnabled) {
                    activity.adMobManager.showAd();
                }
                if (Data.applovinEnabled) {
                    if (activity.interstitialAd.isReady()) {
                        activity.interstitialAd.showAd();
                    }
                }
                return;
        }
    }
}
