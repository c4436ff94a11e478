/*
 * Click handler for two kinds of button on the code1 screen, chosen by mode: 0 sends the user to
 * this app's store listing, and any other value reveals the code and shows interstitial ads.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorlabex.harbourfreighttools.Data;
import com.lorlabex.harbourfreighttools.pagescodes.code1;

public final class RateOrMoreClickListener implements View.OnClickListener {

    public final int mode;
    public final code1 activity;

    public RateOrMoreClickListener(code1 code1Var, int i) {
        this.mode = i;
        this.activity = code1Var;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        code1 code1Var = this.activity;
        switch (this.mode) {
            case 0:
                Uri uriParse = Uri.parse("market://details?id=" + code1Var.getApplicationContext().getPackageName());
                Intent intent = new Intent("android.intent.action.VIEW", uriParse);
                try {
                    code1Var.startActivity(intent);
                    break;
                } catch (ActivityNotFoundException unused) {
                    code1Var.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + code1Var.getApplicationContext().getPackageName())));
                    break;
                }
            default:
                // 4 is INVISIBLE, so the front layout and the remaining-code text keep their space
                // while copyCodeLayout becomes VISIBLE (0); the AppLovin interstitial is shown
                // only when isReady() is true.
                code1Var.codeFrontLayout.setVisibility(4);
                code1Var.codeLeftText.setVisibility(4);
                code1Var.copyCodeLayout.setVisibility(0);
                if (Data.adsEnabled) {
                    code1Var.adMobManager.showAd();
                }
                if (Data.applovinEnabled && code1Var.interstitialAd.isReady()) {
                    code1Var.interstitialAd.showAd();
                }
                break;
        }
    }
}
