// Stand-in for androidx.core's ActivityCompat: closing an activity together with the activities
// below it in its task, which closes the app.
package compat;

import android.app.Activity;

public final class ActivityHelper {

    private ActivityHelper() {
    }

    public static void close(Activity activity) {
        activity.finishAffinity();
    }
}
