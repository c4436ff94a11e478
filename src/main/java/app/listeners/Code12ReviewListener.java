/*
 * Handles completion of a Play review task for a code12 activity. It either confirms the finished
 * review flow with a toast or keeps the fetched ReviewInfo on the activity.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.play.core.tasks.Task;

import com.google.android.play.core.review.ReviewInfo;
import com.lorlabex.harbourfreighttools.pagescodes.code12;

/**
 * The modes are the reverse of Code9ReviewListener. Mode 0 reports completion and any other mode
 * stores the requested ReviewInfo.
 */
public final class Code12ReviewListener implements tasks.ReviewTaskListener {

    public final int mode;
    public final code12 activity;

    public Code12ReviewListener(code12 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onComplete(Task task) {
        switch (mode) {
            case 0: {
                // Mode 0 shows this toast whether or not the task succeeded, because isSuccessful
                // is not checked on this path.
                Toast.makeText(activity, "Rating is Completed", Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                // A failed request leaves activity.reviewInfo as it was and only shows a toast.
                if (task.isSuccessful()) {
                    activity.reviewInfo = (ReviewInfo) task.getResult();
                } else {
                    Toast.makeText(activity, "Review Failed To Start", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
