// Stand-in for the Play Store's in-app review service. It answers every request as the Play Store
// does on a device whose review quota is used up: review info whose flow is skipped, with no dialog.
package playservice;

import android.os.Bundle;

public final class PlayStoreReviewService {

    public Bundle requestInAppReview(String packageName) {
        Bundle answer = new Bundle();
        answer.putBoolean("skip_flow", true);
        return answer;
    }
}
