/*
 * Routes clicks on the code3 screen to one action picked by kind. The actions are: open the home
 * screen and show interstitials, open the store or notify-me URL, copy the code and step through
 * the copy feedback views, or launch the in-app review flow. The delayed copy steps run through
 * ShowViewRunnable, and a finished review flow reports to Code3ReviewListener.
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
import com.lorlabex.harbourfreighttools.pagescodes.code3;
import helpers.NativeAdHelper;

/**
 * Click handler for code3 buttons; kind selects the action and every branch vibrates for 100
 * ms.
 */
public final class Code3ButtonListener implements View.OnClickListener {

    public final int kind;
    public final code3 activity;
    public final Vibrator vibrator;

    public Code3ButtonListener(code3 activity, Vibrator vibrator, int kind) {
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

                // The two ad checks are independent, so with both flags on, both ads can be shown.
                // The second check reads interstitialAd, which the SDK init listener must already
                // have assigned whenever applovinEnabled is true; the && skips it when the flag is
                // off.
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
            // Same target as case 1, but the vibration comes before the activity starts.
            case 3:
                vibrator.vibrate(100);
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Data.storeUrl)));
                return;
            case 4: {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService("clipboard");
                AdUtils.copyTextAndVibrate("", Data.code3, clipboard, vibrator, 100L);
                activity.copyCodeLayout.setVisibility(View.INVISIBLE);
                // Passes the copied-code layout with 0, the value of View.VISIBLE. The two posts
                // below fire 1000 ms and 1300 ms after the click, in that order.
                Handler handler = NativeAdHelper.setVisibilityAndGetHandler(activity.copiedCodeLayout, 0);
                // restore the copy views after a short delay
                handler.postDelayed(new ShowViewRunnable(this, 0), 1000L);
                handler.postDelayed(new ShowViewRunnable(this, 1), 1300L);
                return;
            }
            // Covers every kind other than 0 to 4, negative values included. Without a stored
            // reviewInfo the click only vibrates.
            default: {
                vibrator.vibrate(100);
                ReviewInfo info = activity.reviewInfo;
                if (info != null) {
                    activity.reviewManager.launchReviewFlow(activity, info).addOnCompleteListener(new Code3ReviewListener(activity, 0));
                }
                return;
            }
        }
    }
}
