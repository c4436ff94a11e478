// Stand-in for the AppLovin SDK logger, writing to the Android log.
package com.applovin.impl.sdk;

import android.util.Log;

public final class x_2 {

    public void f(String tag, String message) {
        Log.d(tag, message);
    }

    public void g(String tag, String message) {
        Log.i(tag, message);
    }
}
