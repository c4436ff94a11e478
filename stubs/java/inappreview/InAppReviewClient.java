// Stand-in for the Play in-app review library's client: the app's package name and the connection
// to the Play Store's review service.
package inappreview;

import android.content.Context;

import logging.PlayLogger;
import playservice.PlayStoreReviewService;
import playservice.ServiceConnector;

public final class InAppReviewClient {
    public static final PlayLogger LOG = new PlayLogger("ReviewService");
    public final String packageName;
    public final ServiceConnector connector;

    public InAppReviewClient(Context context) {
        this.packageName = context.getPackageName();
        this.connector = new ServiceConnector(new PlayStoreReviewService());
    }
}
