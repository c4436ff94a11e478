// Stand-in for AppCompat's ActionMenuView: a plain LinearLayout holding the item-click listener
// (onMenuItemClickListener) and the menu callback (menuBuilderCallback) that ConfigHandler reads.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class ActionMenuView extends LinearLayout {

    public ActionMenuViewOnMenuItemClickListener onMenuItemClickListener;
    public menu.MenuCallback menuBuilderCallback;

    public ActionMenuView(Context context) {
        super(context);
    }
}
