/*
 * Handles a Play review task for the code19 activity according to kind. Kind 0 shows a toast
 * saying rating is completed without checking the task's outcome. Any other kind stores the
 * ReviewInfo on success or shows a failure toast.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.lorlabex.harbourfreighttools.pagescodes.code19;
import tasks.ReviewTaskListener;

public final class RatingResultListener implements ReviewTaskListener {

    public final int kind;
    public final code19 activity;

    public RatingResultListener(code19 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 0:
                Toast.makeText(activity, "Rating is Completed", Toast.LENGTH_SHORT).show();
                return;
            default:
                if (task.isSuccessful()) {
                    // When the task fails this field keeps its previous value.
                    activity.reviewInfo = (ReviewInfo) task.getResult();
                } else {
                    Toast.makeText(activity, "Review Failed To Start", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
}
