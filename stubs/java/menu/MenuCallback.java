// Stand-in for AppCompat's MenuBuilder.Callback.
package menu;

import android.view.MenuItem;

public interface MenuCallback {

    boolean onMenuItemClick(MenuModel model, MenuItem menuItem);

    void onMenuChanged(MenuModel model);
}
