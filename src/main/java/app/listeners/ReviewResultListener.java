/*
 * Receives the result of a Play review task for a code6 screen. Mode 0 announces that the rating
 * finished. Any other mode stores the requested ReviewInfo on the activity for a later review
 * flow, or shows a toast when the request failed.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.play.core.tasks.Task;

import com.google.android.play.core.review.ReviewInfo;
import com.lorlabex.harbourfreighttools.pagescodes.code6;

import tasks.ReviewTaskListener;

public final class ReviewResultListener implements ReviewTaskListener {
    public final code6 activity;
    // 0 reports a finished rating, any other value stores the requested review info
    public final int mode;

    public ReviewResultListener(code6 code6, int code_mode) {
        this.mode = code_mode;
        this.activity = code6;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.mode) {
            case 0:
                int defaultValue = code6.DEFAULT_VALUE;
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.activity, ("Rating is Completed"), 0).show();
                break;

            default:
                int defaultValue2 = code6.DEFAULT_VALUE;
                // On failure, reviewInfo keeps its earlier value.
                if (task.isSuccessful()) {
                    this.activity.reviewInfo = (ReviewInfo) task.getResult();
                } else {
                    Toast.makeText(this.activity, ("Review Failed To Start"), 0).show();
                }
                break;
        }
    }
}
