/*
 * Handles clicks on the code10 page, with the behaviour chosen by the action number given to the
 * constructor. Actions 0 to 3 navigate, either to Home or to a store or notify link, with a 100 ms
 * vibration. Action 4 copies the page's code and schedules two delayed follow-ups on a Handler.
 * Any other value starts the in-app review flow. Each branch reads fields that must already be set
 * on code10: adMobManager and interstitialAd when their flags are on, the two copy layouts, and
 * reviewManager and reviewInfo.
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
import com.lorlabex.harbourfreighttools.pagescodes.code10;

public final class Code10ButtonListener implements View.OnClickListener {
    public final int action;
    public final code10 activity;
    public final Vibrator vibrator;

    public Code10ButtonListener(code10 activity, Vibrator vibrator, int action) {
        this.action = action;
        this.activity = activity;
        this.vibrator = vibrator;
    }

    @Override
    public final void onClick(View view) {
        final code10 page;
        // Values outside 0 to 4 all go to the default review branch, so an unknown action number
        // also triggers a review request.
        switch (this.action) {
            case 0:
                page = this.activity;
                final Vibrator vibrator = this.vibrator;
                page.startActivity(new Intent(page, Home.class));
                vibrator.vibrate(100);
                // The two ad checks are independent. With both flags true, the AdMob ad and a
                // ready interstitial are each asked to show right after Home has been started.
                if (Data.adsEnabled) {
                    page.adMobManager.showAd();
                }
                // isReady() keeps an interstitial that has not finished loading from being shown.
                // interstitialAd must be non-null whenever the AppLovin flag is on.
                if (Data.applovinEnabled && page.interstitialAd.isReady()) {
                    page.interstitialAd.showAd();
                    return;
                }
                return;
            case 1:
                page = this.activity;
                final Vibrator vibrator2 = this.vibrator;
                page.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Data.storeUrl)));
                vibrator2.vibrate(100);
                return;
            case 2:
                page = this.activity;
                page.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Data.notifyMeUrl)));
                this.vibrator.vibrate(100);
                return;
            // Action 3 opens the same store link as action 1, but here the vibration fires before
            // the activity is started.
            case 3:
                page = this.activity;
                final Vibrator vibrator3 = this.vibrator;
                vibrator3.vibrate(100);
                page.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Data.storeUrl)));
                return;
            case 4:
                final code10 copyActivity = this.activity;
                // "clipboard" is the value of Context.CLIPBOARD_SERVICE, which is why the result
                // can be cast to ClipboardManager.
                Object systemService = copyActivity.getSystemService("clipboard");
                ClipboardManager clipboardManager = (ClipboardManager) systemService;
                AdUtils.copyTextAndVibrate("", Data.code10, clipboardManager, this.vibrator, 100L);
                // 4 is View.INVISIBLE, so the copy button's layout keeps its space in the screen
                // while it is hidden.
                copyActivity.copyCodeLayout.setVisibility(4);
                Handler handler = NativeAdHelper.setVisibilityAndGetHandler(copyActivity.copiedCodeLayout, 0);
                // The tasks run 1000 ms and 1300 ms after posting on the same Handler, so the
                // action 0 task always runs 300 ms before the action 1 task.
                handler.postDelayed(new Code10AfterCopyTask(this, 0), 1000);
                handler.postDelayed(new Code10AfterCopyTask(this, 1), 1300);
                return;
            default:
                code10 reviewActivity = this.activity;
                this.vibrator.vibrate(100);
                // When reviewInfo is null, the click only vibrates and no review flow is launched.
                final ReviewInfo reviewInfo = reviewActivity.reviewInfo;
                if (reviewInfo != null) {
                    reviewActivity.reviewManager.launchReviewFlow(reviewActivity, reviewInfo).addOnCompleteListener(new Code10ReviewListener(reviewActivity, 0));
                    return;
                }
                return;
        }
    }
}
