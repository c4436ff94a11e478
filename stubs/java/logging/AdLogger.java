// Stand-in for the Google Mobile Ads logger: writes a warning with its cause to the Android log.
package logging;

import android.util.Log;

public final class AdLogger {

    private AdLogger() {
    }

    public static void logWarning(String message, Throwable cause) {
        Log.w("Ads", message, cause);
    }
}
