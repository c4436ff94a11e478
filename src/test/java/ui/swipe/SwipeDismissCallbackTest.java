/*
 * Drives SwipeDismissCallback by hand against a 100-wide child laid out at left 10 in a
 * Robolectric activity. It checks which pointer may capture the child, how each swipe direction
 * clamps the horizontal position in both layout directions, how alpha fades with distance, and
 * where a release settles and when the listener reports a dismiss. Each release puts the child
 * back at 10, so every case starts from the same place.
 */
package ui.swipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;

import drag.DragHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwipeDismissCallbackTest {

    private final SwipeDismissBehavior behavior = new SwipeDismissBehavior();
    private final SwipeDismissCallback callback = new SwipeDismissCallback(behavior);
    /**
     * Records each view the behavior's listener reports as dismissed, in order.
     */
    private final List<View> dismissed = new ArrayList<>();
    private View child;

    /** Captures the child (left 10, width 100) with pointer 3, drags it to left, releases it and returns where it settled. */
    private int release(int left, float xvel) {
        callback.onViewCaptured(child, 3);
        // offsetLeftAndRight takes a delta, so subtracting the current left lands the child
        // exactly at left.
        child.offsetLeftAndRight(left - child.getLeft());
        callback.onViewReleased(child, xvel, 0f);
        // Advances the main looper's clock 50 ms so a settle posted by the release runs before the
        // position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        int settled = child.getLeft();
        child.offsetLeftAndRight(10 - settled);
        return settled;
    }

    @Test
    public void capturesClampsFadesAndSettles() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Without this flag the framework resolves every view's layout direction to LTR, and the
        // RTL pass of the loop below would repeat the LTR one.
        activity.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        FrameLayout parent = new FrameLayout(activity);
        child = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(100, 50);
        params.leftMargin = 10;
        parent.addView(child, params);
        activity.setContentView(parent);
        // Runs the pending layout so the child's left is 10 before positions are asserted.
        shadowOf(Looper.getMainLooper()).idle();
        // Wires the behavior through its fields: a drag helper whose captured view is the child,
        // and a listener that records dismissals.
        behavior.viewDragHelper = new DragHelper();
        behavior.viewDragHelper.capturedView = child;
        behavior.listener = dismissed::add;

        // Before any capture pointer 4 is accepted; once pointer 3 holds the child, only pointer 3
        // is.
        assertTrue(callback.tryCaptureView(4, child));
        callback.onViewCaptured(child, 3);
        assertFalse(callback.tryCaptureView(4, child));
        assertTrue(callback.tryCaptureView(3, child));

        // Start to end, end to start and either way, left to right then right to left.
        int[][] ranges = {{10, 110}, {-90, 10}, {-90, 110}};
        for (int rtl = 0; rtl < 2; rtl++) {
            child.setLayoutDirection(rtl == 1 ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
            for (int direction = 0; direction < 3; direction++) {
                behavior.swipeDirection = direction;
                // In RTL, direction ^ rtl swaps the ranges of directions 0 and 1; for example,
                // direction 0 with rtl 1 picks {-90, 10}, while direction 2 allows both sides.
                int[] range = ranges[direction == 2 ? 2 : direction ^ rtl];
                assertEquals(range[0], callback.clampViewPositionHorizontal(child, -500));
                assertEquals(range[1], callback.clampViewPositionHorizontal(child, 500));
            }
        }
        child.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        // With width 100, left 15 is 5 px from 10, below 0.1 of the width, so alpha is 1; -25 is
        // 35 px (0.35), halfway from 0.1 to 0.6, so 0.5; 90 is 80 px (0.8), past 0.6, so 0.
        behavior.alphaStartSwipeDistance = 0.1f;
        behavior.alphaEndSwipeDistance = 0.6f;
        callback.onViewPositionChanged(child, 15, 0);
        assertEquals(1f, child.getAlpha(), 1e-5f);
        callback.onViewPositionChanged(child, -25, 0);
        assertEquals(0.5f, child.getAlpha(), 1e-5f);
        callback.onViewPositionChanged(child, 90, 0);
        assertEquals(0f, child.getAlpha(), 1e-5f);

        behavior.swipeDirection = 0;
        assertEquals(10, release(40, 0f));
        assertEquals(10, release(15, -1000f));
        assertTrue(dismissed.isEmpty());
        // The releases above freed the capture, so another pointer is accepted again.
        assertTrue(callback.tryCaptureView(4, child));
        // A 50 px drag, half the width, settles one width away at 110.
        assertEquals(110, release(60, 0f));
        assertEquals(110, release(15, 1000f));
        behavior.swipeDirection = 2;
        assertEquals(-90, release(15, -1000f));
        // Released where it would settle: no settle starts, and the dismiss is reported at once.
        assertEquals(110, release(110, 0f));
        // One dismiss for each release that ended off the start: the two to 110, the fling to -90
        // and the release at 110.
        assertEquals(List.of(child, child, child, child), dismissed);
    }
}
