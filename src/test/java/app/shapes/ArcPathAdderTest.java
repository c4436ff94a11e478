/*
 * Checks that ArcPathAdder adds a quarter arc whose radius is the product of its two arguments,
 * here 2 × 4 = 8. The arc starts at 180°, sweeps 90°, ends at (8, 0) and lies in the 8 by 8 square
 * at the origin.
 */
package app.shapes;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.RectF;

import corners.CornerBase.PathBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArcPathAdderTest {

    @Test
    public void theCornerRunsFromRadiusTimesElevationToTheXAxis() {
        PathBuilder path = new PathBuilder();
        new ArcPathAdder().addOffsetPoint(2f, 4f, path);
        assertEquals(180f, path.startAngle, 0f);
        assertEquals(90f, path.sweepAngle, 0f);
        assertEquals(8f, path.endX, 1e-5f);
        assertEquals(0f, path.endY, 1e-5f);
        RectF bounds = new RectF();
        path.path.computeBounds(bounds, true);
        assertEquals(new RectF(0f, 0f, 8f, 8f), bounds);
    }
}
