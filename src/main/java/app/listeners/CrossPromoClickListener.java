/*
 * Click handler for a cross-promotion screen: variant picks one of five promotion links held in
 * Data and opens it with an ACTION_VIEW intent, leaving the choice of app to Android.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorlabex.harbourfreighttools.Data;
import com.lorlabex.harbourfreighttools.pagescodes.crosspromotion;

public final class CrossPromoClickListener implements View.OnClickListener {
    public final crosspromotion host;
    /**
     * 0 to 3 map to promoLink1 to promoLink4; every other value, including negatives, opens
     * promoLink5.
     */
    public final int variant;

    public CrossPromoClickListener(crosspromotion host, int variant) {
        this.variant = variant;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        crosspromotion outerInstance = this.host;
        switch (variant) {
            case 0:
                // The link is read from Data at click time, so an updated value is used without
                // recreating the listener.
                Uri firstPromoUri = Uri.parse(Data.promoLink1);
                // The action string is Intent.ACTION_VIEW, and one intent variable is reused by
                // all branches.
                Intent intent = new Intent("android.intent.action.VIEW", firstPromoUri);
                outerInstance.startActivity(intent);
                break;
            case 1:
                Uri secondPromoUri = Uri.parse(Data.promoLink2);
                intent = new Intent("android.intent.action.VIEW", secondPromoUri);
                outerInstance.startActivity(intent);
                break;
            case 2:
                Uri thirdPromoUri = Uri.parse(Data.promoLink3);
                intent = new Intent("android.intent.action.VIEW", thirdPromoUri);
                outerInstance.startActivity(intent);
                break;
            case 3:
                Uri fourthPromoUri = Uri.parse(Data.promoLink4);
                intent = new Intent("android.intent.action.VIEW", fourthPromoUri);
                outerInstance.startActivity(intent);
                break;
            // For example, a listener made with variant 7 falls through to here and opens
            // promoLink5.
            default:
                Uri fifthPromoUri = Uri.parse(Data.promoLink5);
                intent = new Intent("android.intent.action.VIEW", fifthPromoUri);
                outerInstance.startActivity(intent);
                break;
        }
    }
}
