// Stand-in for the Play Core task completion source: the side that completes its task.
package playtasks;

import com.google.android.play.core.tasks.Task;

public final class TaskSource {
    public final Task task = new Task(4);

    public void setResult(Object result) {
        synchronized(this.task.lock) {
            if(this.task.complete) {
                throw new IllegalStateException("Task is already complete");
            }

            this.task.complete = true;
            this.task.result = result;
        }

        this.task.listeners.flush(this.task);
    }

    public void setException(Exception failure) {
        this.task.setException(failure);
    }
}
