// Stand-in for the androidx interface that reads a menu item's id and enabled state.
package reader;

public interface ItemInfoReader {

    int getMenuItemId(Object item);

    boolean isItemEnabled(Object item);
}
