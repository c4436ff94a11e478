// Stand-in for the Google Mobile Ads request builder's extras: the per-adapter network extras and
// the test device ids.
package adrequest;

import android.os.Bundle;

import java.util.HashSet;

public class RequestExtras {

    public final Bundle networkExtras = new Bundle();
    public final HashSet<String> testDevices = new HashSet<>();
}
