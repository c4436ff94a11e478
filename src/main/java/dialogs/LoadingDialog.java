package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

/**
 * The loading indicator shown over Home while a coupon page opens. Nothing keeps or dismisses it,
 * so it dismisses itself after the three seconds the page click waits before its ad; the page has
 * opened by then, and the dialog is gone when the user comes back to Home.
 */
public class LoadingDialog extends Dialog {

    private static final long SHOWN_MILLIS = 3000;

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        setContentView(new ProgressBar(getContext()));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so each showing closes itself 3000 ms later on the main thread,
        // whichever thread showed it.
        new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, SHOWN_MILLIS);
    }
}
