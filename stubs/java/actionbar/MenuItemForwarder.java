// Stand-in for AppCompat's action-bar menu-item forwarder: it knows the bar controller that owns it.
package actionbar;

import androidx.appcompat.widget.ToolbarOnMenuItemClickListener;

public class MenuItemForwarder implements ToolbarOnMenuItemClickListener {

    public Object owner;
}
