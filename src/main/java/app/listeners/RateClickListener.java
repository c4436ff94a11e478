/*
 * Click handler for two kinds of button on the code3 screen, chosen by mode: 0 sends the user to
 * this app's store listing, and any other value reveals the code and shows interstitial ads.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorlabex.harbourfreighttools.Data;
import com.lorlabex.harbourfreighttools.pagescodes.code3;

public final class RateClickListener implements View.OnClickListener {

    public final int mode;
    public final code3 activity;

    public RateClickListener(code3 code3Var, int i) {
        this.mode = i;
        this.activity = code3Var;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        code3 code3Var = this.activity;
        switch (this.mode) {
            case 0:
                Uri uriParse = Uri.parse("market://details?id=" + code3Var.getApplicationContext().getPackageName());
                Intent intent = new Intent("android.intent.action.VIEW", uriParse);
                try {
                    code3Var.startActivity(intent);
                    break;
                } catch (ActivityNotFoundException unused) {
                    code3Var.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + code3Var.getApplicationContext().getPackageName())));
                    break;
                }
            default:
                // 4 is INVISIBLE, so the front layout and the remaining-code text keep their space
                // while copyCodeLayout becomes VISIBLE (0); the AppLovin interstitial is shown
                // only when isReady() is true.
                code3Var.codeFrontLayout.setVisibility(4);
                code3Var.codeLeftText.setVisibility(4);
                code3Var.copyCodeLayout.setVisibility(0);
                if (Data.adsEnabled) {
                    code3Var.adMobManager.showAd();
                }
                if (Data.applovinEnabled && code3Var.interstitialAd.isReady()) {
                    code3Var.interstitialAd.showAd();
                }
                break;
        }
    }
}
