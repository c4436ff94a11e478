/*
 * Handles a click for a code18 screen, choosing behavior by the mode fixed at construction. Mode 0
 * opens this app's store listing. Every other mode swaps the code views for the copy-code layout
 * and shows whichever ads the Data flags enable.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorlabex.harbourfreighttools.Data;
import com.lorlabex.harbourfreighttools.pagescodes.code18;

public final class ActionClickListener implements View.OnClickListener {

  public final int mode;
  public final code18 owner;

  public ActionClickListener(code18 sAc, int sId) {
    mode = sId;
    owner = sAc;
  }

  @Override
  public void onClick(View v) {
    switch (mode) {
      case 0: {
        // The running app's own package name builds both the market URI and the web fallback URL.
        final String packageName = owner.getApplicationContext().getPackageName();
        Uri loc = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, loc);
        try {
          owner.startActivity(intent);
        } catch (ActivityNotFoundException anf) {
          owner.startActivity(new Intent(Intent.ACTION_VIEW,
                  Uri.parse("http://play.google.com/store/apps/details?id=".concat(packageName))));
        }
        break;
      }
      default: {
        owner.codeFrontLayout.setVisibility(View.INVISIBLE);
        owner.codeLeftText.setVisibility(View.INVISIBLE);
        owner.copyCodeLayout.setVisibility(View.VISIBLE);
        if (Data.adsEnabled) {
          owner.adMobManager.showAd();
        }

        if (Data.applovinEnabled) {
          // The interstitial is shown only if already loaded; an unready one is skipped with no
          // retry.
          if (owner.interstitialAd.isReady()) {
            owner.interstitialAd.showAd();
          }
        }
        break;
      }
    }
  }
}
