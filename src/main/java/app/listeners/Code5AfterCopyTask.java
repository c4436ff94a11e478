/*
 * Runs one delayed step after the code5 copy action. Mode 0 reveals the rate-us layout; any other
 * mode shows the store dialog, but only when Data.storePopupEnabled is set. Code5ButtonListener
 * posts mode 0 at 1000 ms and mode 1 at 1300 ms.
 */
package app.listeners;

import android.view.View;

import com.lorlabex.harbourfreighttools.Data;

public final class Code5AfterCopyTask implements Runnable {

    public final Code5ButtonListener owner;
    public final int mode;

    public Code5AfterCopyTask(Code5ButtonListener owner, int mode) {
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
                break;
            }
        }
    }
}
