/*
 * Routes clicks from the code6 screen's buttons by the mode fixed at construction: going home,
 * opening store or notify-me links, passing the screen's code to a copy helper, or asking for an
 * in-app review. Every branch acts on the code6 activity given at construction, and all branches
 * but the copy branch vibrate for 100 ms directly through the shared Vibrator. The copy branch
 * hides the copy panel, hands the copied panel to a helper and queues two follow-up tasks on the
 * Handler that helper returns.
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
import com.lorlabex.harbourfreighttools.pagescodes.code6;
import helpers.NativeAdHelper;

/**
 * Button click handler. Modes 0 to 4 map to fixed actions and any other mode starts the in-app
 * review flow.
 */
public final class Code6ButtonListener implements View.OnClickListener {

  public final int mode;
  public final Vibrator vibrator;
  public final code6 owner;

  public Code6ButtonListener(code6 sAc, Vibrator sVi, int sId) {
    mode = sId;
    owner = sAc;
    vibrator = sVi;
  }

  @Override
  public void onClick(View v) {
    switch (mode) {
      case 0: {
        owner.startActivity(new Intent(owner, Home.class));
        vibrator.vibrate(100);
        if (Data.adsEnabled) {
          owner.adMobManager.showAd();
        }

        // Ads are offered only after the Home activity is started; with both flags on, both may be
        // shown.
        if (Data.applovinEnabled) {
          if (owner.interstitialAd.isReady()) {
            owner.interstitialAd.showAd();
          }
        }

        break;
      }

      case 1: {
        owner.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(Data.storeUrl)));
        vibrator.vibrate(100);
        break;
      }

      case 2: {
        owner.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(Data.notifyMeUrl)));
        vibrator.vibrate(100);
        break;
      }

      // Opens the same URL as mode 1; the only difference is that the vibration comes before
      // starting the activity.
      case 3: {
        vibrator.vibrate(100);
        owner.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(Data.storeUrl)));
        break;
      }

      case 4: {
        ClipboardManager clipboard = (ClipboardManager) owner.getSystemService("clipboard");
        AdUtils.copyTextAndVibrate("", Data.code6, clipboard, vibrator, 100);
        owner.copyCodeLayout.setVisibility(View.INVISIBLE);
        Handler handler = NativeAdHelper.setVisibilityAndGetHandler(owner.copiedCodeLayout, 0);
        // Both tasks share one Handler: index 0 runs after 1000 ms and index 1 after 1300 ms, 300
        // ms later.
        handler.postDelayed(new DelayedAction(this, 0), 1000);
        handler.postDelayed(new DelayedAction(this, 1), 1000 + 300);

        break;
      }

      default: {
        vibrator.vibrate(100);
        ReviewInfo info = owner.reviewInfo;
        // Without a ReviewInfo the click only vibrates and no review flow is launched.
        if (info != null) {
          owner.reviewManager.launchReviewFlow(owner, info).addOnCompleteListener(new ReviewResultListener(owner , 0));
        }
        break;
      }
    }
  }
}
