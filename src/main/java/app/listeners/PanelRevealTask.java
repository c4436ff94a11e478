/*
 * Runnable for a Code9ButtonListener: variant 0 reveals the activity's rate-us panel, and other
 * values may open the store dialog.
 */
package app.listeners;

import com.lorlabex.harbourfreighttools.Data;

public final class PanelRevealTask implements Runnable {
    public final int variant;
    public final Code9ButtonListener host;

    public PanelRevealTask(Code9ButtonListener host, int variant) {
        this.variant = variant;
        this.host = host;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        Code9ButtonListener outerInstance = this.host;
        switch (variant) {
            case 0:
                // 0 is View.VISIBLE.
                outerInstance.activity.rateUsLayout.setVisibility(0);
                return;
            default:
                // The dialog opens only while Data.storePopupEnabled is true at run time.
                if (Data.storePopupEnabled) {
                    outerInstance.activity.goToStoreDialog.show();
                }
                return;
        }
    }
}
