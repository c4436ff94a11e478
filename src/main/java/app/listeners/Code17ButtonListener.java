/*
 * Dispatches clicks on a code17 page by the action given at construction. Each branch starts an
 * activity, copies the code, or launches the in-app review, and most branches vibrate for 100 ms.
 * The copy branch schedules two ViewRevealTask steps on a handler. The review branch depends on a
 * ReviewInfo that Code17ReviewListener must store on the page first.
 */
package app.listeners;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;

import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.lorlabex.harbourfreighttools.Data;
import com.lorlabex.harbourfreighttools.Home;
import com.lorlabex.harbourfreighttools.pagescodes.code17;
import helpers.NativeAdHelper;

/**
 * Handles the page's buttons: 0 goes home, 1 and 3 open storeUrl, 2 opens notifyMeUrl, 4 copies the
 * code, and any other value starts the in-app review.
 */
public final class Code17ButtonListener implements View.OnClickListener {
    public final int action;
    public final code17 owner;
    public final Vibrator vibrator;

    public Code17ButtonListener(code17 owner, Vibrator vibrator, int action) {
        this.action = action;
        this.owner = owner;
        this.vibrator = vibrator;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Vibrator vibrator = this.vibrator;
        code17 page = this.owner;

        switch (action) {
            case 0: {
                Intent intent = new Intent(page, Home.class);
                // Home is started first and the ads are requested after it. With both Data flags
                // on, page.adMobManager's ad and a ready interstitial are both shown in the same
                // click.
                page.startActivity(intent);

                vibrator.vibrate(100L);

                if (Data.adsEnabled) {
                    page.adMobManager.showAd();
                }

                // The && keeps isReady from being called while AppLovin is disabled.
                if (Data.applovinEnabled && page.interstitialAd.isReady()) {
                    page.interstitialAd.showAd();
                }
                return;
            }

            case 1: {
                String url = Data.storeUrl;
                Uri uri = Uri.parse(url);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                page.startActivity(intent);
                vibrator.vibrate(100L);
                return;
            }

            case 2: {
                String url = Data.notifyMeUrl;
                Uri uri = Uri.parse(url);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                page.startActivity(intent);
                vibrator.vibrate(100L);
                return;
            }

            case 3: {
                // Works the same as action 1, except that the vibration comes before the store
                // page opens rather than after.
                vibrator.vibrate(100L);

                Uri uri = Uri.parse(Data.storeUrl);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                page.startActivity(intent);
                return;
            }

            case 4: {
                Object systemService = page.getSystemService("clipboard");
                ClipboardManager clipboardManager = (ClipboardManager) systemService;

                String deliver = Data.code17;
                // Copies Data.code17 with an empty label and vibrates for 100 ms.
                AdUtils.copyTextAndVibrate(
                        "",
                        deliver,
                        clipboardManager,
                        vibrator,
                        100L
                );

                page.copyCodeLayout.setVisibility(View.INVISIBLE);

                // Both delays count from the same moment, so ViewRevealTask 0 runs about 1000 ms
                // after the click and task 1 about 300 ms later than that, at 1300 ms.
                Handler handler = NativeAdHelper.setVisibilityAndGetHandler(page.copiedCodeLayout, View.VISIBLE);
                Runnable revealRunnable = new ViewRevealTask(this, 0);
                handler.postDelayed(revealRunnable, 1000L);

                Runnable deliverRunnable = new ViewRevealTask(this, 1);
                handler.postDelayed(deliverRunnable, 1300L);
                return;
            }

            default: {
                vibrator.vibrate(100L);
                ReviewInfo info = page.reviewInfo;
                // reviewInfo stays null until Code17ReviewListener with action 0 gets a successful
                // result, so a click before that only vibrates.
                if (info != null) {
                    Task task = page.reviewManager.launchReviewFlow(page, info);
                    // Action 1 makes the completion toast show whether or not the flow succeeded.
                    Code17ReviewListener listener = new Code17ReviewListener(
                            page,
                            1
                    );
                    task.addOnCompleteListener(listener);
                }
                return;
            }
        }
    }
}
