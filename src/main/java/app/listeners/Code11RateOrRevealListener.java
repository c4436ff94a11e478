/*
 * Handles a click on the code11 screen in one of two ways fixed by mode: opening the app's store
 * listing, or revealing the copy-code layout and then showing whichever ad kinds Data enables.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorlabex.harbourfreighttools.Data;
import com.lorlabex.harbourfreighttools.pagescodes.code11;

public final class Code11RateOrRevealListener implements View.OnClickListener {

    public final int mode;
    public final code11 activity;

    public Code11RateOrRevealListener(code11 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                code11 c11Ctx = activity;
                // The listing is addressed by the application context's package name; the market:
                // scheme is tried first, and the web URL only when no activity can handle it.
                Uri uri = Uri.parse("market://details?id=" + c11Ctx
                        .getApplicationContext().getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    c11Ctx.startActivity(goToMarket);
                } catch (ActivityNotFoundException unused) {
                    c11Ctx.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id="
                                    + c11Ctx.getApplicationContext().getPackageName())));
                }
                break;
            default:
                code11 c11Ctx2 = activity;
                c11Ctx2.codeFrontLayout.setVisibility(View.INVISIBLE);
                c11Ctx2.codeLeftText.setVisibility(View.INVISIBLE);
                c11Ctx2.copyCodeLayout.setVisibility(View.VISIBLE);
                // The two ad checks are independent, so with both flags on one click can show both
                // ads; the interstitial is skipped while it is not yet ready.
                if (Data.adsEnabled) {
                    c11Ctx2.adMobManager.showAd();
                }
                if (Data.applovinEnabled && c11Ctx2.interstitialAd.isReady()) {
                    c11Ctx2.interstitialAd.showAd();
                }
                break;
        }
    }
}
