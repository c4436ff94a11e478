// Stand-in for androidx core's ViewCompat.getLayoutDirection: the framework's own value (1 = RTL).
package viewsupport;

import android.view.View;

public final class LayoutDirections {

    private LayoutDirections() {
    }

    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
