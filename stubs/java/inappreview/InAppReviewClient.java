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
        this(context.getPackageName(), new ServiceConnector(new PlayStoreReviewService()));
    }

    // A null connector is a device without the Play Store: every request fails.
    public InAppReviewClient(String packageName, ServiceConnector connector) {
        this.packageName = packageName;
        this.connector = connector;
    }
}
