/*
 * Routes clicks on the code15 screen by mode: going to Home with ads, opening configured URLs,
 * copying the code with a timed confirmation, or launching the in-app review. The copy path hands
 * off to DelayedShowTask instances posted on a Handler. The review path depends on
 * activity.reviewInfo having been filled beforehand, which Code15ReviewListener's non-zero mode
 * does on a successful request.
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
import com.lorlabex.harbourfreighttools.pagescodes.code15;

import helpers.NativeAdHelper;

public final class Code15ButtonListener implements View.OnClickListener {

    public final int mode;
    public final code15 activity;
    public final Vibrator vibrator;

    public Code15ButtonListener(code15 activity, Vibrator vibrator, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.vibrator = vibrator;
    }

    @Override
    public final void onClick(View v) {
        code15 c15Outer = activity;
        Vibrator vibrator2 = vibrator;
        // Modes 1 and 3 open the same Data.storeUrl and differ only in whether the 100 ms
        // vibration comes before or after startActivity.
        switch (mode) {
            case 0:
                Intent goHome1 = new Intent(c15Outer, Home.class);
                c15Outer.startActivity(goHome1);
                vibrator2.vibrate(100L);
                if (Data.adsEnabled) {
                    c15Outer.adMobManager.showAd();
                }
                if (Data.applovinEnabled && c15Outer.interstitialAd.isReady()) {
                    c15Outer.interstitialAd.showAd();
                }
                break;
            case 1:
                Intent vouchers = new Intent("android.intent.action.VIEW",
                        Uri.parse(Data.storeUrl));
                c15Outer.startActivity(vouchers);
                vibrator2.vibrate(100L);
                break;
            case 2:
                Intent offers = new Intent("android.intent.action.VIEW",
                        Uri.parse(Data.notifyMeUrl));
                c15Outer.startActivity(offers);
                vibrator2.vibrate(100L);
                break;
            case 3:
                vibrator2.vibrate(100L);
                Intent vouchers2 = new Intent("android.intent.action.VIEW",
                        Uri.parse(Data.storeUrl));
                c15Outer.startActivity(vouchers2);
                break;
            case 4:
                ClipboardManager cb = (ClipboardManager)
                        c15Outer.getSystemService("clipboard");
                // Copies Data.code15 to the clipboard through AdUtils, which is also given the
                // vibrator and the 100 ms duration, so this branch does not vibrate separately.
                AdUtils.copyTextAndVibrate("", Data.code15, cb, vibrator2, 100L);
                c15Outer.copyCodeLayout.setVisibility(View.INVISIBLE);
                // The helper gets copiedCodeLayout and 0 (View.VISIBLE) and returns the Handler
                // that schedules the two follow-up steps.
                Handler h = NativeAdHelper.setVisibilityAndGetHandler(c15Outer.copiedCodeLayout, 0);
                // Both delays count from this moment, so DelayedShowTask mode 1 runs about 300 ms
                // after mode 0.
                h.postDelayed(new DelayedShowTask(this, 0), 1000L);
                h.postDelayed(new DelayedShowTask(this, 1), 1300L);
                break;
            default:
                vibrator2.vibrate(100L);
                ReviewInfo review = c15Outer.reviewInfo;
                // Without a prepared ReviewInfo the click only vibrates; the completion listener
                // in mode 0 just shows a toast.
                if (review != null) {
                    c15Outer.reviewManager.launchReviewFlow(c15Outer, review)
                            .addOnCompleteListener(new Code15ReviewListener(c15Outer, 0));
                }
                break;
        }
    }
}
