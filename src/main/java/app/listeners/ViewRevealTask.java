package app.listeners;

import android.view.View;

import com.lorlabex.harbourfreighttools.Data;

/** Posted for MenuClickListener4's owner: key 0 reveals a view, other keys show the ad when enabled. */
public final class ViewRevealTask implements Runnable {

    public final int key;
    public final MenuClickListener4 host;

    public ViewRevealTask(MenuClickListener4 host, int key) {
        this.key = key;
        this.host = host;
    }

    @Override
    public void run() {
        // Key 0 only unhides the view and never shows the ad; any other key shows the ad only
        // while the remote flag is set.
        if (key == 0) {
            host.owner.revealView.setVisibility(View.VISIBLE);
        } else if (Data.storePopupEnabled) {
            host.owner.promoAd.show();
        }
    }
}
