// Stand-in for material SwipeDismissBehavior's SettleRunnable: once the view has settled, tells the
// behavior's listener when the swipe dismissed it.
package com.google.android.material.behavior;

import android.view.View;

public final class SettleRunnable implements Runnable {

    private final SwipeDismissBehavior behavior;
    private final View view;
    private final boolean dismiss;

    public SettleRunnable(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.behavior = behavior;
        this.view = view;
        this.dismiss = dismiss;
    }

    @Override
    public void run() {
        // Unlike material, never continues settling first.
        if (dismiss && behavior.listener != null) {
            behavior.listener.onDismiss(view);
        }
    }
}
