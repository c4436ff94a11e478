// Stand-in for OneSignal's influence data store, which the outcome trackers share; keeps the
// dependency it is given.
package storage;

import com.onesignal.u3_2;

public final class InfluenceStore {

    public final u3_2 preferences;

    public InfluenceStore(u3_2 preferences) {
        this.preferences = preferences;
    }
}
