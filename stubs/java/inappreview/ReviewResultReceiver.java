// Stand-in for the Play in-app review library's result receiver: the review dialog's end completes
// the launched flow's task.
package inappreview;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import playtasks.TaskSource;

public final class ReviewResultReceiver extends ResultReceiver {
    private final TaskSource source;

    public ReviewResultReceiver(Handler handler, TaskSource source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        this.source.setResult(null);
    }
}
