// Stand-in for the Play Core logger: writes to the Android log under one tag.
package logging;

import android.util.Log;

import java.util.Locale;

public final class PlayLogger {
    private final String tag;

    public PlayLogger(String tag) {
        this.tag = tag;
    }

    public void debug(String format, Object[] args) {
        Log.d(this.tag, String.format(Locale.US, format, args));
    }

    public void error(String message) {
        Log.e(this.tag, message);
    }
}
