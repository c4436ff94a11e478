/*
 * Completion listener for Play in-app review tasks on the code7 screen. Mode 0 only shows a short
 * toast saying rating is done; any other mode expects a task whose result is a ReviewInfo, stores
 * it on the activity on success, or shows a failure toast.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.Task;
import com.lorlabex.harbourfreighttools.pagescodes.code7;
import tasks.ReviewTaskListener;

public final class ReviewCompleteListener implements ReviewTaskListener {

    public final int mode;
    public final code7 activity;

    public ReviewCompleteListener(code7 code7Var, int i) {
        this.mode = i;
        this.activity = code7Var;
    }

    @Override // tasks.ReviewTaskListener
    public final void onComplete(Task task) {
        switch (this.mode) {
            case 0:
                Toast.makeText(this.activity, "Rating is Completed", 0).show();
                break;
            default:
                if (task.isSuccessful()) {
                    // A review flow can only be launched with a ReviewInfo; on failure the field
                    // keeps its previous value.
                    this.activity.reviewInfo = (ReviewInfo) task.getResult();
                } else {
                    Toast.makeText(this.activity, "Review Failed To Start", 0).show();
                }
                break;
        }
    }
}
