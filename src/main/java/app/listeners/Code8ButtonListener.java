/*
 * Handles clicks from the code8 screen's buttons according to the mode set at construction, acting
 * on that code8 activity and using the shared Vibrator for 100 ms of feedback. Mode 0 goes home
 * and offers ads, modes 1 to 3 open store or notify-me URLs, and mode 4 gives the screen's code to
 * the copy helper and queues two DelayedPromptTask runs. Any other mode starts the Play in-app
 * review when the activity holds a ReviewInfo, and each branch ends with return, so nothing runs
 * after the switch.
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
import com.lorlabex.harbourfreighttools.pagescodes.code8;

import helpers.NativeAdHelper;

public final class Code8ButtonListener implements View.OnClickListener {
    /**
     * Values 0 to 4 select fixed branches; every other value, negative ones too, takes the review
     * branch.
     */
    public final int mode;
    public final code8 activity;
    public final Vibrator vibrator;

    public Code8ButtonListener(code8 code8Var, Vibrator vibrator, int i) {
        this.mode = i;
        this.activity = code8Var;
        this.vibrator = vibrator;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        Vibrator vibrator = this.vibrator;
        code8 code8Var = this.activity;
        switch (i) {
            case 0:
                Intent intent = new Intent(code8Var, Home.class);
                code8Var.startActivity(intent);
                vibrator.vibrate(100L);
                if (Data.adsEnabled) {
                    code8Var.adMobManager.showAd();
                }
                // Both ads can be shown when both flags are on: AdMob first, then the interstitial
                // if isReady is true.
                if (Data.applovinEnabled && code8Var.interstitialAd.isReady()) {
                    code8Var.interstitialAd.showAd();
                    return;
                }
                return;
            case 1:
                code8Var.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Data.storeUrl)));
                vibrator.vibrate(100L);
                return;
            case 2:
                code8Var.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Data.notifyMeUrl)));
                vibrator.vibrate(100L);
                return;
            // Opens the same URL as mode 1 but vibrates before starting the activity.
            case 3:
                vibrator.vibrate(100L);
                code8Var.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Data.storeUrl)));
                return;
            case 4:
                ClipboardManager clipboard = (ClipboardManager) code8Var.getSystemService("clipboard");
                AdUtils.copyTextAndVibrate("", Data.code8, clipboard, vibrator, 100L);
                code8Var.copyCodeLayout.setVisibility(View.INVISIBLE);
                // copiedCodeLayout is passed with 0, the value of View.VISIBLE, and the Handler
                // returned queues index 0 at 1000 ms and index 1 at 1300 ms.
                Handler handlerD = NativeAdHelper.setVisibilityAndGetHandler(code8Var.copiedCodeLayout, 0);
                handlerD.postDelayed(new DelayedPromptTask(this, 0), 1000L);
                handlerD.postDelayed(new DelayedPromptTask(this, 1), 1300L);
                return;
            default:
                vibrator.vibrate(100L);
                ReviewInfo reviewInfo = code8Var.reviewInfo;
                if (reviewInfo != null) {
                    // The completion listener is built with 1, while the code6 and code7 listeners
                    // pass 0 to their own review listeners.
                    code8Var.reviewManager.launchReviewFlow(code8Var, reviewInfo).addOnCompleteListener(new Code8ReviewListener(code8Var, 1));
                    return;
                }
                return;
        }
    }
}
