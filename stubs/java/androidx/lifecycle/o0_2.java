// Stand-in for material SwipeDismissBehavior's SettleRunnable: once the view has settled, tells the
// behavior's listener when the swipe dismissed it.
package androidx.lifecycle;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class o0_2 implements Runnable {

    private final SwipeDismissBehavior behavior;
    private final View view;
    private final boolean dismiss;

    public o0_2(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.behavior = behavior;
        this.view = view;
        this.dismiss = dismiss;
    }

    @Override
    public void run() {
        if (dismiss && behavior.b != null) {
            behavior.b.onDismiss(view);
        }
    }
}
