/*
 * Routes clicks on the code5 screen to an action chosen by type. The actions are: open home and
 * show interstitials, open the store or notify-me link, copy the code and schedule
 * Code5AfterCopyTask steps, or launch the review flow. Cases 0 to 3 and the default vibrate for
 * 100 ms directly; case 4 leaves this to the copy helper.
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
import com.lorlabex.harbourfreighttools.pagescodes.code5;

import helpers.NativeAdHelper;

/**
 * Same actions as Code11ButtonListener for this activity; type 5 or higher starts the review flow.
 */
public final class Code5ButtonListener implements View.OnClickListener {
    public final int type;
    public final code5 activity;
    public final Vibrator vibrator;

    public Code5ButtonListener(code5 activity, Vibrator vibrator, int i) {
        this.type = i;
        this.activity = activity;
        this.vibrator = vibrator;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Vibrator vibrator = this.vibrator;
        code5 myActivity = this.activity;
        switch (i) {
            case 0:
                Intent adIntent = new Intent(myActivity, Home.class);
                myActivity.startActivity(adIntent);
                vibrator.vibrate(100);
                // The two ad checks are independent, so both ads may show. The second check needs
                // interstitialAd assigned by the SDK init listener whenever applovinEnabled is
                // true; the && skips it when the flag is off.
                if (Data.adsEnabled) {
                    myActivity.adMobManager.showAd();
                }
                if (Data.applovinEnabled && myActivity.interstitialAd.isReady()) {
                    myActivity.interstitialAd.showAd();
                    return;
                }
                return;
            case 1:
                Intent adIntent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(Data.storeUrl));
                myActivity.startActivity(adIntent2);
                vibrator.vibrate(100);
                return;
            case 2:
                Intent adIntent3 = new Intent(Intent.ACTION_VIEW, Uri.parse(Data.notifyMeUrl));
                myActivity.startActivity(adIntent3);
                vibrator.vibrate(100);
                return;
            // Same link as case 1, with the vibration before the activity starts.
            case 3:
                vibrator.vibrate(100);
                Intent adIntent4 = new Intent(Intent.ACTION_VIEW, Uri.parse(Data.storeUrl));
                myActivity.startActivity(adIntent4);
                return;
            case 4:
                ClipboardManager clipboardManager = (ClipboardManager) myActivity.getSystemService("clipboard");
                // Copies a different remote setting from Code11ButtonListener; an empty value
                // copies an empty string.
                AdUtils.copyTextAndVibrate("", Data.code5, clipboardManager, vibrator, 100);
                myActivity.copyCodeLayout.setVisibility(View.INVISIBLE);

                // 0 is View.VISIBLE. The tasks below run 1000 ms and 1300 ms later on the same
                // handler: first the rate-us layout appears, then, if Data.storePopupEnabled is
                // on, the store dialog.
                Handler handlerPresetsButton = NativeAdHelper.setVisibilityAndGetHandler(myActivity.copiedCodeLayout, 0);

                handlerPresetsButton.postDelayed(new Code5AfterCopyTask(this, 0), 1000);
                handlerPresetsButton.postDelayed(new Code5AfterCopyTask(this, 1), 1300);

                return;
            // Any type outside 0 to 4, negative values included, lands here. reviewInfo is only
            // non-null after an earlier review request stored it, so before that the click just
            // vibrates. Completion is passed to ReviewResultCallback with 0.
            default:
                vibrator.vibrate(100);
                ReviewInfo adReviewInfo = myActivity.reviewInfo;
                if (adReviewInfo != null) {
                    myActivity.reviewManager.launchReviewFlow(myActivity, adReviewInfo).addOnCompleteListener(new ReviewResultCallback(myActivity, 0));
                    return;
                }
                return;
        }
    }
}
