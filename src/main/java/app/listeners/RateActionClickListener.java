/*
 * Dispatches clicks on the code2 page by a fixed action number. Action 0 returns to Home and may
 * show ads. Actions 1 and 3 open Data.storeUrl and action 2 opens Data.notifyMeUrl. Action 4
 * copies Data.code2 and schedules two delayed Code2AfterCopyTask runs. Any other value launches
 * the in-app review. Every branch except the copy branch vibrates for 100 ms directly. The ad,
 * layout and review fields read from code2 must already be set up.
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
import com.lorlabex.harbourfreighttools.pagescodes.code2;

/**
 * This mirrors the other page listeners for code2. Here the review launch reports completion
 * through Code2ReviewListener with action 1.
 */
public final class RateActionClickListener implements View.OnClickListener {
    public final int action;
    public final code2 activity;
    public final Vibrator vibrator;

    public RateActionClickListener(code2 activity, Vibrator vibrator, int action) {
        this.action = action;
        this.activity = activity;
        this.vibrator = vibrator;
    }

    @Override
    public final void onClick(View view) {
        final code2 page;
        // A value outside 0 to 4 falls to the default branch and starts a review request.
        switch (this.action) {
            case 0:
                page = this.activity;
                final Vibrator vibrator = this.vibrator;
                page.startActivity(new Intent(page, Home.class));
                vibrator.vibrate(100);
                // The ad checks run independently after Home starts, so with both flags true both
                // ads are asked to show.
                if (Data.adsEnabled) {
                    page.adMobManager.showAd();
                }
                // The interstitial is shown only when isReady() confirms that its load has
                // finished; interstitialAd must exist whenever the AppLovin flag is on.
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
            // Same destination as action 1, but here the vibration comes before the activity
            // starts.
            case 3:
                page = this.activity;
                final Vibrator vibrator3 = this.vibrator;
                vibrator3.vibrate(100);
                page.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Data.storeUrl)));
                return;
            case 4:
                final code2 copyActivity = this.activity;
                // "clipboard" is Context.CLIPBOARD_SERVICE, so the service can be cast to
                // ClipboardManager.
                Object systemService = copyActivity.getSystemService("clipboard");
                ClipboardManager clipboardManager = (ClipboardManager) systemService;
                AdUtils.copyTextAndVibrate("", Data.code2, clipboardManager, this.vibrator, 100L);
                // View.INVISIBLE (4) hides the copy layout but keeps its space.
                copyActivity.copyCodeLayout.setVisibility(4);
                Handler handler = NativeAdHelper.setVisibilityAndGetHandler(copyActivity.copiedCodeLayout, 0);
                // Both tasks share one Handler, with delays of 1000 ms and 1300 ms, so action 0
                // always runs 300 ms before action 1.
                handler.postDelayed(new Code2AfterCopyTask(this, 0), 1000);
                handler.postDelayed(new Code2AfterCopyTask(this, 1), 1300);
                return;
            default:
                page = this.activity;
                this.vibrator.vibrate(100);
                final ReviewInfo reviewInfo = page.reviewInfo;
                // If reviewInfo is null, the click only vibrates.
                if (reviewInfo != null) {
                    page.reviewManager.launchReviewFlow(page, reviewInfo).addOnCompleteListener(new Code2ReviewListener(page, 1));
                    return;
                }
                return;
        }
    }
}
