/*
 * Reacts to a finished Play review task for the code9 screen. Mode 0, for the review request,
 * stores the ReviewInfo on the activity on success so the review button can launch the flow, or
 * toasts a failure. Any other mode, as used after the flow is launched, toasts that rating
 * finished.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.play.core.tasks.Task;

import com.google.android.play.core.review.ReviewInfo;
import com.lorlabex.harbourfreighttools.pagescodes.code9;

public final class Code9ReviewListener implements tasks.ReviewTaskListener {

    public final int mode;
    public final code9 activity;

    public Code9ReviewListener(code9 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onComplete(Task task) {
        code9 a = activity;
        switch (mode) {
            case 0: {
                if (task.isSuccessful()) {
                    a.reviewInfo = (ReviewInfo) task.getResult();
                } else {
                    Toast.makeText(a, "Review Failed To Start", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                Toast.makeText(a, "Rating is Completed", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
