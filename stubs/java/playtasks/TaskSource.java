// Stand-in for the Play Core task completion source: the side that completes its task.
package playtasks;

import androidx.emoji2.text.u_2;

public final class TaskSource {
    public final u_2 task = new u_2(4);

    public void setResult(Object result) {
        synchronized(this.task.b) {
            if(this.task.a) {
                throw new IllegalStateException("Task is already complete");
            }

            this.task.a = true;
            this.task.d = result;
        }

        this.task.c.flush(this.task);
    }

    public void setException(Exception failure) {
        this.task.j(failure);
    }
}
