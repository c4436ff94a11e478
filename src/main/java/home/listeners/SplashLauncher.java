package home.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.TextView;
import android.widget.Toast;

import com.lorlabex.harbourfreighttools.Data;
import com.lorlabex.harbourfreighttools.R;
import com.lorlabex.harbourfreighttools.splash;

public final class SplashLauncher extends Thread {

    public final splash activity;
    public final Handler handler;
    public final Intent intent;

    public SplashLauncher(splash activity, Handler handler, Intent intent) {
        this.activity = activity;
        this.handler = handler;
        this.intent = intent;
    }

    /**
     * loadState selects the behaviour: 0 waits, 1 launches, 2 shows an error toast. Any
     * other value does nothing and ends the polling.
     */
    @Override
    public final void run() {
        Intent intent = this.intent;
        int setting = Data.loadState;
        if (setting == 0) {
            // While the setting is unset, this re-posts itself to check again every second.
            handler.postDelayed(this, 1000L);
            return;
        }
        Context context = this.activity;
        if (setting == 1) {
            // The splash was created before the feed arrived: its welcome text is shown now, on
            // the main thread, for 1.5 s before the next screen starts.
            handler.post(() -> ((TextView) activity.findViewById(R.id.welcomeText)).setText(Data.welcomeText));
            handler.postDelayed(() -> context.startActivity(intent), 1500L);
        } else if (setting == 2) {
            Toast.makeText(context, "Error , please check your network and try again!", 1).show();
        }
    }
}
