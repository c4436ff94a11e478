// Stand-in for OneSignal's influence constants: the keys of the direct and indirect outcome trackers.
package influence;

public final class InfluenceKeys {

    public static final String DIRECT_TAG = "direct";
    public static final String INDIRECT_TAG = "indirect";

    private InfluenceKeys() {
    }
}
