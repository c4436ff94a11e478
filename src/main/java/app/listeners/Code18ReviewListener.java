/*
 * Receives in-app review task results for code18: key 0 keeps the ReviewInfo from a successful
 * request, and any other key shows a toast saying the rating is done.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.lorlabex.harbourfreighttools.pagescodes.code18;
import tasks.ReviewTaskListener;

/** In-app review request result (key 0) and completion for code18. */
public final class Code18ReviewListener implements ReviewTaskListener {

    public final int key;
    public final code18 screen;

    public Code18ReviewListener(code18 screen, int key) {
        this.key = key;
        this.screen = screen;
    }

    @Override
    public void onComplete(Task task) {
        if (key == 0) {
            if (task.isSuccessful()) {
                // On failure screen.reviewInfo is left unchanged and only a short toast is shown.
                screen.reviewInfo = (ReviewInfo) task.getResult();
            } else {
                Toast.makeText(screen, "Review Failed To Start", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(screen, "Rating is Completed", Toast.LENGTH_SHORT).show();
        }
    }
}
