// Stand-in for androidx.core's ContextCompat: its shared lock object.
package compat;

public final class ContextHelper {

    public static final Object lock = new Object();

    private ContextHelper() {
    }
}
