/*
 * Copies the CrossPromotion object of a Volley JSON response into static Data fields. Each of five
 * apps gets a logo, title, category, rating and link. Fields are written one after another, so a
 * missing or mistyped key stops the copy partway. Fields already written keep their new values,
 * later fields keep their previous ones, and the enable flag, being last, is not touched.
 */
package pages;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.lorlabex.harbourfreighttools.Data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listener of the promo feed (appromo.js): copies the five promoted apps into Data and, last,
 * the cross-promotion switch, so the switch is on only once every card is filled.
 */
public class PromoFeedListener implements Response.Listener<JSONObject> {

    public final Context context;

    public PromoFeedListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onResponse(JSONObject response) {
        try {
            // Throws JSONException when CrossPromotion is absent or not an object; Data is then
            // left entirely unchanged.
            JSONObject promo = response.getJSONObject("CrossPromotion");
            // getString turns a non-string value, such as a number, into its text; a missing key
            // throws JSONException.
            Data.promoLogo1 = promo.getString("Logo1");
            Data.promoTitle1 = promo.getString("Title1");
            Data.promoCategory1 = promo.getString("Category1");
            // The rating is kept as text, so a numeric 4.5 in the feed arrives as "4.5".
            Data.promoRating1 = promo.getString("Rating1");
            Data.promoLink1 = promo.getString("Link1");
            Data.promoLogo2 = promo.getString("Logo2");
            Data.promoTitle2 = promo.getString("Title2");
            Data.promoCategory2 = promo.getString("Category2");
            Data.promoRating2 = promo.getString("Rating2");
            Data.promoLink2 = promo.getString("Link2");
            Data.promoLogo3 = promo.getString("Logo3");
            Data.promoTitle3 = promo.getString("Title3");
            Data.promoCategory3 = promo.getString("Category3");
            Data.promoRating3 = promo.getString("Rating3");
            Data.promoLink3 = promo.getString("Link3");
            Data.promoLogo4 = promo.getString("Logo4");
            Data.promoTitle4 = promo.getString("Title4");
            Data.promoCategory4 = promo.getString("Category4");
            Data.promoRating4 = promo.getString("Rating4");
            Data.promoLink4 = promo.getString("Link4");
            Data.promoLogo5 = promo.getString("Logo5");
            Data.promoTitle5 = promo.getString("Title5");
            Data.promoCategory5 = promo.getString("Category5");
            Data.promoRating5 = promo.getString("Rating5");
            Data.promoLink5 = promo.getString("Link5");
            // getBoolean accepts true or false, or the strings "true" and "false" in any case; any
            // other value throws after every card field has already been replaced.
            Data.crossPromotionEnabled = promo.getBoolean("EnableCrossPromotion");
        } catch (JSONException e) {
            // A malformed promo feed leaves cross-promotion off.
            Log.w("PromoFeedListener", "Promo feed could not be read", e);
        }
    }
}
