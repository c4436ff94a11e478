// Stand-in for AppCompat's Toolbar menu-item-click listener type (shrunk name e4_2).
package androidx.appcompat.widget;

public interface e4_2 {
}
