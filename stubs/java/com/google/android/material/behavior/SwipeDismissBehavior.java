// Stand-in for material's SwipeDismissBehavior: the state its drag callback reads and the listener
// told when a swiped view is dismissed.
package com.google.android.material.behavior;

import android.view.View;

import drag.DragHelper;

public class SwipeDismissBehavior {

    public interface OnDismissListener {
        void onDismiss(View view);
    }

    public DragHelper viewDragHelper;
    public OnDismissListener listener;
    // True while the behavior itself asks the parent not to intercept touches.
    public boolean requestingDisallowInterceptTouchEvent;
    // Swipe direction: 0 start to end, 1 end to start, 2 either way.
    public int swipeDirection = 2;
    // Share of the width a slow drag must cover to dismiss, and the shares where fading starts and ends.
    public float dragDismissThreshold = 0.5f;
    public float alphaStartSwipeDistance = 0f;
    public float alphaEndSwipeDistance = 0.5f;

    /** Whether the view may be swiped away. */
    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
