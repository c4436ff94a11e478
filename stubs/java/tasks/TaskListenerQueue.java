// Stand-in for the Play Core task's listener queue: each listener is called once, by the flush after
// its task completes.
package tasks;

import androidx.emoji2.text.u_2;

import java.util.ArrayDeque;

public final class TaskListenerQueue {
    private final ArrayDeque<ReviewTaskListener> listeners = new ArrayDeque<>();

    public void add(ReviewTaskListener listener) {
        synchronized(this.listeners) {
            this.listeners.add(listener);
        }
    }

    public void flush(u_2 task) {
        while(true) {
            ReviewTaskListener listener;
            synchronized(this.listeners) {
                listener = this.listeners.poll();
            }

            if(listener == null) {
                return;
            }

            listener.onComplete(task);
        }
    }
}
