// Stand-in for the constraint tracker's shared broadcast receiver: hands each broadcast to its
// ReceiverRegistrar (the role that kind 8 names).
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.receiver.ReceiverRegistrar;

public final class SharedReceiver extends BroadcastReceiver {

    private final ReceiverRegistrar registrar;

    public SharedReceiver(ReceiverRegistrar registrar, int kind, int flags) {
        this.registrar = registrar;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        registrar.onReceive(intent);
    }
}
