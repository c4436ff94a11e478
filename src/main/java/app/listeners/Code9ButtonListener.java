/*
 * Click handler for the code9 coupon screen, one instance per button, with the action fixed at
 * construction. Most actions vibrate for 100 ms and start an activity. The copy action also hides
 * the copy layout, acts on the copied layout and schedules two follow-up tasks, and the review
 * action uses the ReviewInfo stored on the activity.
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
import com.lorlabex.harbourfreighttools.pagescodes.code9;
import helpers.NativeAdHelper;

/**
 * Dispatches on action. 0 goes home with ads, 1 and 3 open the storeUrl link, 2 opens the
 * notifyMeUrl link, 4 copies the voucher code, and any other value launches the review.
 */
public final class Code9ButtonListener implements View.OnClickListener {

    public final int action;
    public final Vibrator vibrator;
    public final code9 activity;

    public Code9ButtonListener(code9 activity, Vibrator v, int action) {
        this.action = action;
        this.activity = activity;
        this.vibrator = v;
    }

    @Override
    public void onClick(View v) {
        code9 a = activity;
        Vibrator vib = vibrator;

        switch (action) {
            case 0: {
                // Home is started first, then the ads show. AdMob and AppLovin each show only when
                // their flag is set, and the AppLovin interstitial also needs isReady().
                a.startActivity(new Intent(a, Home.class));
                vib.vibrate(100);
                if (Data.adsEnabled) {
                    a.adMobManager.showAd();
                }
                if (Data.applovinEnabled && a.interstitialAd.isReady()) {
                    a.interstitialAd.showAd();
                }
                break;
            }
            case 1: {
                a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Data.storeUrl)));
                vib.vibrate(100);
                break;
            }
            case 2: {
                a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Data.notifyMeUrl)));
                vib.vibrate(100);
                break;
            }
            case 3: {
                vib.vibrate(100);
                a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Data.storeUrl)));
                break;
            }
            case 4: {
                // Copies the code, then swaps the layouts after short delays
                ClipboardManager cb = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
                AdUtils.copyTextAndVibrate("", Data.code9, cb, vib, 100L);
                a.copyCodeLayout.setVisibility(View.INVISIBLE);
                // The returned Handler sets the timing: PanelRevealTask 0 runs 1000 ms after the
                // click and task 1 runs 300 ms later, at 1300 ms.
                Handler handler = NativeAdHelper.setVisibilityAndGetHandler(a.copiedCodeLayout, 0);
                handler.postDelayed(new PanelRevealTask(this, 0), 1000);
                handler.postDelayed(new PanelRevealTask(this, 1), 1300);
                break;
            }
            default: {
                vib.vibrate(100);
                ReviewInfo info = a.reviewInfo;
                // reviewInfo stays null until a successful request stores it, as
                // Code9ReviewListener mode 0 does, and until then this click only vibrates. Mode 1
                // makes the completion show the finish toast.
                if (info != null) {
                    a.reviewManager.launchReviewFlow(a, info).addOnCompleteListener(new Code9ReviewListener(a, 1));
                }
                break;
            }
        }
    }
}
