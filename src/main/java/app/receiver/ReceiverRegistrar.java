/*
 * Keeps a shared broadcast receiver registered only while it is needed, which is while the active
 * flag is set or the receivers set is not empty. Subclasses handle delivered intents in onReceive.
 * setActive changes the flag and then brings the registration in line with it.
 */
package app.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import broadcast.SharedReceiver;

import managers.ReceiverManager;

import java.util.HashSet;

public abstract class ReceiverRegistrar {
    public final HashSet receivers;
    public SharedReceiver receiver;
    public final Context context;
    public volatile boolean active;
    public final IntentFilter filter;
    public final ReceiverManager manager;

    public ReceiverRegistrar(ReceiverManager manager, IntentFilter filter, Context context) {
        this.receivers = new HashSet();
        this.receiver = null;
        this.active = false;
        this.manager = manager;
        this.filter = filter;
        Context appContext = context.getApplicationContext();
        // The application context is used when there is one; if getApplicationContext returns
        // null, the given context is kept.
        this.context = appContext != null ? appContext : context;
    }

    public abstract void onReceive(Intent intent);

    /**
     * For example, with active false, an empty set and a receiver registered, the receiver is
     * unregistered and the field cleared. The next time a receiver is needed, a new one is created
     * and registered.
     */
    public final void updateRegistration() {
        if ((this.active || !this.receivers.isEmpty()) && this.receiver == null) {
            this.receiver = new SharedReceiver(this, 8, 0);
            this.context.registerReceiver(this.receiver, this.filter);
        }
        if (!this.active && this.receivers.isEmpty() && this.receiver != null) {
            this.context.unregisterReceiver(this.receiver);
            this.receiver = null;
        }
    }

    public final synchronized void setActive(boolean active) {
        this.active = active;
        this.updateRegistration();
    }
}
