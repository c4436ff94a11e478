/*
 * Handles the end of a Play review task for a code8 screen, with mode picking the reaction. Mode 0
 * stores the fetched ReviewInfo on the activity or toasts a failure; any other mode only toasts
 * that rating finished.
 */
package app.listeners;

import android.widget.Toast;

import tasks.ReviewTaskListener;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.Task;
import com.lorlabex.harbourfreighttools.pagescodes.code8;

public final class Code8ReviewListener implements ReviewTaskListener {
    public final code8 activity;
    public final int mode;

    public Code8ReviewListener(code8 code8, int index) {
        this.mode = index;
        this.activity = code8;
    }

    @Override
    public final void onComplete(Task task) {
        switch (mode) {
            case 0: {
                if (task.isSuccessful()) {
                    // The cast needs mode 0 to be attached to the review request task, whose
                    // result is a ReviewInfo.
                    activity.reviewInfo = (ReviewInfo) task.getResult();
                } else {
                    Toast.makeText(activity, "Review Failed To Start", 0).show();
                }
                return;
            }
            default: {
                Toast.makeText(activity, "Rating is Completed", 0).show();
                return;
            }
        }
    }
}
