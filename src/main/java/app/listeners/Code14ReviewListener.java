/*
 * Completion callback for the Play review tasks of a code14 activity. Mode 0 follows a launched
 * review flow and shows a short toast. Any other mode stores a successful request's ReviewInfo in
 * the activity for a later launch, or shows a toast if the request failed.
 */
package app.listeners;

import android.widget.Toast;

import tasks.ReviewTaskListener;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.Task;
import com.lorlabex.harbourfreighttools.pagescodes.code14;

public final class Code14ReviewListener implements ReviewTaskListener {
    public final code14 activity;
    public final int mode;

    public Code14ReviewListener(code14 code14, int index) {
        this.mode = index;
        this.activity = code14;
    }

    @Override
    public final void onComplete(Task task) {
        switch (mode) {
            case 0: {
                Toast.makeText(activity, "Rating is Completed", 0).show();
                return;
            }
            default: {
                if (task.isSuccessful()) {
                    activity.reviewInfo = (ReviewInfo) task.getResult();
                } else {
                    Toast.makeText(activity, "Review Failed To Start", 0).show();
                }
            }
        }

    }
}
