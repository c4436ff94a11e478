// Stand-in for the Play Core task: a result or failure that completes once, with listeners called
// when it completes (a listener added after completion is called at once).
package androidx.emoji2.text;

import tasks.ReviewTaskListener;
import tasks.TaskListenerQueue;

public final class u_2 {
    public boolean a;
    // Lock for the completion flag, the result and the exception.
    public final Object b = new Object();
    // Listeners waiting for completion.
    public final TaskListenerQueue c = new TaskListenerQueue();
    public Object d;
    public Exception e;

    // Kind 4 is the review task, the only kind made here.
    public u_2(int kind) {
    }

    public u_2 addOnCompleteListener(ReviewTaskListener listener) {
        this.c.add(listener);
        synchronized(this.b) {
            if(!this.a) {
                return this;
            }
        }

        this.c.flush(this);
        return this;
    }

    public void j(Exception failure) {
        synchronized(this.b) {
            if(this.a) {
                throw new IllegalStateException("Task is already complete");
            }

            this.a = true;
            this.e = failure;
        }

        this.c.flush(this);
    }

    public boolean i() {
        synchronized(this.b) {
            return this.a && this.e == null;
        }
    }

    public Object f() {
        synchronized(this.b) {
            if(!this.a) {
                throw new IllegalStateException("Task is not yet complete");
            }

            if(this.e != null) {
                throw new RuntimeException(this.e);
            }

            return this.d;
        }
    }
}
