/*
 * Runnable that acts on the activity of its owning Code15ButtonListener. Variant 0 reveals
 * rateUsLayout; any other variant shows goToStoreDialog, but only while Data.storePopupEnabled is
 * set.
 */
package app.listeners;

import android.view.View;

import com.lorlabex.harbourfreighttools.Data;

public final class DelayedShowTask implements Runnable {

    public final int variant;

    public final Code15ButtonListener owner;

    public DelayedShowTask(Code15ButtonListener owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (variant) {
            case 0:
                owner.activity.rateUsLayout.setVisibility(View.VISIBLE);
                return;
            default:
                if (Data.storePopupEnabled) {
                    owner.activity.goToStoreDialog.show();
                    return;
                }
                return;
        }
    }
}
