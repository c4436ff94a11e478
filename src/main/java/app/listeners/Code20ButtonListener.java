/*
 * Routes clicks on the code20 screen by key. Key 0 opens Home and may show interstitials, 1 and 3
 * open the store URL, 2 opens the notify URL, 4 copies the code and schedules two delayed view
 * tasks, and any other key starts the in-app review. Every branch except 4 vibrates for 100 ms
 * itself.
 */
package app.listeners;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;

import helpers.NativeAdHelper;
import com.lorlabex.harbourfreighttools.Data;
import com.lorlabex.harbourfreighttools.Home;
import com.lorlabex.harbourfreighttools.pagescodes.code20;

/** Click actions for code20: home, links, copy code and in-app review. */
public final class Code20ButtonListener implements View.OnClickListener {

    public final int key;
    public final code20 activity;
    /**
     * Shared by every branch; case 4 hands it to AdUtils rather than vibrating directly.
     */
    public final Vibrator vibrator;

    public Code20ButtonListener(code20 s, Vibrator vibrator, int key) {
        this.key = key;
        this.activity = s;
        this.vibrator = vibrator;
    }

    @Override
    public void onClick(View view) {

        switch (key) {
            case 0:
                // Home is started first; the ads below are then requested in the same click.
                activity.startActivity(new Intent(activity, Home.class));
                vibrator.vibrate(100);
                if (Data.adsEnabled) activity.adMobManager.showAd();
                // The AppLovin interstitial is shown only once it reports ready, while AdMob's
                // showAd is called whenever ads are enabled.
                if (Data.applovinEnabled && activity.interstitialAd.isReady())
                    activity.interstitialAd.showAd();
                break;

            case 1:
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(Data.storeUrl)));
                vibrator.vibrate(100);
                break;

            case 2:
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(Data.notifyMeUrl)));
                vibrator.vibrate(100);
                break;

            case 3:
                // Same destination as case 1; only the order of vibrating and starting the
                // activity differs.
                vibrator.vibrate(100);
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(Data.storeUrl)));
                break;

            case 4: {
                ClipboardManager cm =
                        (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The empty string, Data.code20, the clipboard and a value of 100 go to the
                // helper, and then the copy button is hidden.
                AdUtils.copyTextAndVibrate("", Data.code20, cm, vibrator, 100);
                activity.copyCodeLayout.setVisibility(View.INVISIBLE);
                // The returned Handler schedules both tasks: key 0 runs 1000 ms after the click
                // and key 1 at 1300 ms, 300 ms later.
                Handler h = NativeAdHelper.setVisibilityAndGetHandler(activity.copiedCodeLayout, 0);
                h.postDelayed(new DelayedViewTask(this, 0), 1000);
                h.postDelayed(new DelayedViewTask(this, 1), 1300);
                break;
            }

            default:
                vibrator.vibrate(100);
                // Without a ReviewInfo the click only vibrates; with one, Code20ReviewListener
                // with key 0 receives the flow's completion.
                if (activity.reviewInfo != null) {
                    activity.reviewManager.launchReviewFlow(activity, activity.reviewInfo)
                            .addOnCompleteListener(new Code20ReviewListener(activity, 0));
                }
                break;
        }
    }
}
