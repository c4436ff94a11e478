// Stand-in for androidx core's ViewCompat.postOnAnimation: runs the action on the next frame.
package viewsupport;

import android.view.View;

public final class ViewAnimations {

    private ViewAnimations() {
    }

    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
