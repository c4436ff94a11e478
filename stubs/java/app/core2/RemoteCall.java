// Stand-in for a Play Core call to the Play Store's review service: it asks for review info for the
// client's package and completes the result source with it, or the error source if the call fails.
package app.core2;

import android.os.Bundle;

import inappreview.InAppReviewClient;
import inappreview.ReviewInfoData;
import playtasks.TaskSource;

public final class RemoteCall implements Runnable {
    private final InAppReviewClient client;
    private final TaskSource errorSource;
    private final TaskSource resultSource;

    // Kind 3 is the review-info request, the only call made through the client.
    public RemoteCall(InAppReviewClient client, TaskSource errorSource, TaskSource resultSource, int kind) {
        this.client = client;
        this.errorSource = errorSource;
        this.resultSource = resultSource;
    }

    @Override
    public void run() {
        Bundle answer;
        try {
            answer = this.client.connector.service.requestInAppReview(this.client.packageName);
        }
        catch(RuntimeException failure) {
            this.errorSource.setException(failure);
            return;
        }

        this.resultSource.setResult(new ReviewInfoData(answer.getParcelable("confirmation_intent"), answer.getBoolean("skip_flow")));
    }
}
