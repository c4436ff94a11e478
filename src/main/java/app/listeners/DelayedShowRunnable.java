package app.listeners;

import com.lorlabex.harbourfreighttools.Data;

public final class DelayedShowRunnable implements Runnable {
    public final int kind;
    public final Code19ButtonListener owner;

    public DelayedShowRunnable(Code19ButtonListener owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override 
    public final void run() {
        // Kind 0 reveals the delayed layout; any other kind shows the go-to-store popup, but only
        // when the remote flag is on.
        switch (this.kind) {
            case 0:
                this.owner.activity.rateUsLayout.setVisibility(0);
                break;

            case 1:
            default:
                if (Data.storePopupEnabled) {
                    this.owner.activity.goToStoreDialog.show();
                }
                break;

        }
    }
}
