/*
 * Handles completion of a review task for the code2 screen, with action choosing between two uses.
 * With action 0 the task is a review request: its ReviewInfo is stored on the activity, or a
 * failure toast is shown. Any other action treats the task as a finished review flow and shows a
 * toast.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.Task;
import com.lorlabex.harbourfreighttools.pagescodes.code2;

public final class Code2ReviewListener implements tasks.ReviewTaskListener {
    public final int action;
    public final code2 activity;

    public Code2ReviewListener(code2 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onComplete(Task task) {
        int action = this.action;
        code2 activity = this.activity;
        switch (action) {
            case 0:
                if (task.isSuccessful()) {
                    // Stored so a later click can launch the review flow; until a request
                    // succeeds, activity.reviewInfo stays as it was.
                    activity.reviewInfo = (ReviewInfo) task.getResult();
                } else {
                    Toast.makeText(activity, "Review Failed To Start", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            default:
                Toast.makeText(activity, "Rating is Completed", Toast.LENGTH_SHORT).show();
                break;

        }
    }
}
