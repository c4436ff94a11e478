/*
 * Completion callback for Play review tasks on code15. Mode 0 follows a launched review flow with
 * a short toast; other modes receive a review request result and either store the ReviewInfo that
 * the rate button needs or report the failure with a toast.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.play.core.tasks.Task;

import com.google.android.play.core.review.ReviewInfo;
import com.lorlabex.harbourfreighttools.pagescodes.code15;

import tasks.ReviewTaskListener;

public final class Code15ReviewListener implements ReviewTaskListener {

    public final int         mode;
    public final code15 activity;

    public Code15ReviewListener(code15 activity, int mode) {
        this.mode     = mode;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        switch (mode) {
            case 0:
                Toast.makeText(activity, "Rating is Completed", 0).show();
                break;
            default:
                if (task.isSuccessful()) {
                    activity.reviewInfo = (ReviewInfo) task.getResult();
                } else {
                    Toast.makeText(activity, "Review Failed To Start", 0).show();
                }
                break;
        }
    }
}
