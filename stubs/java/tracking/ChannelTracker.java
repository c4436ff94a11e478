// Stand-in for OneSignal's channel tracker: one outcome channel (0 direct, 1 indirect) over the
// shared influence store.
package tracking;

import com.onesignal.TrackerDependency;

import storage.InfluenceStore;

public final class ChannelTracker extends Tracker {

    public final InfluenceStore store;
    public final TrackerDependency first;
    public final TrackerDependency second;
    public final int channel;

    public ChannelTracker(InfluenceStore store, TrackerDependency first, TrackerDependency second, int channel) {
        this.store = store;
        this.first = first;
        this.second = second;
        this.channel = channel;
    }
}
