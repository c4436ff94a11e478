/*
 * Dispatches clicks on the code1 screen by kind. The branches go home with an ad, open the store
 * or notify-me URL, copy the code to the clipboard with a timed swap of the copy views, or launch
 * the in-app review flow. The activity supplies the views, ad objects and cached review info that
 * these branches read.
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
import com.lorlabex.harbourfreighttools.pagescodes.code1;
import helpers.NativeAdHelper;

/**
 * Click handler for code1 buttons; kind selects the action and every branch vibrates for 100
 * ms.
 */
public final class Code1ButtonListener implements View.OnClickListener {

    public final int kind;
    public final code1 activity;
    public final Vibrator vibrator;

    public Code1ButtonListener(code1 activity, Vibrator vibrator, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.vibrator = vibrator;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, Home.class));
                vibrator.vibrate(100);

                // Both ad checks run after Home has been started, each under its own remote flag.
                // The AppLovin interstitial must also be loaded before it is shown.
                if (Data.adsEnabled)
                    activity.adMobManager.showAd();

                if (Data.applovinEnabled && activity.interstitialAd.isReady())
                    activity.interstitialAd.showAd();
                return;
            case 1:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Data.storeUrl)));
                vibrator.vibrate(100);
                return;
            case 2:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Data.notifyMeUrl)));
                vibrator.vibrate(100);
                return;
            case 3:
                // Unlike kinds 1 and 2, this vibrates before the launch, so the vibration still
                // happens if no activity can handle the URL.
                vibrator.vibrate(100);
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Data.storeUrl)));
                return;
            case 4: {
                // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService("clipboard");
                AdUtils.copyTextAndVibrate("", Data.code1, clipboard, vibrator, 100L);
                activity.copyCodeLayout.setVisibility(View.INVISIBLE);
                Handler handler = NativeAdHelper.setVisibilityAndGetHandler(activity.copiedCodeLayout, 0);
                // restore the copy views after a short delay
                handler.postDelayed(new DelayedVisibilityAction(this, 0), 1000L);
                // Action 0 runs at 1000 ms and action 1 at 1300 ms on the same handler, so action
                // 0 always runs first.
                handler.postDelayed(new DelayedVisibilityAction(this, 1), 1300L);
                return;
            }
            default: {
                vibrator.vibrate(100);
                ReviewInfo info = activity.reviewInfo;
                // reviewInfo stays null until a review request has succeeded, so a click before
                // then only vibrates.
                if (info != null) {
                    activity.reviewManager.launchReviewFlow(activity, info).addOnCompleteListener(new ReviewStartListener(activity, 1));
                }
                return;
            }
        }
    }
}
