package handlers;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorlabex.harbourfreighttools.Data;

/**
 * Error listener of the feed requests. Kind 14 is the config feed: a failed request sets
 * Data.loadState to 2, so the splash screen stops waiting and shows its network error.
 */
public class ErrorHandler implements Response.ErrorListener {

    public final Context context;
    public final int kind;

    public ErrorHandler(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Every kind logs the failure, but only kind 14 changes shared state; other feeds fail
        // without notifying any screen.
        Log.w("ErrorHandler", "Feed request failed", error);
        if (kind == 14) {
            Data.loadState = 2;
        }
    }
}
