/*
 * Handles taps on the Home screen's page entries. Each tap shows a LoadingDialog, starts a
 * PageLoadThread whose constructor overload is picked by the index, and posts a DelayedAdRunnable
 * to fire 3000 ms later. The thread and the delayed ad run independently; nothing here waits for
 * the thread before the ad task runs. Every delayed task gets this listener as its target, so it
 * must use an ad index that DelayedAdRunnable casts to PageClickListener.
 */
package home.listeners;

import helpers.NativeAdHelper;
import helpers.PageLoadThread;
import helpers.Code15Tag;
import helpers.Code16Tag;
import helpers.Code17Tag;
import helpers.Code18Tag;
import helpers.Code19Tag;
import helpers.Code20Tag;
import helpers.Code1Tag;
import helpers.Code2Tag;
import helpers.Code3Tag;
import helpers.Code4Tag;
import helpers.Code9Tag;
import helpers.Code10Tag;
import helpers.Code11Tag;
import helpers.Code12Tag;
import helpers.Code13Tag;
import helpers.Code14Tag;

import android.os.Handler;
import android.view.View;

import com.lorlabex.harbourfreighttools.Home;
import com.lorlabex.harbourfreighttools.R;

import dialogs.LoadingDialog;

public final class PageClickListener implements View.OnClickListener {

   /**
    * Fixed per instance by whoever registers the listener; it picks both the PageLoadThread
    * overload and the ad index passed on.
    */
   public final int index;
   /**
    * Read by DelayedAdRunnable through the target it receives, to reach the interstitial and the
    * ad manager.
    */
   public final Home home;

   public PageClickListener(Home home, int index){
      this.index = index;
      this.home = home;
   }

   // The second constructor argument only selects which thread overload runs.
   @Override
   public final void onClick(View view) {
      // Ad index mapping, checked case by case: clicks 0-3 all pass 0, 4-15 pass the index minus 3
      // (10 gives 7), 16-18 pass the index minus 2 (17 gives 15), and the default passes 17. Index
      // 13 is never produced, which matters because DelayedAdRunnable casts 13 to Home, not
      // PageClickListener.
      switch (index){
         case 0:
            // The dialog is created and shown before the thread starts, and this method keeps no
            // reference to it.
            new LoadingDialog(home, R.style.Custom).show();
            new PageLoadThread(this).start();
            // new Handler() binds to the calling thread's Looper; onClick runs on the main thread,
            // so the ad task runs there too, 3000 ms after the tap.
            new Handler().postDelayed(new DelayedAdRunnable(this, 0), 3000);
            break;
         case 1:
            new LoadingDialog(home, R.style.Custom).show();
            new PageLoadThread(this, 0).start();
            new Handler().postDelayed(new DelayedAdRunnable(this, 0), 3000);
            break;
         case 2:
            new LoadingDialog(home, R.style.Custom).show();
            new PageLoadThread(this, (Object) null).start();
            new Handler().postDelayed(new DelayedAdRunnable(this, 0), 3000);
            break;
         case 3:
            new LoadingDialog(home, R.style.Custom).show();
            new PageLoadThread(this, (NativeAdHelper) null).start();
            new Handler().postDelayed(new DelayedAdRunnable(this, 0), 3000);
            break;
         // From here each case names a different tag type for the null argument, choosing a
         // distinct overload, and the ad index rises with the click index.
         case 4:
            new LoadingDialog(home, R.style.Custom).show();
            new PageLoadThread(this, (Code9Tag) null).start();
            new Handler().postDelayed(new DelayedAdRunnable(this, 1), 3000);
            break;
         case 5:
            new LoadingDialog(home, R.style.Custom).show();
            new PageLoadThread(this, (Code10Tag) null).start();
            new Handler().postDelayed(new DelayedAdRunnable(this, 2), 3000);
            break;
         case 6:
            new LoadingDialog(home, R.style.Custom).show();
            new PageLoadThread(this, (Code11Tag) null).start();
            new Handler().postDelayed(new DelayedAdRunnable(this, 3), 3000);
            break;
         case 7:
            new LoadingDialog(home, R.style.Custom).show();
            new PageLoadThread(this, (Code12Tag) null).start();
            new Handler().postDelayed(new DelayedAdRunnable(this, 4), 3000);
            break;
         case 8:
            new LoadingDialog(home, R.style.Custom).show();
            new PageLoadThread(this, (Code13Tag) null).start();
            new Handler().postDelayed(new DelayedAdRunnable(this, 5), 3000);
            break;
         case 9:
            new LoadingDialog(home, R.style.Custom).show();
            new PageLoadThread(this, (Code14Tag) null).start();
            new Handler().postDelayed(new DelayedAdRunnable(this, 6), 3000);
            break;
         case 10:
            new LoadingDialog(home, R.style.Custom).show();
            new PageLoadThread(this, (Code15Tag) null).start();
            new Handler().postDelayed(new DelayedAdRunnable(this, 7), 3000);
            break;
         case 11:
            new LoadingDialog(home, R.style.Custom).show();
            new PageLoadThread(this, (Code16Tag) null).start();
            new Handler().postDelayed(new DelayedAdRunnable(this, 8), 3000);
            break;
         case 12:
            new LoadingDialog(home, R.style.Custom).show();
            new PageLoadThread(this, (Code17Tag) null).start();
            new Handler().postDelayed(new DelayedAdRunnable(this, 9), 3000);
            break;
         case 13:
            new LoadingDialog(home, R.style.Custom).show();
            new PageLoadThread(this, (Code18Tag) null).start();
            new Handler().postDelayed(new DelayedAdRunnable(this, 10), 3000);
            break;
         case 14:
            new LoadingDialog(home, R.style.Custom).show();
            new PageLoadThread(this, (Code19Tag) null).start();
            new Handler().postDelayed(new DelayedAdRunnable(this, 11), 3000);
            break;
         case 15:
            new LoadingDialog(home, R.style.Custom).show();
            new PageLoadThread(this, (Code20Tag) null).start();
            new Handler().postDelayed(new DelayedAdRunnable(this, 12), 3000);
            break;
         case 16:
            new LoadingDialog(home, R.style.Custom).show();
            new PageLoadThread(this, (Code1Tag) null).start();
            new Handler().postDelayed(new DelayedAdRunnable(this, 14), 3000);
            break;
         case 17:
            new LoadingDialog(home, R.style.Custom).show();
            new PageLoadThread(this, (Code2Tag) null).start();
            new Handler().postDelayed(new DelayedAdRunnable(this, 15), 3000);
            break;
         case 18:
            new LoadingDialog(home, R.style.Custom).show();
            new PageLoadThread(this, (Code3Tag) null).start();
            new Handler().postDelayed(new DelayedAdRunnable(this, 16), 3000);
            break;
         // Catches every click index above 18 and any negative one, using the Code4Tag overload
         // and ad index 17.
         default:
            new LoadingDialog(home, R.style.Custom).show();
            new PageLoadThread(this, (Code4Tag) null).start();
            new Handler().postDelayed(new DelayedAdRunnable(this, 17), 3000);
      }
   }
}
