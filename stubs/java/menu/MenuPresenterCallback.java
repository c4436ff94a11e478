// Stand-in for AppCompat's MenuPresenter.Callback; ConfigHandler implements it and nothing calls a
// member of it.
package menu;

public interface MenuPresenterCallback {
}
