/*
 * Runnable posted from Code6ButtonListener that acts on that listener's owner screen when it runs:
 * mode 0 makes rateUsLayout VISIBLE, and any other mode shows goToStoreDialog only if
 * Data.storePopupEnabled is true at run time, not at posting time.
 */
package app.listeners;

import com.lorlabex.harbourfreighttools.Data;

public final class DelayedAction implements Runnable {

    public final int mode;
    public final Code6ButtonListener page;

    public DelayedAction(Code6ButtonListener pageHost, int i) {
        this.mode = i;
        this.page = pageHost;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        Code6ButtonListener page = this.page;
        switch (i) {
            case 0:
                page.owner.rateUsLayout.setVisibility(0);
                break;
            default:
                if (Data.storePopupEnabled) {
                    page.owner.goToStoreDialog.show();
                    break;
                }
                break;
        }
    }
}
