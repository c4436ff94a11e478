// Stand-in for the AppLovin SDK logger, writing to the Android log.
package com.applovin.impl.sdk;

import android.util.Log;

public final class Logger {

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void info(String tag, String message) {
        Log.i(tag, message);
    }
}
