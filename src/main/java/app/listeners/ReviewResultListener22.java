package app.listeners;

import android.widget.Toast;

import androidx.emoji2.text.u_2;

import com.google.android.play.core.review.ReviewInfo;
import com.lorlabex.harbourfreighttools.pagescodes.code12;

/**
 * The modes are the reverse of ReviewResultListener3. Mode 0 reports completion and any other mode
 * stores the requested ReviewInfo.
 */
public final class ReviewResultListener22 implements tasks.ReviewTaskListener {

    public final int mode;
    public final code12 activity;

    public ReviewResultListener22(code12 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onComplete(u_2 task) {
        code12 a = activity;
        switch (mode) {
            case 0: {
                int initialCount = code12.INITIAL_COUNT;
                a.getClass();
                Toast.makeText(a, "Rating is Completed", Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                int initialCount = code12.INITIAL_COUNT;
                a.getClass();
                // On failure reviewInfo keeps its previous value, possibly null.
                if (task.i()) {
                    a.reviewInfo = (ReviewInfo) task.f();
                } else {
                    Toast.makeText(a, "Review Failed To Start", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
