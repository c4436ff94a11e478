// Stand-in for androidx.core's node provider below API 26: a framework provider that forwards
// actions to the compat provider that built it.
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeProvider;

import app.core2.ConfigHandler;

public class NodeProviderLegacy extends AccessibilityNodeProvider {

    public final ConfigHandler compat;

    public NodeProviderLegacy(ConfigHandler compat) {
        this.compat = compat;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return compat.performAction(virtualViewId, action, arguments);
    }
}
