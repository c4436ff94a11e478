/*
 * Dispatches clicks on the code4 page by the action number fixed at construction. Action 0 returns
 * to Home and may show ads. Actions 1 and 3 open Data.storeUrl and action 2 opens
 * Data.notifyMeUrl. Action 4 copies Data.code4 and schedules two RevealTask runs. Any other value
 * launches the in-app review, and RatingReviewListener reports its completion. The code4 activity
 * must already hold the ad objects, both copy layouts, reviewManager and, for a review to start,
 * reviewInfo.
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
import com.lorlabex.harbourfreighttools.pagescodes.code4;

public final class Code4ButtonListener implements View.OnClickListener {
    public final int action;
    public final code4 activity;
    public final Vibrator vibrator;

    public Code4ButtonListener(code4 activity, Vibrator vibrator, int action) {
        this.action = action;
        this.activity = activity;
        this.vibrator = vibrator;
    }

    @Override
    public final void onClick(View view) {
        final code4 page;
        // Any value other than 0 to 4 takes the default review branch.
        switch (this.action) {
            case 0:
                page = this.activity;
                final Vibrator vibrator = this.vibrator;
                page.startActivity(new Intent(page, Home.class));
                vibrator.vibrate(100);
                // With both ad flags on, both ads are asked to show. The interstitial shows only
                // when isReady() says its load has finished.
                if (Data.adsEnabled) {
                    page.adMobManager.showAd();
                }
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
            // Same link as action 1, but this branch vibrates before starting the activity.
            case 3:
                page = this.activity;
                final Vibrator vibrator3 = this.vibrator;
                vibrator3.vibrate(100);
                page.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Data.storeUrl)));
                return;
            case 4:
                final code4 copyActivity = this.activity;
                // The string "clipboard" equals Context.CLIPBOARD_SERVICE, which makes the cast to
                // ClipboardManager valid.
                Object systemService = copyActivity.getSystemService("clipboard");
                ClipboardManager clipboardManager = (ClipboardManager) systemService;
                AdUtils.copyTextAndVibrate("", Data.code4, clipboardManager, this.vibrator, 100L);
                // 4 is View.INVISIBLE, so the hidden copy layout still takes up its space.
                copyActivity.copyCodeLayout.setVisibility(4);
                Handler handler = NativeAdHelper.setVisibilityAndGetHandler(copyActivity.copiedCodeLayout, 0);
                // The delays are 1000 ms and 1300 ms on one Handler, so RevealTask 0 always runs
                // before RevealTask 1, 300 ms apart.
                handler.postDelayed(new RevealTask(this, 0), 1000);
                handler.postDelayed(new RevealTask(this, 1), 1300);
                return;
            default:
                page = this.activity;
                this.vibrator.vibrate(100);
                final ReviewInfo reviewInfo = page.reviewInfo;
                // A null reviewInfo leaves only the vibration and skips the review flow.
                if (reviewInfo != null) {
                    page.reviewManager.launchReviewFlow(page, reviewInfo).addOnCompleteListener(new RatingReviewListener(page, 0));
                    return;
                }
                return;
        }
    }
}
