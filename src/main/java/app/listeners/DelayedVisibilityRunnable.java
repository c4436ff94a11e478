package app.listeners;

import com.lorlabex.harbourfreighttools.Data;

/**
 * Action 0 reveals the result layout. Any other value shows the go-to-store popup, but only when
 * the popup is enabled.
 */
public final class DelayedVisibilityRunnable implements Runnable {

    public final int action;

    public final Code16ButtonListener buttonListener;

    public DelayedVisibilityRunnable(Code16ButtonListener buttonListener, int action) {
        this.action = action;
        this.buttonListener = buttonListener;
    }

    @Override
    public final void run() {
        int action = this.action;
        Code16ButtonListener buttonListener = this.buttonListener;
        // A non-zero action with the flag off does nothing.
        if (action != 0) {
            if (Data.storePopupEnabled) {
                buttonListener.activity.goToStoreDialog.show();
                return;
            }
            return;
        }
        buttonListener.activity.rateUsLayout.setVisibility(0);
    }
}
