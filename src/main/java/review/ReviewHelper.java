package review;

import android.content.Context;

import app.core.ReviewOutcomeHandler;
import inappreview.InAppReviewClient;

/**
 * The one factory of the in-app review manager that Home and the coupon screens hold.
 */
public final class ReviewHelper {

    /**
     * Each call builds a new client and handler; nothing is cached between calls.
     */
    public static ReviewOutcomeHandler create(Context context) {
        return new ReviewOutcomeHandler(new InAppReviewClient(context));
    }
}
