/*
 * Through a Code11ButtonListener's activity, either reveals the rate-us layout (mode 0) or shows
 * the go-to-store dialog when Data.storePopupEnabled is set (any other mode).
 */
package app.listeners;

import android.view.View;

import com.lorlabex.harbourfreighttools.Data;

public final class DelayedViewRunnable implements Runnable {

    public final Code11ButtonListener owner;
    public final int mode;

    public DelayedViewRunnable(Code11ButtonListener owner, int mode) {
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
                // The flag is read when run executes, not when the runnable is created.
                if (Data.storePopupEnabled) {
                    owner.activity.goToStoreDialog.show();
                }
                break;
            }
        }
    }
}
