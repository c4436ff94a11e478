// Stand-in for AppCompat's Toolbar-side ActionMenuView item-click listener: it knows its toolbar.
package toolbar;

import androidx.appcompat.widget.p_2;

public class ToolbarMenuItemListener implements p_2 {

    public Object toolbar;
}
