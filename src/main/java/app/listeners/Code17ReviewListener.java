/*
 * Reacts to Play review tasks for a code17 page, and the constructor's action tells which task it
 * is attached to. Action 0 handles the request for review info and keeps a successful result on
 * the page, where Code17ButtonListener reads it before launching the review flow. Any other action
 * follows the launched flow.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.lorlabex.harbourfreighttools.pagescodes.code17;

public final class Code17ReviewListener implements tasks.ReviewTaskListener {
    public final int action;
    public final code17 owner;

    public Code17ReviewListener(code17 owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onComplete(Task task) {
        int action = this.action;
        code17 page = this.owner;

        switch (action) {
            case 0: {
                if (task.isSuccessful()) {
                    ReviewInfo info = (ReviewInfo) task.getResult();
                    page.reviewInfo = info;
                } else {
                    Toast.makeText(
                            page,
                            "Review Failed To Start",
                            Toast.LENGTH_SHORT
                    ).show();
                }
                break;
            }

            // The task outcome is not checked here, so this toast shows even when the flow failed.
            default: {
                Toast toast = Toast.makeText(
                        page,
                        "Rating is Completed",
                        Toast.LENGTH_SHORT
                );
                toast.show();
                break;
            }
        }
    }
}
