// Stand-in for OneSignal's influence data store, which the outcome trackers share; keeps the
// dependency it is given.
package storage;

import com.onesignal.TrackerDependency;

public final class InfluenceStore {

    public final TrackerDependency preferences;

    public InfluenceStore(TrackerDependency preferences) {
        this.preferences = preferences;
    }
}
