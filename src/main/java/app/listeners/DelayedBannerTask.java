package app.listeners;

import android.view.View;

import com.lorlabex.harbourfreighttools.Data;

/**
 * Delayed step posted by the action listener: mode 0 shows the delayed view, and other modes show
 * the banner only when the remote flag is set.
 */
public final class DelayedBannerTask implements Runnable {

  public final int mode;
  public final Code18ButtonListener owner;

  public DelayedBannerTask(Code18ButtonListener oAl_4, int sId) {
    mode = sId;
    owner = oAl_4;
  }

  @Override
  public void run() {
    switch (mode) {
      case 0: {
        owner.activity.rateUsLayout.setVisibility(View.VISIBLE);
        break;
      }
      default: {
        if (Data.storePopupEnabled) {
          owner.activity.goToStoreDialog.show();
        }
      }
    }
  }
}
