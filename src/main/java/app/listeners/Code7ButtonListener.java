/*
 * Dispatches clicks from the code7 screen's buttons by the kind bound at construction, acting on
 * that activity and using the shared Vibrator for 100 ms of feedback. Kind 0 returns home and
 * offers ads, kinds 1 to 3 open store or notify-me URLs, and kind 4 hands the screen's code to a
 * copy helper and queues two Code7AfterCopyTask runs. Any other kind launches the Play in-app
 * review, but only when the activity already holds a ReviewInfo.
 */
package app.listeners;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;

import helpers.NativeAdHelper;

import com.google.android.play.core.review.ReviewInfo;
import com.lorlabex.harbourfreighttools.Data;
import com.lorlabex.harbourfreighttools.Home;
import com.lorlabex.harbourfreighttools.pagescodes.code7;

public final class Code7ButtonListener implements android.view.View.OnClickListener {
    public final int kind;
    public final code7 activity;
    public final Vibrator vibrator;

    public Code7ButtonListener(code7 activity, Vibrator vibrator, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.vibrator = vibrator;
    }

    @Override 
    public final void onClick(android.view.View view) {
        Vibrator vibrator = this.vibrator;
        code7 activity = this.activity;
        int kind = this.kind;
        switch(kind) {
            case 0: {
                activity.startActivity(new Intent(activity, Home.class));
                vibrator.vibrate(100);
                if(Data.adsEnabled) {
                    activity.adMobManager.showAd();
                }

                // The interstitial is shown only when the AppLovin flag is on and isReady reports
                // a loaded ad; otherwise it is skipped without error.
                if(Data.applovinEnabled && activity.interstitialAd.isReady()) {
                    activity.interstitialAd.showAd();
                }

                break;
            }
            case 1: {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Data.storeUrl)));
                vibrator.vibrate(100);
                break;
            }
            case 2: {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Data.notifyMeUrl)));
                vibrator.vibrate(100);
                break;
            }
            case 3: {
                // Same URL as kind 1; here the vibration comes first, so it happens even if
                // starting the activity throws.
                vibrator.vibrate(100);
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Data.storeUrl)));
                break;
            }
            case 4: {
                ClipboardManager clipboard = (ClipboardManager)activity.getSystemService("clipboard");
                AdUtils.copyTextAndVibrate("", Data.code7, clipboard, vibrator, 100L);
                activity.copyCodeLayout.setVisibility(4);
                // The copied layout is passed with 0, the value of View.VISIBLE, and the Handler
                // returned is used to queue both follow-ups.
                Handler handler = NativeAdHelper.setVisibilityAndGetHandler(activity.copiedCodeLayout, 0);
                // Type 0 shows the rate-us layout after 1000 ms; type 1, 300 ms later at 1300 ms,
                // shows the store dialog when the store popup flag is on.
                handler.postDelayed(new Code7AfterCopyTask(this, 0), 1000);
                handler.postDelayed(new Code7AfterCopyTask(this, 1), 1300);
                break;
            }
            default: {
                vibrator.vibrate(100);
                ReviewInfo reviewInfo = activity.reviewInfo;
                // With no ReviewInfo the click only vibrates; otherwise the completion listener is
                // attached to the Task from launchReviewFlow and runs when that Task finishes.
                if(reviewInfo != null) {
                    activity.reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener(new ReviewCompleteListener(activity, 0));
                }
            }
        }
    }
}
