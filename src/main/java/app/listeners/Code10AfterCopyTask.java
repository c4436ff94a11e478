package app.listeners;

import android.view.View;

import com.lorlabex.harbourfreighttools.Data;

// Mode 0 reveals the host activity's view; other modes show its popup when remote setting 11 is on.
public final class Code10AfterCopyTask implements Runnable {
    public final int mode;
    public final Code10ButtonListener host;

    /**
     * Keeping the listener rather than the activity means the task reads host.activity when it
     * runs; the mode is fixed at construction.
     */
    public Code10AfterCopyTask(Code10ButtonListener host, int i) {
        this.mode = i;
        this.host = host;
    }

    @Override
    public final void run() {
        // Any mode other than 0 takes the popup path, so only 0 reveals the view; the popup stays
        // hidden while remote setting 11 is off.
        int i = this.mode;
        Code10ButtonListener host = this.host;
        switch (i) {
            case 0:
                // Assumes the host activity has inflated rateUsLayout before this task runs, or this
                // line throws.
                host.activity.rateUsLayout.setVisibility(View.VISIBLE);
                return;
            default:
            // The flag is read when the task runs, 1300 ms after the copy, not when the task was
            // posted.
            if (Data.storePopupEnabled) {
                host.activity.goToStoreDialog.show();
            }
                return;
        }
    }
}
