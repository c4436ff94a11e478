/*
 * Runnable posted from Code1ButtonListener that acts on that listener's activity when it runs:
 * mode 0 makes rateUsLayout VISIBLE, and any other mode shows goToStoreDialog only if
 * Data.storePopupEnabled is true at run time, not at posting time.
 */
package app.listeners;

import com.lorlabex.harbourfreighttools.Data;

public final class DelayedVisibilityAction implements Runnable {

    public final int mode;
    public final Code1ButtonListener page;

    public DelayedVisibilityAction(Code1ButtonListener page, int i) {
        this.mode = i;
        this.page = page;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        Code1ButtonListener page = this.page;
        switch (i) {
            case 0:
                page.activity.rateUsLayout.setVisibility(0);
                break;
            default:
                if (Data.storePopupEnabled) {
                    page.activity.goToStoreDialog.show();
                    break;
                }
                break;
        }
    }
}
