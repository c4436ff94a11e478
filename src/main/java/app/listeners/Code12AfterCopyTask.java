/*
 * Runnable that acts on the activity reached through the Code12ButtonListener it is given,
 * choosing its action by variant.
 */
package app.listeners;

import com.lorlabex.harbourfreighttools.Data;

/**
 * Delayed action. Variant 0 makes the panel visible. Other variants show the interstitial only
 * when Data.storePopupEnabled is true.
 */
public final class Code12AfterCopyTask implements Runnable {
    public final int variant;
    public final Code12ButtonListener host;

    public Code12AfterCopyTask(Code12ButtonListener host, int variant) {
        this.variant = variant;
        this.host = host;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        Code12ButtonListener outerInstance = this.host;
        switch (variant) {
            case 0:
                // 0 is View.VISIBLE.
                outerInstance.activity.rateUsLayout.setVisibility(0);
                return;
            default:
                // The flag is read when run executes, not when the task is created, so a change in
                // between takes effect.
                if (Data.storePopupEnabled) {
                    outerInstance.activity.goToStoreDialog.show();
                }
                return;
        }
    }
}
