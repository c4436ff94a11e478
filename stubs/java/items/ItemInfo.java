// Stand-in for the androidx menu item record read through ItemInfoReader.
package items;

public class ItemInfo {

    public int id;
    public boolean enabled;
}
