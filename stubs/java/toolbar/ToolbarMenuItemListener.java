// Stand-in for AppCompat's Toolbar-side ActionMenuView item-click listener: it knows its toolbar.
package toolbar;

import androidx.appcompat.widget.ActionMenuViewOnMenuItemClickListener;

public class ToolbarMenuItemListener implements ActionMenuViewOnMenuItemClickListener {

    public Object toolbar;
}
