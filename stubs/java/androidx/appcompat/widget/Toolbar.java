// Stand-in for AppCompat's Toolbar, built on the framework's Toolbar; menuHostHelper holds the menu
// providers and onMenuItemClickListener is the menu-item-click listener, the two fields ConfigHandler
// reads.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.MenuHostHelper;

public class Toolbar extends android.widget.Toolbar {

    public final MenuHostHelper menuHostHelper = new MenuHostHelper();
    public ToolbarOnMenuItemClickListener onMenuItemClickListener;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
