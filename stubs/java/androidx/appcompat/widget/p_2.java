// Stand-in for AppCompat's ActionMenuView item-click listener type (shrunk name p_2).
package androidx.appcompat.widget;

public interface p_2 {
}
