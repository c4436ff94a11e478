/*
 * Handles clicks on the code13 screen's buttons, with one instance per button and the int mode
 * choosing the action: going home with interstitial ads, opening the store or notify-me links,
 * copying the code, or starting the in-app review. Every branch vibrates for 100 ms. The copy
 * branch hands its follow-up timing to DelayedUiRunnable through the Handler that NativeAdHelper
 * returns.
 */
package app.listeners;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;

import com.google.android.play.core.review.ReviewInfo;
import com.lorlabex.harbourfreighttools.Data;
import com.lorlabex.harbourfreighttools.Home;
import com.lorlabex.harbourfreighttools.pagescodes.code13;
import helpers.NativeAdHelper;

public final class Code13ButtonListener implements View.OnClickListener {

    public final int mode;
    public final code13 activity;
    public final Vibrator vibrator;

    public Code13ButtonListener(code13 code13Var, Vibrator vibrator, int i) {
        this.mode = i;
        this.activity = code13Var;
        this.vibrator = vibrator;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        code13 code13Var = this.activity;
        Vibrator vibrator = this.vibrator;
        // Modes 1 and 3 both open Data.storeUrl and differ only in whether the vibration comes
        // before or after the launch.
        switch (this.mode) {
            case 0:
                code13Var.startActivity(new Intent(code13Var, Home.class));
                vibrator.vibrate(100L);
                // Both ad networks can fire on one click: the AdMob ad runs whenever ads are
                // enabled, while the AppLovin interstitial also needs isReady(), so an unloaded ad
                // is skipped.
                if (Data.adsEnabled) {
                    code13Var.adMobManager.showAd();
                }
                if (Data.applovinEnabled && code13Var.interstitialAd.isReady()) {
                    code13Var.interstitialAd.showAd();
                }
                break;
            case 1:
                code13Var.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Data.storeUrl)));
                vibrator.vibrate(100L);
                break;
            case 2:
                code13Var.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Data.notifyMeUrl)));
                vibrator.vibrate(100L);
                break;
            case 3:
                vibrator.vibrate(100L);
                code13Var.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Data.storeUrl)));
                break;
            case 4:
                ClipboardManager clipboardManager = (ClipboardManager) code13Var.getSystemService("clipboard");
                AdUtils.copyTextAndVibrate("", Data.code13, clipboardManager, vibrator, 100L);
                // 4 is View.INVISIBLE, so the copy button keeps its space while copiedCodeLayout
                // is shown; the two runnables then run 1000 ms and 1300 ms after the click.
                code13Var.copyCodeLayout.setVisibility(4);
                Handler handlerH = NativeAdHelper.setVisibilityAndGetHandler(code13Var.copiedCodeLayout, 0);
                handlerH.postDelayed(new DelayedUiRunnable(this, 0), 1000L);
                handlerH.postDelayed(new DelayedUiRunnable(this, 1), 1300L);
                break;
            default:
                vibrator.vibrate(100L);
                ReviewInfo reviewInfo = code13Var.reviewInfo;
                // While reviewInfo is null the review flow is not launched, and a tap only
                // vibrates.
                if (reviewInfo != null) {
                    code13Var.reviewManager.launchReviewFlow(code13Var, reviewInfo).addOnCompleteListener(new Code13ReviewListener(code13Var, 0));
                }
                break;
        }
    }
}
