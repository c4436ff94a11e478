// Stand-in for the Play Core task: a result or failure that completes once, with listeners called
// when it completes (a listener added after completion is called at once).
package com.google.android.play.core.tasks;

import tasks.ReviewTaskListener;
import tasks.TaskListenerQueue;

public final class Task {
    public boolean complete;
    // Lock for the completion flag, the result and the exception.
    public final Object lock = new Object();
    // Listeners waiting for completion.
    public final TaskListenerQueue listeners = new TaskListenerQueue();
    public Object result;
    public Exception exception;

    // Kind 4 is the review task, the only kind made here.
    public Task(int kind) {
    }

    public Task addOnCompleteListener(ReviewTaskListener listener) {
        this.listeners.add(listener);
        synchronized(this.lock) {
            if(!this.complete) {
                return this;
            }
        }

        this.listeners.flush(this);
        return this;
    }

    public void setException(Exception failure) {
        synchronized(this.lock) {
            if(this.complete) {
                throw new IllegalStateException("Task is already complete");
            }

            this.complete = true;
            this.exception = failure;
        }

        this.listeners.flush(this);
    }

    public boolean isSuccessful() {
        synchronized(this.lock) {
            return this.complete && this.exception == null;
        }
    }

    public Object getResult() {
        synchronized(this.lock) {
            if(!this.complete) {
                throw new IllegalStateException("Task is not yet complete");
            }

            if(this.exception != null) {
                // Wrapped in a plain RuntimeException, where Play Core throws its
                // RuntimeExecutionException.
                throw new RuntimeException(this.exception);
            }

            return this.result;
        }
    }
}
