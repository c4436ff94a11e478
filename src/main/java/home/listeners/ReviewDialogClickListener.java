/*
 * Reacts to a dialog button on Home: index 0 launches the in-app review flow when review info is
 * available, reporting completion to a HomeReviewListener, and any other index closes the screen
 * through ActivityHelper.
 */
package home.listeners;

import android.content.DialogInterface;

import com.google.android.play.core.review.ReviewInfo;
import com.lorlabex.harbourfreighttools.Home;

import compat.ActivityHelper;
import compat.ContextHelper;

public final class ReviewDialogClickListener implements DialogInterface.OnClickListener {

   public final int index;
   public final Home home;

   public ReviewDialogClickListener(Home home, int index){
      this.index = index;
      this.home = home;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (index){
         case 0:
            ReviewInfo info = home.reviewInfo;
            // With no review info the click does nothing.
            if (info != null) {
               home.reviewManager.launchReviewFlow(home, info).addOnCompleteListener(new HomeReviewListener(home, 0));
            }
            break;
         default:
            Object lock = ContextHelper.lock;
            ActivityHelper.close(home);

      }
   }
}
