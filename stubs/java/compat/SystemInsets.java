// Stand-in for androidx core's WindowInsetsCompat, on the framework's WindowInsets (whose type masks
// have the same values).
package compat;

import android.graphics.Insets;
import android.view.WindowInsets;

import insets.EdgeInsets;

public final class SystemInsets {

    private final WindowInsets insets;

    public SystemInsets(WindowInsets insets) {
        this.insets = insets;
    }

    public EdgeInsets getInsets(int typeMask) {
        // Needs API 30, unlike WindowInsetsCompat.
        Insets value = insets.getInsets(typeMask);
        return new EdgeInsets(value.left, value.top, value.right, value.bottom);
    }

    public int getSystemWindowInsetBottom() {
        return insets.getSystemWindowInsetBottom();
    }
}
