/*
 * One click handler serves several buttons of a code14 activity, and the mode fixed at
 * construction picks what a click does. Modes 0 to 3 open Home or a URL from Data and vibrate for
 * 100 ms; mode 0 also shows ads when their Data flags allow it. Mode 4 copies Data.code14 to the
 * clipboard and swaps the copy layouts using two delayed tasks. Any other mode starts the in-app
 * review flow.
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
import com.lorlabex.harbourfreighttools.pagescodes.code14;

public final class ButtonClickListener implements View.OnClickListener {
    public final code14 activity;
    /**
     * Picks the branch in onClick; any value outside 0 to 4, negatives included, falls through to
     * the review branch.
     */
    public final int mode;
    public final Vibrator vibrator;

    public ButtonClickListener(code14 code14, Vibrator vibrator, int index) {
        this.mode = index;
        this.activity = code14;
        this.vibrator = vibrator;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                code14 activity = this.activity;
                activity.startActivity(new Intent(activity, Home.class));
                vibrator.vibrate(100);
                // When both flags are true, both networks are asked to show an ad after the same
                // click. The AppLovin interstitial shows only if it has finished loading;
                // otherwise the click just navigates.
                if (Data.adsEnabled) {
                    activity.adMobManager.showAd();
                }
                if (Data.applovinEnabled) {
                    if (activity.interstitialAd.isReady()) {
                        activity.interstitialAd.showAd();
                    }
                }
                break;
            }
            case 1: {
                code14 activity = this.activity;
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Data.storeUrl)));
                vibrator.vibrate(100);
                break;
            }
            case 2: {
                code14 activity = this.activity;
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Data.notifyMeUrl)));
                vibrator.vibrate(100);
                break;
            }
            case 3: {
                code14 activity = this.activity;
                vibrator.vibrate(100);
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Data.storeUrl)));
                break;
            }
            case 4: {
                code14 activity = this.activity;
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService("clipboard");
                AdUtils.copyTextAndVibrate("", Data.code14, clipboard, vibrator, 100);
                // Visibility 4 is INVISIBLE and 0 is VISIBLE. The helper shows the copied layout
                // and returns the Handler that schedules DelayedRevealTask modes 0 and 1 at 1000
                // ms and 1300 ms after the click.
                activity.copyCodeLayout.setVisibility(4);
                Handler handler = NativeAdHelper.setVisibilityAndGetHandler(activity.copiedCodeLayout, 0);
                handler.postDelayed(new DelayedRevealTask(this, 0), 1000);
                handler.postDelayed(new DelayedRevealTask(this, 1), 1300);
                break;
            }
            default: {
                code14 activity = this.activity;
                vibrator.vibrate(100);
                ReviewInfo reviewInfo = activity.reviewInfo;
                // reviewInfo is only set once Code14ReviewListener's non-zero mode receives a
                // successful request result, so before that the click only vibrates.
                if (reviewInfo != null) {
                    activity.reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener(new Code14ReviewListener(activity, 0));
                }
            }
        }
    }
}
