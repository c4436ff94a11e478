// Stand-in for AppCompat's ActionMenuView.OnMenuItemClickListener (a type only here).
package androidx.appcompat.widget;

public interface ActionMenuViewOnMenuItemClickListener {
}
