package home.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorlabex.harbourfreighttools.Home;

/**
 * Click listener of the first-open screen; kind 3 is its coupon button, which opens Home.
 */
public final class FirstOpenClickListener implements View.OnClickListener {

    public final Activity activity;
    public final int kind;

    public FirstOpenClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any other kind does nothing. This click never finishes the first-open activity.
        if (kind == 3) {
            activity.startActivity(new Intent(activity, Home.class));
        }
    }
}
