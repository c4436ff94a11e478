// Stand-in for AppCompat's MenuPresenter.Callback; ConfigHandler implements it and nothing calls a
// member of it.
package androidx.appcompat.widget;

public interface t1_2 {
}
