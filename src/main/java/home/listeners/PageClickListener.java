package home.listeners;

import helpers.NativeAdHelper;
import helpers.PageLoadThread;
import helpers.PageTag10;
import helpers.PageTag11;
import helpers.PageTag12;
import helpers.PageTag13;
import helpers.PageTag14;
import helpers.PageTag15;
import helpers.PageTag16;
import helpers.PageTag17;
import helpers.PageTag18;
import helpers.PageTag19;
import helpers.PageTag4;
import helpers.PageTag5;
import helpers.PageTag6;
import helpers.PageTag7;
import helpers.PageTag8;
import helpers.PageTag9;

import android.os.Handler;
import android.view.View;

import com.lorlabex.harbourfreighttools.Home;
import com.lorlabex.harbourfreighttools.R;

import dialogs.LoadingDialog;

/**
 * Opens one of the pages, chosen by index, behind a loading dialog, and shows ads after a fixed
 * three second delay.
 */
public final class PageClickListener implements View.OnClickListener {

   public final int index;
   public final Home home;

   public PageClickListener(Home home, int index){
      this.index = index;
      this.home = home;
   }

   // The second constructor argument only selects which thread overload runs.
   @Override
   public final void onClick(View view) {
      // Each index picks a distinct PageLoadThread overload through the static type of its null
      // argument, so changing a cast changes which page loads.
      switch (index){
         case 0:
            // The dialog is shown before the thread starts so the user cannot click again while
            // the page loads.
            new LoadingDialog(home, R.style.Custom).show();
            new PageLoadThread(this).start();
            // The delayed runnable runs on the looper of the thread that built this Handler, here
            // the main thread of the click.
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
            // From index 3 the runnable index is the click index minus 3, so click 3 maps to
            // runnable 0.
            new Handler().postDelayed(new DelayedAdRunnable(this, 0), 3000);
            break;
         case 4:
            new LoadingDialog(home, R.style.Custom).show();
            new PageLoadThread(this, (PageTag4) null).start();
            new Handler().postDelayed(new DelayedAdRunnable(this, 1), 3000);
            break;
         case 5:
            new LoadingDialog(home, R.style.Custom).show();
            new PageLoadThread(this, (PageTag5) null).start();
            new Handler().postDelayed(new DelayedAdRunnable(this, 2), 3000);
            break;
         case 6:
            new LoadingDialog(home, R.style.Custom).show();
            new PageLoadThread(this, (PageTag6) null).start();
            new Handler().postDelayed(new DelayedAdRunnable(this, 3), 3000);
            break;
         case 7:
            new LoadingDialog(home, R.style.Custom).show();
            new PageLoadThread(this, (PageTag7) null).start();
            new Handler().postDelayed(new DelayedAdRunnable(this, 4), 3000);
            break;
         case 8:
            new LoadingDialog(home, R.style.Custom).show();
            new PageLoadThread(this, (PageTag8) null).start();
            new Handler().postDelayed(new DelayedAdRunnable(this, 5), 3000);
            break;
         case 9:
            new LoadingDialog(home, R.style.Custom).show();
            new PageLoadThread(this, (PageTag9) null).start();
            new Handler().postDelayed(new DelayedAdRunnable(this, 6), 3000);
            break;
         case 10:
            new LoadingDialog(home, R.style.Custom).show();
            new PageLoadThread(this, (PageTag10) null).start();
            new Handler().postDelayed(new DelayedAdRunnable(this, 7), 3000);
            break;
         case 11:
            new LoadingDialog(home, R.style.Custom).show();
            new PageLoadThread(this, (PageTag11) null).start();
            new Handler().postDelayed(new DelayedAdRunnable(this, 8), 3000);
            break;
         case 12:
            new LoadingDialog(home, R.style.Custom).show();
            new PageLoadThread(this, (PageTag12) null).start();
            new Handler().postDelayed(new DelayedAdRunnable(this, 9), 3000);
            break;
         case 13:
            new LoadingDialog(home, R.style.Custom).show();
            new PageLoadThread(this, (PageTag13) null).start();
            new Handler().postDelayed(new DelayedAdRunnable(this, 10), 3000);
            break;
         case 14:
            new LoadingDialog(home, R.style.Custom).show();
            new PageLoadThread(this, (PageTag14) null).start();
            new Handler().postDelayed(new DelayedAdRunnable(this, 11), 3000);
            break;
         case 15:
            new LoadingDialog(home, R.style.Custom).show();
            new PageLoadThread(this, (PageTag15) null).start();
            new Handler().postDelayed(new DelayedAdRunnable(this, 12), 3000);
            break;
         // Runnable index 13 is skipped because that branch casts its target to Home, not to this
         // listener; click 16 therefore maps to runnable 14.
         case 16:
            new LoadingDialog(home, R.style.Custom).show();
            new PageLoadThread(this, (PageTag16) null).start();
            new Handler().postDelayed(new DelayedAdRunnable(this, 14), 3000);
            break;
         case 17:
            new LoadingDialog(home, R.style.Custom).show();
            new PageLoadThread(this, (PageTag17) null).start();
            new Handler().postDelayed(new DelayedAdRunnable(this, 15), 3000);
            break;
         case 18:
            new LoadingDialog(home, R.style.Custom).show();
            new PageLoadThread(this, (PageTag18) null).start();
            new Handler().postDelayed(new DelayedAdRunnable(this, 16), 3000);
            break;
         // Any index above 18 falls here and loads the same page as a nineteenth entry, with
         // runnable 17.
         default:
            new LoadingDialog(home, R.style.Custom).show();
            new PageLoadThread(this, (PageTag19) null).start();
            new Handler().postDelayed(new DelayedAdRunnable(this, 17), 3000);
      }
   }
}
