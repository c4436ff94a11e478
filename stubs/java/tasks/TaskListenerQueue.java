// Stand-in for the Play Core task's listener queue: each listener is called once, by the flush after
// its task completes.
package tasks;

import com.google.android.play.core.tasks.Task;

import java.util.ArrayDeque;

public final class TaskListenerQueue {
    private final ArrayDeque<ReviewTaskListener> listeners = new ArrayDeque<>();

    public void add(ReviewTaskListener listener) {
        synchronized(this.listeners) {
            this.listeners.add(listener);
        }
    }

    public void flush(Task task) {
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
