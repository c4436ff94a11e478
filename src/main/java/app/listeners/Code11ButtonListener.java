/*
 * A single click listener class serves several buttons of a code11 screen, and the int passed to
 * the constructor picks the action that onClick runs. Most actions open a screen or URL and give a
 * 100 ms vibration. One action copies Data.code11 and swaps the copy and copied layouts, and the
 * fallback starts the in-app review flow. Whether ads show depends on the static Data flags and on
 * ad objects the activity must already hold.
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
import com.lorlabex.harbourfreighttools.pagescodes.code11;

import helpers.NativeAdHelper;

public final class Code11ButtonListener implements View.OnClickListener {
    /**
     * Action selector fixed at construction: 0 goes home, 1 and 3 open the store page, 2 opens the
     * notify page, 4 copies the code, and any other value opens a review.
     */
    public final int type;
    public final code11 activity;
    public final Vibrator vibrator;

    public Code11ButtonListener(code11 activity, Vibrator vibrator, int i) {
        this.type = i;
        this.activity = activity;
        this.vibrator = vibrator;
    }

    @Override
    public void onClick(View view) {
        int i = this.type;
        Vibrator vibrator = this.vibrator;
        code11 myActivity = this.activity;
        switch (i) {
            case 0:
                Intent adIntent = new Intent(myActivity, Home.class);
                myActivity.startActivity(adIntent);
                vibrator.vibrate(100);
                // The two ad checks are independent, so with both flags on the AdMob ad is shown,
                // and the AppLovin interstitial too if it is ready. Home has already been started
                // either way.
                if (Data.adsEnabled) {
                    myActivity.adMobManager.showAd();
                }
                if (Data.applovinEnabled && myActivity.interstitialAd.isReady()) {
                    myActivity.interstitialAd.showAd();
                    return;
                }
                return;
            case 1:
                Intent adIntent2 = new Intent("android.intent.action.VIEW", Uri.parse(Data.storeUrl));
                myActivity.startActivity(adIntent2);
                vibrator.vibrate(100);
                return;
            case 2:
                Intent adIntent3 = new Intent("android.intent.action.VIEW", Uri.parse(Data.notifyMeUrl));
                myActivity.startActivity(adIntent3);
                vibrator.vibrate(100);
                return;
            case 3:
                vibrator.vibrate(100);
                Intent adIntent4 = new Intent("android.intent.action.VIEW", Uri.parse(Data.storeUrl));
                myActivity.startActivity(adIntent4);
                return;
            case 4:
                ClipboardManager clipboardManager = (ClipboardManager) myActivity.getSystemService("clipboard");
                AdUtils.copyTextAndVibrate("", Data.code11, clipboardManager, vibrator, 100);

                myActivity.copyCodeLayout.setVisibility(View.INVISIBLE);

                // The helper receives the copied layout and returns the handler used to schedule
                // the two follow-up steps.
                Handler handlerPresetsButton = NativeAdHelper.setVisibilityAndGetHandler(myActivity.copiedCodeLayout, 0);

                // The runnables keyed 0 and 1 run 1000 ms and 1300 ms after the tap, so they
                // always fire in that order, 300 ms apart.
                handlerPresetsButton.postDelayed(new DelayedViewRunnable(this, 0), 1000);
                handlerPresetsButton.postDelayed(new DelayedViewRunnable(this, 1), 1300);
                return;
            default:
                vibrator.vibrate(100);
                ReviewInfo adReviewInfo = myActivity.reviewInfo;
                // While reviewInfo is still null, a tap only vibrates and no review flow starts.
                if (adReviewInfo != null) {
                    myActivity.reviewManager.launchReviewFlow(myActivity, adReviewInfo).addOnCompleteListener(new ReviewCallback(myActivity, 1));
                    return;
                }
                return;
        }
    }
}
