// Stand-in for material's corner treatment: draws one corner of a shape into a PathBuilder (a
// stand-in for material's ShapePath built on the framework's Path).
package corners;

import android.graphics.Path;

public abstract class CornerBase {

    // The argument is accepted as callers pass it (null); this base keeps no state.
    protected CornerBase(Object unused) {
    }

    public abstract void addOffsetPoint(float elevation, float radius, PathBuilder path);

    public static class PathBuilder {

        public final Path path = new Path();
        public float startAngle;
        public float sweepAngle;
        public float endX;
        public float endY;

        /** Starts a new outline at (0, startY), leaving at startAngle and turning by sweepAngle. */
        public void reset(float startY, float startAngle, float sweepAngle) {
            path.reset();
            path.moveTo(0f, startY);
            this.startAngle = startAngle;
            this.sweepAngle = sweepAngle;
            endX = 0f;
            endY = startY;
        }

        public void lineTo(float x, float y) {
            path.lineTo(x, y);
            endX = x;
            endY = y;
        }
    }
}
