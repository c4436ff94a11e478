package app.listeners;

import android.view.View;

import com.lorlabex.harbourfreighttools.Data;

// ═══════════════════════════════════════════════════════════
//  DelayedRevealTask — runnable posted by ButtonClickListener.
//
//  mode 0 → makes the reveal view visible
//  other  → shows the prompt dialog when enabled in Data
// ═══════════════════════════════════════════════════════════

public final class DelayedRevealTask implements Runnable {

    /**
     * Selects the branch in run: 0 reveals the view, any other value shows the prompt dialog.
     */
    public final int              mode;
    public final ButtonClickListener outer;

    public DelayedRevealTask(ButtonClickListener outer, int mode) {
        this.outer = outer;
        this.mode  = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: outer.activity.rateUsLayout.setVisibility(View.VISIBLE); break;
            default:
                // The dialog is shown only while this remote flag is true; otherwise the task does
                // nothing.
                if (Data.storePopupEnabled)
                    outer.activity.goToStoreDialog.show();
                break;
        }
    }
}
