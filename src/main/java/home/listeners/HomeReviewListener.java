/*
 * Handles a finished review task for Home. Kind 0 confirms a completed rating with a toast. Any
 * other kind stores the ReviewInfo when the task succeeded and shows a failure toast when it did
 * not.
 */
package home.listeners;

import android.widget.Toast;

import com.google.android.play.core.tasks.Task;

import com.google.android.play.core.review.ReviewInfo;
import com.lorlabex.harbourfreighttools.Home;

import tasks.ReviewTaskListener;

public final class HomeReviewListener implements ReviewTaskListener {

   public final int kind;
   public final Home home;

   public HomeReviewListener(Home home, int kind){
      this.kind = kind;
      this.home = home;
   }

   @Override
   public final void onComplete(Task task) {
      switch (kind){
         case 0:
            Toast.makeText(home, "Rating is Completed", Toast.LENGTH_SHORT).show();
            break;
         default:
            // The result is read only after isSuccessful, because a failed task carries an
            // exception and no ReviewInfo.
            if (task.isSuccessful()) {
               home.reviewInfo = (ReviewInfo) task.getResult();
            } else {
               Toast.makeText(home, "Review Failed To Start", Toast.LENGTH_SHORT).show();
            }
      }

   }
}
