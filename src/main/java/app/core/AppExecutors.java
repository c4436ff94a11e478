/*
 * Creates, once at class load, one shared serial background executor and one Handler bound to the
 * main looper.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public abstract class AppExecutors {
    public static final SerialExecutor backgroundExecutor;
    public static final Handler mainHandler;

    static {
        backgroundExecutor = new SerialExecutor();
        mainHandler = new Handler(Looper.getMainLooper());
    }

}
