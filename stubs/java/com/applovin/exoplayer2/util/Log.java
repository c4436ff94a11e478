// Stand-in for the Log helper of the player bundled with the AppLovin SDK, writing to the Android log.
package com.applovin.exoplayer2.util;

public final class Log {

    public static void w(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
