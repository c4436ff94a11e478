// Stand-in for material's view utilities: whether a view is laid out right to left.
package app.core;

import android.view.View;

public final class LayoutHelper {

    private LayoutHelper() {
    }

    public static boolean isRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
