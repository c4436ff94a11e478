/*
 * Completion listener for the review tasks of a code16 activity. Action 0 handles the review-info
 * request: success stores the ReviewInfo in activity.reviewInfo for a later launch, and failure
 * shows a toast. Any other action shows a toast when the rating flow ends.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.Task;
import com.lorlabex.harbourfreighttools.pagescodes.code16;
import tasks.ReviewTaskListener;

public final class ReviewFlowListener implements ReviewTaskListener {

    public final int action;

    public final code16 activity;

    public ReviewFlowListener(code16 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onComplete(Task taskResult) {
        switch (action) {
            case 0:
                if (taskResult.isSuccessful()) {
                    activity.reviewInfo = (ReviewInfo) taskResult.getResult();
                } else {
                    Toast.makeText(activity, "Review Failed To Start", 0).show();
                }
                return;
            default:
                // The task result is not examined here, so this toast appears whether or not the
                // flow succeeded.
                Toast.makeText(activity, "Rating is Completed", 0).show();
                return;
        }
    }
}
