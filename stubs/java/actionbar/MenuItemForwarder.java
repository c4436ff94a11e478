// Stand-in for AppCompat's action-bar menu-item forwarder: it knows the bar controller that owns it.
package actionbar;

import androidx.appcompat.widget.e4_2;

public class MenuItemForwarder implements e4_2 {

    public Object owner;
}
