/*
 * Receives a Play review task result for a code1 screen, with the mode meanings reversed from
 * ReviewResultListener. Mode 0 stores the returned ReviewInfo on the activity or shows a failure
 * toast. Other modes only announce that the rating finished.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.play.core.tasks.Task;

import com.google.android.play.core.review.ReviewInfo;
import com.lorlabex.harbourfreighttools.pagescodes.code1;

import tasks.ReviewTaskListener;

public final class ReviewStartListener implements ReviewTaskListener {
    public final code1 activity;
    // 0 stores the requested review info, any other value reports a finished rating
    public final int mode;

    public ReviewStartListener(code1 code1, int code_mode) {
        this.mode = code_mode;
        this.activity = code1;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.mode) {
            case 0:
                // Only a successful task's result is cast and stored; a failed task leaves
                // reviewInfo unchanged.
                if (task.isSuccessful()) {
                    this.activity.reviewInfo = (ReviewInfo) task.getResult();
                } else {
                    Toast.makeText(this.activity, ("Review Failed To Start"), 0).show();
                }
                break;

            default:
                Toast.makeText(this.activity, ("Rating is Completed"), 0).show();
                break;
        }
    }
}
