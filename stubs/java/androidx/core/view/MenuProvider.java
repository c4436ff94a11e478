// Stand-in for androidx.core's MenuProvider: a menu provider registered with a toolbar's menu host,
// asked first when one of the toolbar's menu items is clicked.
package androidx.core.view;

import android.view.MenuItem;

public interface MenuProvider {

    boolean onMenuItemSelected(MenuItem menuItem);
}
