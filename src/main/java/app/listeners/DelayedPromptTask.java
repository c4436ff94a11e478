/*
 * Deferred step built with a Code8ButtonListener: mode 0 makes its activity's rateUsLayout
 * visible, other modes show goToStoreDialog.
 */
package app.listeners;

import android.view.View;

import com.lorlabex.harbourfreighttools.Data;

public final class DelayedPromptTask implements Runnable {

    public final int mode;
    public final Code8ButtonListener activity;

    public DelayedPromptTask(Code8ButtonListener activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Code8ButtonListener outer = activity;
        switch (mode) {
            case 0:
                outer.activity.rateUsLayout.setVisibility(View.VISIBLE);
                break;
            default:
                // The dialog appears only if Data.storePopupEnabled is true when the task runs,
                // not when it was posted.
                if (Data.storePopupEnabled) {
                    outer.activity.goToStoreDialog.show();
                }
                break;
        }
    }
}
