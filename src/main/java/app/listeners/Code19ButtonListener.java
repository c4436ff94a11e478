/*
 * Each branch vibrates for 100 ms except the copy branch, which passes that duration to AdUtils
 * instead. Actions 0 to 3 start activities: Home, the Data.storeUrl page (twice) and the
 * Data.notifyMeUrl page. Action 4 copies Data.code19 to the clipboard, swaps the copy layout for
 * the copied layout and schedules two timed follow-ups. Any other action launches the in-app
 * review, but only if the activity already holds a ReviewInfo.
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
import com.lorlabex.harbourfreighttools.pagescodes.code19;
import helpers.NativeAdHelper;
import com.google.android.play.core.tasks.Task;

/**
 * One listener per button; the action number picks navigation, a link, copying the code or
 * the rating flow.
 */
public final class Code19ButtonListener implements View.OnClickListener {

    public final int action;

    public final code19 activity;

    public final Vibrator vibrator;

    public Code19ButtonListener(code19 activity, Vibrator vibrator, int action) {
        this.action = action;
        this.activity = activity;
        this.vibrator = vibrator;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // Home is started first, and the ads follow it, each only if its Data flag is on
                // and, for AppLovin, only once isReady is true.
                activity.startActivity(new Intent(activity, Home.class));
                vibrator.vibrate(100);
                if (Data.adsEnabled) {
                    activity.adMobManager.showAd();
                }
                if (Data.applovinEnabled) {
                    if (activity.interstitialAd.isReady()) {
                        activity.interstitialAd.showAd();
                    }
                }
                return;
            case 1:
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Data.storeUrl)));
                vibrator.vibrate(100);
                return;
            case 2:
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Data.notifyMeUrl)));
                vibrator.vibrate(100);
                return;
            // Same target as action 1, but here the vibration comes before the activity starts
            // instead of after it.
            case 3:
                vibrator.vibrate(100);
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Data.storeUrl)));
                return;
            case 4: {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService("clipboard");
                AdUtils.copyTextAndVibrate("", Data.code19, clipboard, vibrator, 100);
                activity.copyCodeLayout.setVisibility(View.INVISIBLE);
                Handler delayHandler = NativeAdHelper.setVisibilityAndGetHandler(activity.copiedCodeLayout, 0);
                // postDelayed times both runnables from this moment, so they run 1000 ms and 1300
                // ms after the copy, 300 ms apart and in that order.
                delayHandler.postDelayed(new DelayedShowRunnable(Code19ButtonListener.this, 0), 1000);
                delayHandler.postDelayed(new DelayedShowRunnable(Code19ButtonListener.this, 1), 1300);
                return;
            }
            default:
                vibrator.vibrate(100);
                // With no ReviewInfo yet, the click only vibrates; otherwise the completion
                // listener reacts when the review flow task finishes.
                if (activity.reviewInfo != null) {
                    Task flow = activity.reviewManager.launchReviewFlow(activity, activity.reviewInfo);
                    flow.addOnCompleteListener(new RatingResultListener(activity, 0));
                    return;
                }
                return;
        }
    }
}
