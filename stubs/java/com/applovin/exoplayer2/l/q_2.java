// Stand-in for the Log helper of the player bundled with the AppLovin SDK, writing to the Android log.
package com.applovin.exoplayer2.l;

public final class q_2 {

    public static void h(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
