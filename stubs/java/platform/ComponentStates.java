// Stand-in for Play Core's component-state helper: switches a manifest component on unless it
// already is.
package platform;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public final class ComponentStates {

    private ComponentStates() {
    }

    public static void updateComponentState(PackageManager packageManager, ComponentName component) {
        if (packageManager.getComponentEnabledSetting(component) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            packageManager.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
    }
}
