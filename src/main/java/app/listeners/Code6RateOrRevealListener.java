/*
 * Handles a click on the code6 screen according to the variant given at construction. Variant 0
 * opens the app's store listing, and any other variant swaps the code cover for the copy-code
 * panel and offers ads. Views and ad objects are read from the code6 host at click time, so the
 * host's fields must be set before the first click.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorlabex.harbourfreighttools.Data;
import com.lorlabex.harbourfreighttools.pagescodes.code6;

public final class Code6RateOrRevealListener implements View.OnClickListener {
    public final code6 host;
    public final int variant;

    public Code6RateOrRevealListener(code6 host, int variant) {
        this.variant = variant;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        code6 outerInstance = this.host;
        switch (variant) {
            case 0:
                Uri marketUri = Uri.parse("market://details?id=" + outerInstance.getApplicationContext().getPackageName());
                Intent intent = new Intent("android.intent.action.VIEW", marketUri);
                try {
                    outerInstance.startActivity(intent);
                    // Returning here skips the fallback; the catch below runs only when no
                    // activity handles the market-scheme URI.
                    return;
                } catch (ActivityNotFoundException e2) {
                    Uri httpUri = Uri.parse("http://play.google.com/store/apps/details?id=" + outerInstance.getApplicationContext().getPackageName());
                    intent = new Intent("android.intent.action.VIEW", httpUri);
                    outerInstance.startActivity(intent);
                }
                break;
            default:
                // Visibility 4 is View.INVISIBLE and 0 is View.VISIBLE, so the cover and
                // remaining-text views keep their space while the copy panel appears.
                outerInstance.codeFrontLayout.setVisibility(4);
                outerInstance.codeLeftText.setVisibility(4);
                outerInstance.copyCodeLayout.setVisibility(0);
                if (Data.adsEnabled) {
                    outerInstance.adMobManager.showAd();
                }
                // The interstitial needs both the flag and isReady to be true, independently of
                // the AdMob check above.
                if (Data.applovinEnabled) {
                    if (outerInstance.interstitialAd.isReady()) {
                        outerInstance.interstitialAd.showAd();
                    }
                }
                break;
        }
    }
}
