// Stand-in for the Play Core task's completion listener.
package tasks;

import com.google.android.play.core.tasks.Task;

public interface ReviewTaskListener {

    void onComplete(Task task);
}
