package app.listeners;

import android.view.View;

import com.lorlabex.harbourfreighttools.Data;

/**
 * Delayed step posted by the button listener: mode 0 shows the delayed view, and other modes show
 * the go-to-store popup only when the remote flag is set.
 */
public final class Code18AfterCopyTask implements Runnable {

  public final int mode;
  public final Code18ButtonListener owner;

  public Code18AfterCopyTask(Code18ButtonListener owner, int mode) {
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
        // The flag is read when the task runs, not when it is posted, so a change made in between
        // still counts.
        if (Data.storePopupEnabled) {
          owner.activity.goToStoreDialog.show();
        }
      }
    }
  }
}
