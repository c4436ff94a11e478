/*
 * Handles clicks on the code14 screen: key 0 opens this app's store page, and any other key
 * reveals the copy-code panel and may show interstitial ads.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorlabex.harbourfreighttools.Data;
import com.lorlabex.harbourfreighttools.pagescodes.code14;

/** Play Store link and code reveal for code14. */
public final class Code14RateOrRevealListener implements View.OnClickListener {

    public final int key;
    public final code14 screen;

    public Code14RateOrRevealListener(code14 screen, int key) {
        this.key = key;
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        // Only key 0 takes the rate branch; every nonzero key takes the reveal branch.
        if (key == 0) {
            Uri uri = Uri.parse("market://details?id="
                            + screen.getApplicationContext().getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // If no app handles the market: scheme, the ActivityNotFoundException is caught and
            // the same package page opens over http instead.
            try {
                screen.startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                screen.startActivity(
                        new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id="
                                        + screen.getApplicationContext().getPackageName())));
            }
        } else {
            // The front and left-text views are hidden before the copy layout is shown, so only
            // the code panel is left on screen.
            screen.codeFrontLayout.setVisibility(View.INVISIBLE);
            screen.codeLeftText.setVisibility(View.INVISIBLE);
            screen.copyCodeLayout.setVisibility(View.VISIBLE);
            // When both flags are set, both networks are asked to show an ad; AppLovin's only once
            // its interstitial reports ready.
            if (Data.adsEnabled) screen.adMobManager.showAd();
            if (Data.applovinEnabled && screen.interstitialAd.isReady())
                screen.interstitialAd.showAd();
        }
    }
}
