// Stand-in for AppCompat's Toolbar.OnMenuItemClickListener (a type only here).
package androidx.appcompat.widget;

public interface ToolbarOnMenuItemClickListener {
}
