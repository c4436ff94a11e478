/*
 * Handles completion of a review task for code3. Kind 0 means a finished review flow, which is the
 * value the button listener passes. Any other kind means a review request: its ReviewInfo is kept
 * on the activity, or its failure is toasted. The mapping is the reverse of Code2ReviewListener's.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.lorlabex.harbourfreighttools.pagescodes.code3;
import tasks.ReviewTaskListener;

public final class Code3ReviewListener implements ReviewTaskListener {

    public final int kind;
    public final code3 activity;

    public Code3ReviewListener(code3 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onComplete(Task task) {
        int i =  code3.DEFAULT_VALUE;
        switch (kind) {
            case 0:
                Toast.makeText(activity, "Rating is Completed", Toast.LENGTH_SHORT).show();
                return;
            default:
                if (task.isSuccessful()) {
                    activity.reviewInfo = (ReviewInfo) task.getResult();
                } else {
                    Toast.makeText(activity, "Review Failed To Start", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
}
