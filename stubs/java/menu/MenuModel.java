// Stand-in for AppCompat's MenuBuilder, passed through the menu callbacks.
package menu;

public class MenuModel {
}
