// Stand-in for the app-update library's worker thread factory: names each thread of a
// SerialExecutor and records it as the executor's running thread, so nested submits run inline.
package threading;

import java.lang.ref.WeakReference;
import java.util.concurrent.ThreadFactory;

import app.core.SerialExecutor;

public final class WorkerThreadFactory implements ThreadFactory {

    private final SerialExecutor executor;

    public WorkerThreadFactory(SerialExecutor executor) {
        this.executor = executor;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r, "SerialExecutor-" + executor.threadIdCounter.getAndIncrement());
        executor.executingThread = new WeakReference(thread);
        return thread;
    }
}
