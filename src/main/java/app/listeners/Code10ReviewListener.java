/*
 * Receives the completion of a Play review task for the code10 screen. Kind 0 reports the end of
 * the review flow. Any other kind handles the request for review info and caches the result on the
 * activity for a later launch.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.lorlabex.harbourfreighttools.pagescodes.code10;
import tasks.ReviewTaskListener;

public final class Code10ReviewListener implements ReviewTaskListener {
    public final int kind;
    public final code10 activity;

    public Code10ReviewListener(code10 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // tasks.ReviewTaskListener
    public final void onComplete(Task task) {
        code10 activity = this.activity;
        String failedMessage = "Review Failed To Start";
        // 0 is the value of Toast.LENGTH_SHORT.
        int duration = 0;
        switch(this.kind) {
            // This toast shows whenever the flow completes, whether or not the task succeeded.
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
