/*
 * A corner treatment that resets the path to an arc from 180 degrees sweeping 90, scaled by radius
 * times elevation. It then draws a line to (radius times elevation, 0).
 */
package app.shapes;

import corners.CornerBase;

public final class ArcPathAdder extends CornerBase {
    public ArcPathAdder() {
        super(null);
    }

    @Override
    public final void addOffsetPoint(float elevation, float radius, PathBuilder path) {
        path.reset(radius * elevation, 180f, 90f);
        path.lineTo((float) (Math.sin(Math.toRadians(90f)) * radius * elevation), (float) (Math.sin(Math.toRadians(0f)) * radius * elevation));
    }
}
