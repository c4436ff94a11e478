/*
 * Runs submitted tasks one at a time on a single worker thread that is created on demand and ends
 * after 30 idle seconds. A task submitted from the thread held in executingThread runs inline
 * instead of being queued.
 */
package app.core;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import threading.WorkerThreadFactory;

public final class SerialExecutor implements Executor {
    public final ThreadPoolExecutor workerExecutor;
    public final AtomicInteger threadIdCounter = new AtomicInteger(1);
    public WeakReference executingThread = new WeakReference(null);

    public SerialExecutor() {
        WorkerThreadFactory customThreadFactory = new WorkerThreadFactory(this);
        this.workerExecutor = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), customThreadFactory);
        this.workerExecutor.allowCoreThreadTimeOut(true);
    }

    @Override
    public final void execute(Runnable command) {
        // Running inline means a task that submits more work does not wait behind itself on the
        // one worker.
        if(Thread.currentThread() == this.executingThread.get()) {
            command.run();
        }
        else {
            this.workerExecutor.execute(command);
        }

    }

}
