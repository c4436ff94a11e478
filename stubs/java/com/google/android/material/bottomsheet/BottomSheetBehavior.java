// Stand-in for material's BottomSheetBehavior: the inset settings and values its insets listener
// reads and writes, and the collapsed height they give.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {

    // Which system window insets the sheet takes: as bottom, left and right padding and as left,
    // right and top margin.
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean s;
    public boolean t;
    public boolean u;
    // Insets last seen: bottom gesture area, bottom system window and top.
    public int m;
    public int v;
    public int w;
    public int peekHeight;
    public int collapsedHeight;

    /** Recomputes the collapsed height: the peek height above the bottom inset, never less than the gesture area. */
    public void I() {
        collapsedHeight = Math.max(peekHeight + v, m);
    }
}
