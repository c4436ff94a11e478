// Stand-in for OneSignal's channel tracker: one outcome channel (0 direct, 1 indirect) over the
// shared influence store.
package tracking;

import com.onesignal.u3_2;

import storage.InfluenceStore;

public final class ChannelTracker extends Tracker {

    public final InfluenceStore store;
    public final u3_2 first;
    public final u3_2 second;
    public final int channel;

    public ChannelTracker(InfluenceStore store, u3_2 first, u3_2 second, int channel) {
        this.store = store;
        this.first = first;
        this.second = second;
        this.channel = channel;
    }
}
