/*
 * Runs one delayed UI step for Code13ButtonListener and reaches the views through that listener's
 * activity field. Action 0 makes the rate-us layout visible, and any other action shows the store
 * dialog.
 */
package app.listeners;

import android.view.View;

import com.lorlabex.harbourfreighttools.Data;

public final class DelayedUiRunnable implements Runnable {
    public final int action;
    public final Code13ButtonListener owner;

    public DelayedUiRunnable(Code13ButtonListener owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int action = this.action;
        Code13ButtonListener listener = this.owner;

        // Every action other than 0 takes the dialog branch, not just 1.
        switch (action) {
            case 0: {
                listener.activity.rateUsLayout.setVisibility(View.VISIBLE);
                return;
            }

            default: {
                // The dialog only appears while Data.storePopupEnabled is true; otherwise this run
                // does nothing.
                if (Data.storePopupEnabled) {
                    listener.activity.goToStoreDialog.show();
                }
                return;
            }
        }
    }
}
