// Stand-in for the item type of ReviewOutcomeHandler's two-item role (type only).
package model;

public class Item {
}
