/*
 * Click handler shared by the buttons of a code16 screen, with variant selecting the action. Every
 * branch except the copy one calls vibrate for 100 ms directly, and three of them open a Data URL
 * through an ACTION_VIEW intent. The copy branch schedules DelayedVisibilityRunnable follow-ups on
 * a Handler, and the review branch depends on host.reviewInfo having been filled beforehand.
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
import com.lorlabex.harbourfreighttools.pagescodes.code16;
import helpers.NativeAdHelper;

public final class Code16ButtonListener implements View.OnClickListener {
    public final code16 activity;
    public final Vibrator vibrator;
    public final int variant;

    public Code16ButtonListener(code16 activity, Vibrator vibrator, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.vibrator = vibrator;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        Vibrator vibrator = this.vibrator;
        code16 outerInstance = this.activity;
        switch (variant) {
            case 0:
                Intent intent = new Intent(outerInstance, Home.class);
                outerInstance.startActivity(intent);
                vibrator.vibrate(100L);
                // The two ad checks are independent, so with both flags on, an AdMob ad and an
                // AppLovin interstitial may both be shown right after Home starts.
                if (Data.adsEnabled) {
                    outerInstance.adMobManager.showAd();
                }
                if (Data.applovinEnabled) {
                    // isReady keeps an interstitial that has not finished loading from being
                    // shown.
                    if (outerInstance.interstitialAd.isReady()) {
                        outerInstance.interstitialAd.showAd();
                    }
                }
                break;
            case 1:
                Uri parse = Uri.parse(Data.storeUrl);
                intent = new Intent("android.intent.action.VIEW", parse);
                outerInstance.startActivity(intent);
                vibrator.vibrate(100L);
                break;
            case 2:
                Uri playStoreUri = Uri.parse(Data.notifyMeUrl);
                intent = new Intent("android.intent.action.VIEW", playStoreUri);
                outerInstance.startActivity(intent);
                vibrator.vibrate(100L);
                break;
            case 3:
                vibrator.vibrate(100L);
                Uri websiteUri = Uri.parse(Data.storeUrl);
                intent = new Intent("android.intent.action.VIEW", websiteUri);
                outerInstance.startActivity(intent);
                break;
            case 4:
                ClipboardManager clipboard = (ClipboardManager) outerInstance.getSystemService("clipboard");
                String remoteSetting42 = Data.code16;
                AdUtils.copyTextAndVibrate("", remoteSetting42, clipboard, vibrator, 100L);
                // 4 is View.INVISIBLE, so the copy button keeps its space while the copied notice
                // is shown.
                outerInstance.copyCodeLayout.setVisibility(4);
                Handler handler = NativeAdHelper.setVisibilityAndGetHandler(outerInstance.copiedCodeLayout, 0);
                // Variant 0 runs 1000 ms and variant 1 runs 1300 ms after this click, so their
                // effects happen 300 ms apart.
                handler.postDelayed(new DelayedVisibilityRunnable(this, 0), 1000L);
                handler.postDelayed(new DelayedVisibilityRunnable(this, 1), 1300L);
                break;
            default:
                vibrator.vibrate(100L);
                ReviewInfo reviewInfo = outerInstance.reviewInfo;
                // Without a ReviewInfo the tap only vibrates and no review flow is launched.
                if (reviewInfo != null) {
                    // ReviewFlowListener variant 1 receives the flow's completion.
                    outerInstance.reviewManager.launchReviewFlow(outerInstance, reviewInfo).addOnCompleteListener(new ReviewFlowListener(outerInstance, 1));
                }
                break;
        }
    }
}
