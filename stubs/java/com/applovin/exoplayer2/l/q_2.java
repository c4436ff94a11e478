// Stand-in for the log helper of the player bundled with the AppLovin SDK, writing to the Android log.
package com.applovin.exoplayer2.l;

import android.util.Log;

public final class q_2 {

    public static void h(String tag, String message) {
        Log.w(tag, message);
    }
}
