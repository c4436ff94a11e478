/*
 * Receives completion of Play review tasks for a code5 page. Its modes are the reverse of the
 * code11 callback's: here 0 only toasts that rating is completed, and every other mode stores the
 * ReviewInfo of a successful task.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.Task;
import com.lorlabex.harbourfreighttools.pagescodes.code5;

public final class ReviewResultCallback implements tasks.ReviewTaskListener {
    public final int mode;
    public final code5 activity;

    public ReviewResultCallback(code5 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // tasks.ReviewTaskListener
    public final void onComplete(Task task) {
        int header = this.mode;
        code5 activity = this.activity;
        switch (header) {
            case 0:
                Toast.makeText(activity, "Rating is Completed", 0).show();
                return;
            default:
                if (task.isSuccessful()) {
                    // The result is read only after isSuccessful, so a failed request never
                    // replaces an earlier reviewInfo.
                    activity.reviewInfo = (ReviewInfo) task.getResult();
                } else {
                    Toast.makeText(activity, "Review Failed To Start", 0).show();
                }
                return;
        }
    }
}
