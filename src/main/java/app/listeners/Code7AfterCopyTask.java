/*
 * Runs one of two delayed follow-ups after a code is copied on the code7 screen, reaching that
 * screen through the posting Code7ButtonListener: type 0 shows the rate-us layout, and any other
 * type shows the store dialog, but only while Data.storePopupEnabled is set.
 */
package app.listeners;

import android.view.View;

import com.lorlabex.harbourfreighttools.Data;

public final class Code7AfterCopyTask implements Runnable {
    public final Code7ButtonListener owner;
    public final int type;

    public Code7AfterCopyTask(Code7ButtonListener owner, int index) {
        this.type = index;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                this.owner.activity.rateUsLayout.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                if (Data.storePopupEnabled) {
                    owner.activity.goToStoreDialog.show();
                }
            }
        }
    }
}
