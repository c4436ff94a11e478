/*
 * Completion handler for Play review tasks on a code13 screen: one variant only confirms
 * completion, the other keeps the obtained ReviewInfo on the host for a later review flow.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.lorlabex.harbourfreighttools.pagescodes.code13;
import tasks.ReviewTaskListener;

public final class Code13ReviewListener implements ReviewTaskListener {
    public final code13 host;
    public final int variant;

    public Code13ReviewListener(code13 host, int variant) {
        this.variant = variant;
        this.host = host;
    }

    @Override
    public final void onComplete(Task result) {
        int variant = this.variant;
        code13 outerInstance = this.host;
        Task reviewTaskResult = result;
        switch (variant) {
            case 0:
                // Shown whatever the task's outcome, since isSuccessful is not checked in this
                // branch.
                Toast.makeText(outerInstance, "Rating is Completed", Toast.LENGTH_SHORT).show();
                break;
            default:
                // On failure host.reviewInfo keeps its previous value, which may be null.
                if (reviewTaskResult.isSuccessful()) {
                    outerInstance.reviewInfo = (ReviewInfo) reviewTaskResult.getResult();
                } else {
                    Toast.makeText(outerInstance, "Review Failed To Start", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
