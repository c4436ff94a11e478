// Stand-in for androidx core's OnApplyWindowInsetsListener: a view's handler of window insets.
package compat;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    SystemInsets onApplyWindowInsets(View view, SystemInsets insets);
}
