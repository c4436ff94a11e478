package app.listeners;

import android.view.View;

import com.lorlabex.harbourfreighttools.Data;

/**
 * Delayed step posted by the button listener: mode 0 shows the delayed view, and any other mode
 * shows the go-to-store popup if the remote flag allows it.
 */
public final class DelayedViewTask implements Runnable {

  public final int mode;
  public final Code20ButtonListener owner;

  public DelayedViewTask(Code20ButtonListener owner, int mode) {
    this.mode = mode;
    this.owner = owner;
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
