// Stand-in for the Play Core connection to the Play Store's review service. The service runs in the
// app's process here; each call runs on the main thread once the request has returned, as the
// service's answer would arrive.
package playservice;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;

import app.core.ReviewOutcomeHandler;
import app.core2.RemoteCall;
import playtasks.TaskSource;

public final class ServiceConnector {
    public final Object lock = new Object();
    // Sources whose calls are running; a source leaves when its task completes.
    public final HashSet<TaskSource> pendingSources = new HashSet<>();
    public final PlayStoreReviewService service;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ServiceConnector(PlayStoreReviewService service) {
        this.service = service;
    }

    public void runTask(RemoteCall call, TaskSource source) {
        synchronized(this.lock) {
            this.pendingSources.add(source);
        }

        source.task.addOnCompleteListener(new ReviewOutcomeHandler(this, 5, source));
        this.handler.post(call);
    }
}
