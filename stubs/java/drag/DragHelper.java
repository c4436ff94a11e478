// Stand-in for androidx customview's ViewDragHelper, reduced to settling the captured view. No
// animation runs here: settleCapturedViewAt() moves the view to its end position at once.
package drag;

import android.view.View;

public class DragHelper {

    public View capturedView;

    /** Settles the captured view at (left, top); true when it had to move. */
    public boolean settleCapturedViewAt(int left, int top) {
        // ViewDragHelper throws outside onViewReleased; not here.
        int dx = left - capturedView.getLeft();
        int dy = top - capturedView.getTop();
        capturedView.offsetLeftAndRight(dx);
        capturedView.offsetTopAndBottom(dy);
        return dx != 0 || dy != 0;
    }
}
