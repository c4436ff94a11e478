// Stand-in for androidx.core's node provider of API 26 and up: a framework provider that forwards
// actions to the compat provider that built it.
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeProvider;

import app.core2.ConfigHandler;

public class NodeProviderApi26 extends AccessibilityNodeProvider {

    public final ConfigHandler compat;

    public NodeProviderApi26(ConfigHandler compat) {
        this.compat = compat;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return compat.performAction(virtualViewId, action, arguments);
    }
}
