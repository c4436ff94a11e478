/*
 * Handles two kinds of clicks on the code8 screen, chosen once at construction by mode. Both
 * branches act through the activity reference: one starts an external activity for the app
 * listing, the other changes three views and may show up to two ads.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorlabex.harbourfreighttools.Data;
import com.lorlabex.harbourfreighttools.pagescodes.code8;

// ═══════════════════════════════════════════════════════════
//  MarketClickListener  — click-listener for code8:
//
//  mode 0 → opens the app's Play Store page
//           (web page if no market app is installed)
//
//  other  → hides left code text + front layout,
//           shows the copy-code layout and ads
// ═══════════════════════════════════════════════════════════

public final class MarketClickListener implements View.OnClickListener {

    /**
     * Every value other than 0 takes the reveal branch.
     */
    public final int      mode;
    public final code8 activity;

    public MarketClickListener(code8 activity, int mode) {
        this.activity = activity;
        this.mode     = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // The package name comes from the application context, so the listing always
                // matches the running app's id.
                Uri uri = Uri.parse(
                        "market://details?id=" + activity.getApplicationContext().getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // Only ActivityNotFoundException triggers the http fallback; it is thrown when no
                // installed app handles the market: URI.
                try {
                    activity.startActivity(goToMarket);
                } catch (ActivityNotFoundException unused) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id="
                                    + activity.getApplicationContext().getPackageName())));
                }
                break;
            default:
                activity.codeFrontLayout.setVisibility(View.INVISIBLE);
                activity.codeLeftText.setVisibility(View.INVISIBLE);
                activity.copyCodeLayout.setVisibility(View.VISIBLE);
                // Each ad is gated by its own Data flag; the interstitial also needs isReady(),
                // otherwise it is skipped without retry.
                if (Data.adsEnabled) {
                    activity.adMobManager.showAd();
                }
                if (Data.applovinEnabled && activity.interstitialAd.isReady()) {
                    activity.interstitialAd.showAd();
                }
                break;
        }
    }
}
