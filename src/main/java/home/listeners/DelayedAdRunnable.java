/*
 * Runs, as a deferred task, one of two ad actions chosen by the index given at construction. For
 * the page-click indices it shows whichever interstitial is enabled and ready, reaching the Home
 * screen through a PageClickListener. For the remaining indices it only starts loading an
 * interstitial on the target itself. The target is held as a plain Object and cast inside run, so
 * the index and the target's runtime type must agree; a mismatch fails with a ClassCastException
 * when the task runs, not when it is built. PageClickListener posts these tasks with a 3000 ms
 * delay and passes itself as the target.
 */
package home.listeners;

import com.lorlabex.harbourfreighttools.Data;
import com.lorlabex.harbourfreighttools.Home;
import com.lorlabex.harbourfreighttools.pagescodes.code1;
import com.lorlabex.harbourfreighttools.pagescodes.code10;
import com.lorlabex.harbourfreighttools.pagescodes.code11;
import com.lorlabex.harbourfreighttools.pagescodes.code12;
import com.lorlabex.harbourfreighttools.pagescodes.code13;
import com.lorlabex.harbourfreighttools.pagescodes.code14;
import com.lorlabex.harbourfreighttools.pagescodes.code15;
import com.lorlabex.harbourfreighttools.pagescodes.code16;
import com.lorlabex.harbourfreighttools.pagescodes.code17;
import com.lorlabex.harbourfreighttools.pagescodes.code18;
import com.lorlabex.harbourfreighttools.pagescodes.code19;
import com.lorlabex.harbourfreighttools.pagescodes.code2;

public final class DelayedAdRunnable implements Runnable {

   /**
    * Selects the branch in run: 0-12 and 14-17 expect a PageClickListener target, 13 a Home, 18-28
    * one of code1 and code10 to code19, and any other value, negative included, falls to the code2
    * branch.
    */
   public final int index;
   /**
    * Held untyped and cast by each branch to the type its index requires, so passing a target of
    * another type compiles but throws only when run executes.
    */
   public final Object target;

   public DelayedAdRunnable(Object target, int index) {
      this.index = index;
      this.target = target;
   }

   @Override
   public final void run() {
      // This local receives Data.adsEnabled, not Data.applovinEnabled; the two flags gate
      // different ad paths.
      boolean applovinEnabled;
      switch (index){
         // Two independent checks. The AppLovin interstitial shows only when Data.applovinEnabled
         // is true and isReady reports a loaded ad. Then the second ad manager shows when both
         // Data.adsEnabled and Data.homeInterstitialEnabled are true. Neither check depends on the
         // other, so with all three flags on and an ad ready, both showAd calls run in the same
         // pass.
         case 0:
            // isReady guards showAd, so an unloaded interstitial is skipped without error; because
            // && short-circuits, isReady is not queried at all when the flag is off.
            if (Data.applovinEnabled && ((PageClickListener) target).home.interstitialAd.isReady()) {
               ((PageClickListener) target).home.interstitialAd.showAd();
            }
            applovinEnabled = Data.adsEnabled;
            if (applovinEnabled && Data.homeInterstitialEnabled) {
               ((PageClickListener) target).home.adMobManager.showAd();
            }
            break;
         // Same body as case 0; PageClickListener maps its click indices 4 to 15 onto indices 1 to
         // 12 here.
         case 1:
            if (Data.applovinEnabled && ((PageClickListener) target).home.interstitialAd.isReady()) {
               ((PageClickListener) target).home.interstitialAd.showAd();
            }
            applovinEnabled = Data.adsEnabled;
            if (applovinEnabled && Data.homeInterstitialEnabled) {
               ((PageClickListener) target).home.adMobManager.showAd();
            }
            break;
         case 2:
            if (Data.applovinEnabled && ((PageClickListener) target).home.interstitialAd.isReady()) {
               ((PageClickListener) target).home.interstitialAd.showAd();
            }
            applovinEnabled = Data.adsEnabled;
            if (applovinEnabled && Data.homeInterstitialEnabled) {
               ((PageClickListener) target).home.adMobManager.showAd();
            }
            break;
         case 3:
            if (Data.applovinEnabled && ((PageClickListener) target).home.interstitialAd.isReady()) {
               ((PageClickListener) target).home.interstitialAd.showAd();
            }
            applovinEnabled = Data.adsEnabled;
            if (applovinEnabled && Data.homeInterstitialEnabled) {
               ((PageClickListener) target).home.adMobManager.showAd();
            }
            break;
         case 4:
            if (Data.applovinEnabled && ((PageClickListener) target).home.interstitialAd.isReady()) {
               ((PageClickListener) target).home.interstitialAd.showAd();
            }
            applovinEnabled = Data.adsEnabled;
            if (applovinEnabled && Data.homeInterstitialEnabled) {
               ((PageClickListener) target).home.adMobManager.showAd();
            }
            break;
         case 5:
            if (Data.applovinEnabled && ((PageClickListener) target).home.interstitialAd.isReady()) {
               ((PageClickListener) target).home.interstitialAd.showAd();
            }
            applovinEnabled = Data.adsEnabled;
            if (applovinEnabled && Data.homeInterstitialEnabled) {
               ((PageClickListener) target).home.adMobManager.showAd();
            }
            break;
         case 6:
            if (Data.applovinEnabled && ((PageClickListener) target).home.interstitialAd.isReady()) {
               ((PageClickListener) target).home.interstitialAd.showAd();
            }
            applovinEnabled = Data.adsEnabled;
            if (applovinEnabled && Data.homeInterstitialEnabled) {
               ((PageClickListener) target).home.adMobManager.showAd();
            }
            break;
         case 7:
            if (Data.applovinEnabled && ((PageClickListener) target).home.interstitialAd.isReady()) {
               ((PageClickListener) target).home.interstitialAd.showAd();
            }
            applovinEnabled = Data.adsEnabled;
            if (applovinEnabled && Data.homeInterstitialEnabled) {
               ((PageClickListener) target).home.adMobManager.showAd();
            }
            break;
         case 8:
            if (Data.applovinEnabled && ((PageClickListener) target).home.interstitialAd.isReady()) {
               ((PageClickListener) target).home.interstitialAd.showAd();
            }
            applovinEnabled = Data.adsEnabled;
            if (applovinEnabled && Data.homeInterstitialEnabled) {
               ((PageClickListener) target).home.adMobManager.showAd();
            }
            break;
         case 9:
            if (Data.applovinEnabled && ((PageClickListener) target).home.interstitialAd.isReady()) {
               ((PageClickListener) target).home.interstitialAd.showAd();
            }
            applovinEnabled = Data.adsEnabled;
            if (applovinEnabled && Data.homeInterstitialEnabled) {
               ((PageClickListener) target).home.adMobManager.showAd();
            }
            break;
         case 10:
            if (Data.applovinEnabled && ((PageClickListener) target).home.interstitialAd.isReady()) {
               ((PageClickListener) target).home.interstitialAd.showAd();
            }
            applovinEnabled = Data.adsEnabled;
            if (applovinEnabled && Data.homeInterstitialEnabled) {
               ((PageClickListener) target).home.adMobManager.showAd();
            }
            break;
         case 11:
            if (Data.applovinEnabled && ((PageClickListener) target).home.interstitialAd.isReady()) {
               ((PageClickListener) target).home.interstitialAd.showAd();
            }
            applovinEnabled = Data.adsEnabled;
            if (applovinEnabled && Data.homeInterstitialEnabled) {
               ((PageClickListener) target).home.adMobManager.showAd();
            }
            break;
         case 12:
            if (Data.applovinEnabled && ((PageClickListener) target).home.interstitialAd.isReady()) {
               ((PageClickListener) target).home.interstitialAd.showAd();
            }
            applovinEnabled = Data.adsEnabled;
            if (applovinEnabled && Data.homeInterstitialEnabled) {
               ((PageClickListener) target).home.adMobManager.showAd();
            }
            break;
         // Index 13 is the one low value that expects a Home target rather than a
         // PageClickListener. It only requests a load and shows nothing, and PageClickListener
         // never posts this index.
         case 13:
            ((Home) target).interstitialAd.loadAd();
            break;
         case 14:
            // Cases 14 to 17 repeat the show logic of case 0; PageClickListener schedules them for
            // click indices 16 to 18 and for its default branch.
            if (Data.applovinEnabled && ((PageClickListener) target).home.interstitialAd.isReady()) {
               ((PageClickListener) target).home.interstitialAd.showAd();
            }
            applovinEnabled = Data.adsEnabled;
            if (applovinEnabled && Data.homeInterstitialEnabled) {
               ((PageClickListener) target).home.adMobManager.showAd();
            }
            break;
         case 15:
            if (Data.applovinEnabled && ((PageClickListener) target).home.interstitialAd.isReady()) {
               ((PageClickListener) target).home.interstitialAd.showAd();
            }
            applovinEnabled = Data.adsEnabled;
            if (applovinEnabled && Data.homeInterstitialEnabled) {
               ((PageClickListener) target).home.adMobManager.showAd();
            }
            break;
         case 16:
            if (Data.applovinEnabled && ((PageClickListener) target).home.interstitialAd.isReady()) {
               ((PageClickListener) target).home.interstitialAd.showAd();
            }
            applovinEnabled = Data.adsEnabled;
            if (applovinEnabled && Data.homeInterstitialEnabled) {
               ((PageClickListener) target).home.adMobManager.showAd();
            }
            break;
         case 17:
            if (Data.applovinEnabled && ((PageClickListener) target).home.interstitialAd.isReady()) {
               ((PageClickListener) target).home.interstitialAd.showAd();
            }
            applovinEnabled = Data.adsEnabled;
            if (applovinEnabled && Data.homeInterstitialEnabled) {
               ((PageClickListener) target).home.adMobManager.showAd();
            }
            break;
         // From here each index pairs with one concrete target class and only calls loadAd on that
         // object's interstitialAd. For example, 18 pairs with code1 and 19 with code10. The
         // pairing follows the lexical order of the names (code1, code10 to code19, then code2),
         // not numeric order.
         case 18:
            ((code1) target).interstitialAd.loadAd();
            break;
         case 19:
            ((code10) target).interstitialAd.loadAd();
            break;
         case 20:
            ((code11) target).interstitialAd.loadAd();
            break;
         case 21:
            ((code12) target).interstitialAd.loadAd();
            break;
         case 22:
            ((code13) target).interstitialAd.loadAd();
            break;
         case 23:
            ((code14) target).interstitialAd.loadAd();
            break;
         case 24:
            ((code15) target).interstitialAd.loadAd();
            break;
         case 25:
            ((code16) target).interstitialAd.loadAd();
            break;
         case 26:
            ((code17) target).interstitialAd.loadAd();
            break;
         case 27:
            ((code18) target).interstitialAd.loadAd();
            break;
         case 28:
            ((code19) target).interstitialAd.loadAd();
            break;
         // Catches every index not listed, including negative values and anything above 28, and
         // treats the target as code2; any other target type throws ClassCastException here.
         default:
            ((code2) target).interstitialAd.loadAd();
      }
   }
}
