/*
 * Handles one click on a code13 page, and the constructor's action picks the behaviour. With 0 it
 * opens the app's store listing; any other value hides the front code views, shows the copy layout
 * and may show ads. The listener holds only the page and the action, so one instance can serve
 * repeated clicks.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorlabex.harbourfreighttools.Data;
import com.lorlabex.harbourfreighttools.pagescodes.code13;

public final class Code13RateOrRevealListener implements View.OnClickListener {
    public final int action;
    public final code13 owner;

    public Code13RateOrRevealListener(code13 owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        code13 page = this.owner;

        switch (action) {
            case 0: {
                Uri uri = Uri.parse(
                        "market://details?id=" + page.getApplicationContext().getPackageName()
                );
                Intent intent = new Intent("android.intent.action.VIEW", uri);

                // The market scheme needs a store app to handle it; when none can, startActivity
                // throws ActivityNotFoundException and the same package is opened through the web
                // listing instead.
                try {
                    page.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Intent fallback = new Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(
                                    "http://play.google.com/store/apps/details?id="
                                            + page.getApplicationContext().getPackageName()
                            )
                    );
                    page.startActivity(fallback);
                }
                break;
            }

            default: {
                code13 owner = page;

                owner.codeFrontLayout.setVisibility(View.INVISIBLE);

                owner.codeLeftText.setVisibility(View.INVISIBLE);

                owner.copyCodeLayout.setVisibility(View.VISIBLE);

                if (Data.adsEnabled) {
                    owner.adMobManager.showAd();
                }

                // Because of the &&, isReady is only called when AppLovin is enabled, and an
                // interstitial that is still loading is skipped rather than shown. With both flags
                // on, both ads may show in one click.
                if (Data.applovinEnabled && owner.interstitialAd.isReady()) {
                    owner.interstitialAd.showAd();
                }

                return;
            }
        }
    }
}
