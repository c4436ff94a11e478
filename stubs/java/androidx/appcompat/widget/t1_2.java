// Stand-in for AppCompat's menu-presenter callback interface (shrunk name t1_2); ConfigHandler
// implements it and nothing calls a member of it.
package androidx.appcompat.widget;

public interface t1_2 {
}
