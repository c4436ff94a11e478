package app.listeners;

import android.view.View;

import com.lorlabex.harbourfreighttools.Data;

// Mode 0 reveals the host activity's view; other modes show its popup when remote setting 11 is on.
public final class Code2AfterCopyTask implements Runnable {
    /**
     * mode is fixed when the task is created; 0 reveals the layout and any other value goes to the
     * popup branch.
     */
    public final int mode;
    public final RateActionClickListener host;

    public Code2AfterCopyTask(RateActionClickListener host, int i) {
        this.mode = i;
        this.host = host;
    }

    @Override
    public final void run() {
        // Any mode other than 0 shows the prompt, and only while remote setting 11 is on.
        int i = this.mode;
        RateActionClickListener host = this.host;
        switch (i) {
            case 0:
                // The host activity's rateUsLayout must be inflated before this task is posted.
                host.activity.rateUsLayout.setVisibility(View.VISIBLE);
                return;
            default:
            // The flag is read when the task runs, not when it is posted, so a change in between
            // takes effect.
            if (Data.storePopupEnabled) {
                host.activity.goToStoreDialog.show();
            }
                return;
        }
    }
}
