package promo;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener of the promo feed: the failure is only logged, so cross-promotion stays off and
 * the config feed's loadState is left alone.
 */
public class PromoErrorListener implements Response.ErrorListener {

    public final Context context;

    public PromoErrorListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The error is passed as the throwable so its stack trace is logged; no Data field is
        // touched, so values from an earlier successful response remain.
        Log.w("PromoErrorListener", "Promo feed request failed", error);
    }
}
