/*
 * Handles the completion of Play in-app review tasks for a code4 activity. Kind 0 handles the end
 * of the review flow and only shows a toast that rating is complete. Any other kind handles the
 * request for review info: on success the ReviewInfo is stored on the activity, otherwise a
 * failure toast is shown.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.lorlabex.harbourfreighttools.pagescodes.code4;
import tasks.ReviewTaskListener;

public final class RatingReviewListener implements ReviewTaskListener {
    public final int kind;
    public final code4 activity;

    public RatingReviewListener(code4 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // tasks.ReviewTaskListener
    public final void onComplete(Task task) {
        code4 activity = this.activity;
        String failedMessage = "Review Failed To Start";
        // 0 is Toast.LENGTH_SHORT, the same duration as the literal 0 used in the kind 0 toast.
        int duration = 0;
        switch(this.kind) {
            case 0: {
                Toast.makeText(activity, "Rating is Completed", 0).show();
                break;
            }
            default: {
                if(task.isSuccessful()) {
                    activity.reviewInfo = (ReviewInfo)task.getResult();
                }
                else {
                    Toast.makeText(activity, failedMessage, duration).show();
                }
            }
        }
    }
}
