package app.listeners;

import android.view.View;

import com.lorlabex.harbourfreighttools.Data;

// Mode 0 reveals the host activity's view; other modes show its popup when remote setting 11 is on.
public final class RevealTask implements Runnable {
    public final int mode;
    public final Code4ButtonListener host;

    public RevealTask(Code4ButtonListener host, int i) {
        this.mode = i;
        this.host = host;
    }

    @Override
    public final void run() {
        // Any mode other than 0 takes the prompt path, which stays silent while remote setting 11
        // is off.
        int i = this.mode;
        Code4ButtonListener host = this.host;
        switch (i) {
            case 0:
                // Assumes the host activity's rateUsLayout exists when the task runs.
                host.activity.rateUsLayout.setVisibility(View.VISIBLE);
                return;
            default:
            if (Data.storePopupEnabled) {
                host.activity.goToStoreDialog.show();
            }
                return;
        }
    }
}
