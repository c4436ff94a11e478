/*
 * Receives completion of Play review tasks for a code11 page and acts according to the mode given
 * at construction. In mode 0 a successful task's ReviewInfo is stored in activity.reviewInfo, and
 * a failed task leaves that field unchanged.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.Task;
import com.lorlabex.harbourfreighttools.pagescodes.code11;

// Mode 0 stores the requested ReviewInfo; other modes report the finished rating.
public final class ReviewCallback implements tasks.ReviewTaskListener {
    public final int mode;
    public final code11 activity;

    public ReviewCallback(code11 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // tasks.ReviewTaskListener
    public final void onComplete(Task task) {
        int header = this.mode;
        code11 activity = this.activity;
        switch (header) {
            case 0:
                if (task.isSuccessful()) {
                    activity.reviewInfo = (ReviewInfo) task.getResult();
                } else {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity, "Review Failed To Start", 0).show();
                }
                return;
            default:
                Toast.makeText(activity, "Rating is Completed", 0).show();
                return;
        }
    }
}
