/*
 * Creates threads that all carry the name UpdateListenerExecutor; the factory holds no state, so
 * the single INSTANCE can be shared.
 */
package app.core2;

import java.util.concurrent.ThreadFactory;

public final class ListenerThreadFactory implements ThreadFactory {

    public static final ListenerThreadFactory INSTANCE = new ListenerThreadFactory();

    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(r, "UpdateListenerExecutor");
    }
}
