package app.listeners;

import android.view.View;

import com.lorlabex.harbourfreighttools.Data;

/** Posted for Code17ButtonListener's owner: key 0 reveals a view, other keys show the ad when enabled. */
public final class ViewRevealTask implements Runnable {

    public final int key;
    public final Code17ButtonListener host;

    public ViewRevealTask(Code17ButtonListener host, int key) {
        this.key = key;
        this.host = host;
    }

    @Override
    public void run() {
        // Key 0 only unhides the view and never shows the ad; any other key shows the ad only
        // while the remote flag is set.
        if (key == 0) {
            host.owner.rateUsLayout.setVisibility(View.VISIBLE);
        } else if (Data.storePopupEnabled) {
            host.owner.goToStoreDialog.show();
        }
    }
}
