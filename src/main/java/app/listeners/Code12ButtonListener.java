/*
 * Handles taps on the buttons of a code12 screen, and the mode given at construction picks the
 * action. The actions are going home with ads, opening the store or notify links, copying the
 * code, or starting an in-app review. Most modes vibrate directly for 100 ms. The copy mode works
 * through shared activity fields and queues follow-up tasks on a handler.
 */
package app.listeners;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;

import com.lorlabex.harbourfreighttools.Data;
import com.lorlabex.harbourfreighttools.Home;
import com.lorlabex.harbourfreighttools.pagescodes.code12;

import helpers.NativeAdHelper;

public final class Code12ButtonListener implements View.OnClickListener {
    public final code12 activity;
    public final Vibrator vibrator;
    // Selects which action onClick performs
    public final int mode;

    public Code12ButtonListener(code12 code12, Vibrator vibrator, int code_mode) {
        this.mode = code_mode;
        this.activity = code12;
        this.vibrator = vibrator;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.startActivity(new Intent(this.activity, Home.class));
                this.vibrator.vibrate(100L);
                if (Data.adsEnabled) {
                    this.activity.adMobManager.showAd();
                }
                // The AppLovin interstitial shows only when its flag is set and it has finished
                // loading. With both flags set, one tap can request both the AdMob ad and the
                // interstitial.
                if (Data.applovinEnabled && this.activity.interstitialAd.isReady()) {
                    this.activity.interstitialAd.showAd();
                    break;
                }
                break;
            case 1:
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Data.storeUrl)));
                this.vibrator.vibrate(100L);
                break;
            case 2:
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Data.notifyMeUrl)));
                this.vibrator.vibrate(100L);
                break;
            // Same action as mode 1, except the vibration comes before the store link opens.
            case 3:
                this.vibrator.vibrate(100L);
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Data.storeUrl)));
                break;
            case 4:
                ClipboardManager clipboardManager = (ClipboardManager) (this.activity.getSystemService("clipboard"));
                AdUtils.copyTextAndVibrate("", Data.code12, clipboardManager, this.vibrator, 100L);
                // Visibility 4 (INVISIBLE) hides the copy area but keeps its space. The
                // copied-state layout is passed with 0, and two Code12AfterCopyTask runs are
                // queued on the returned handler: mode 0 after 1000 ms and mode 1 after 1300 ms.
                this.activity.copyCodeLayout.setVisibility(4);
                Handler handler2 = NativeAdHelper.setVisibilityAndGetHandler(this.activity.copiedCodeLayout, 0);
                handler2.postDelayed(new Code12AfterCopyTask(this, 0), 1000L);
                handler2.postDelayed(new Code12AfterCopyTask(this, 1), 1300L);
                break;
            default:
                this.vibrator.vibrate(100L);
                // The review flow starts only after a ReviewInfo has been stored on the activity;
                // until then a tap only vibrates.
                if (this.activity.reviewInfo != null) {
                    code12 myAppClass = this.activity;
                    myAppClass.reviewManager.launchReviewFlow(myAppClass, this.activity.reviewInfo).addOnCompleteListener(new Code12ReviewListener(this.activity, 0));
                    break;
                }
                break;
        }
    }
}
