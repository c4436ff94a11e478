package app.listeners;

import com.lorlabex.harbourfreighttools.Data;

/**
 * Action 0 reveals the result layout. Any other value shows the full-screen ad, but only when
 * delayed ads are enabled.
 */
public final class DelayedVisibilityRunnable implements Runnable {

    public final int action;

    public final Code16ButtonListener actionClickListener;

    public DelayedVisibilityRunnable(Code16ButtonListener actionClickListener, int action) {
        this.action = action;
        this.actionClickListener = actionClickListener;
    }

    @Override
    public final void run() {
        int action = this.action;
        Code16ButtonListener actionClickListener = this.actionClickListener;
        // A non-zero action with the flag off does nothing.
        if (action != 0) {
            if (Data.storePopupEnabled) {
                actionClickListener.activity.goToStoreDialog.show();
                return;
            }
            return;
        }
        actionClickListener.activity.rateUsLayout.setVisibility(0);
    }
}
