// Stand-in for androidx customview's ViewDragHelper.Callback: what a drag helper asks and tells
// about the dragged view. Only capturing must be decided; the rest defaults to no movement.
package drag;

import android.view.View;

public abstract class DragCallback {

    public abstract boolean tryCaptureView(int pointerId, View child);

    public void onViewDragStateChanged(int state) {
    }

    public void onViewPositionChanged(View child, int left, int top) {
    }

    public void onViewCaptured(View capturedChild, int activePointerId) {
    }

    public void onViewReleased(View child, float xvel, float yvel) {
    }

    public int getViewHorizontalDragRange(View child) {
        return 0;
    }

    public int clampViewPositionHorizontal(View child, int left) {
        return 0;
    }

    public int clampViewPositionVertical(View child, int top) {
        return 0;
    }
}
