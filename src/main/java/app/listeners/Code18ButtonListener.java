/*
 * Dispatches each click on a code18 button to one action fixed at construction, following the same
 * scheme as the code15 button listener but copying Data.code18 and scheduling Code18AfterCopyTask.
 * Every branch vibrates for 100 ms except the copy branch, which hands the duration to AdUtils
 * instead. The rate branch reads activity.reviewInfo, which must already be set for anything
 * besides the vibration to happen.
 */
package app.listeners;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;

import com.google.android.play.core.review.ReviewInfo;
import com.lorlabex.harbourfreighttools.Data;
import com.lorlabex.harbourfreighttools.Home;
import com.lorlabex.harbourfreighttools.pagescodes.code18;

import helpers.NativeAdHelper;

// ═══════════════════════════════════════════════════════════════════════════
// Code18ButtonListener
// onClick listener for the buttons of code18
// ═══════════════════════════════════════════════════════════════════════════
public final class Code18ButtonListener implements View.OnClickListener {
    /**
     * Fixed per instance; every value other than 0-4, negatives included, reaches the rate branch.
     */
    public final int mode;
    public final code18     activity;
    public final Vibrator vibrator;

    public Code18ButtonListener(code18 outer, Vibrator shake, int mode) {
        this.mode = mode;
        activity = outer;
        vibrator = shake;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: // back to Home, then banner ad + interstitial
                    activity.startActivity(new Intent(activity, Home.class));
                    vibrator.vibrate(100L);
                    // The AdMob manager's ad and the AppLovin interstitial are gated by separate
                    // flags, so one click may show both; an interstitial that is not ready is
                    // skipped.
                    if (Data.adsEnabled) {
                        activity.adMobManager.showAd();
                    }
                    if (Data.applovinEnabled && activity.interstitialAd.isReady()) {
                        activity.interstitialAd.showAd();
                    }
                break;
            case 1: // open the first configured URL
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Data.storeUrl)));
                    vibrator.vibrate(100L);
                break;
            case 2: // open the second configured URL
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Data.notifyMeUrl)));
                    vibrator.vibrate(100L);
                break;
            case 3: // vibrate, then open the first configured URL
                    vibrator.vibrate(100L);
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Data.storeUrl)));
                break;
            case 4: { // copy code + "Copied!" animation
                    ClipboardManager cbM =
                            (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    AdUtils.copyTextAndVibrate("", Data.code18, cbM, vibrator, 100L);
                    activity.copyCodeLayout.setVisibility(View.INVISIBLE);
                    // Passing 0 (View.VISIBLE) shows copiedCodeLayout; the Handler returned by the
                    // helper carries the two follow-up tasks.
                    Handler handlerM = NativeAdHelper.setVisibilityAndGetHandler(activity.copiedCodeLayout, 0);
                    // Both delays run from now, so Code18AfterCopyTask mode 1 fires about 300 ms
                    // after mode 0.
                    handlerM.postDelayed(new Code18AfterCopyTask(this, 0), 1000L);
                    handlerM.postDelayed(new Code18AfterCopyTask(this, 1), 1300L);
                break;
            }
            default: // rate now button — trigger in-app review
                    vibrator.vibrate(100L);
                    ReviewInfo review = activity.reviewInfo;
                    if (review != null) {
                        // Completion goes to Code18ReviewListener in mode 1, whereas the code15
                        // listener uses mode 0 of its own review listener.
                        activity.reviewManager
                                .launchReviewFlow(activity, review)
                                .addOnCompleteListener(new Code18ReviewListener(activity, 1));
                    }
                break;
        }
    }
}
