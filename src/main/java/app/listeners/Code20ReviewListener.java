/*
 * Completion listener for review tasks of a code20 screen; the constructor int picks how a
 * finished task is handled.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.play.core.tasks.Task;

import com.google.android.play.core.review.ReviewInfo;
import com.lorlabex.harbourfreighttools.pagescodes.code20;

import tasks.ReviewTaskListener;

public final class Code20ReviewListener implements ReviewTaskListener {
    public final int type;
    public final code20 activity;

    public Code20ReviewListener(code20 activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task result) {
        int i = this.type;
        code20 myActivity = this.activity;
        switch (i) {
            case 0: {
                // Type 0 shows a toast with duration 0, the short length, whether or not the task
                // succeeded.
                Toast.makeText(myActivity, "Rating is Completed", 0)
                        .show();
                return;
            }
            default: {
                // Any other type keeps the ReviewInfo result on the activity when the request
                // succeeded. Otherwise it shows a toast and leaves reviewInfo as it was.
                if (result.isSuccessful()) {
                    myActivity.reviewInfo = (ReviewInfo) result.getResult();
                } else {
                    Toast.makeText(myActivity, "Review Failed To Start", 0).show();
                }
                return;
            }
        }
    }
}
