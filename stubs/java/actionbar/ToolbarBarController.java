// Stand-in for AppCompat's toolbar action bar: the window callback that menu items go to.
package actionbar;

import android.view.Window;

public class ToolbarBarController {

    public Window.Callback windowCallback;
}
