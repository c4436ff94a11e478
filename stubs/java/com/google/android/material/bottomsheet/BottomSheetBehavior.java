// Stand-in for material's BottomSheetBehavior: the inset settings and values its insets listener
// reads and writes, and the collapsed height they give.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {

    // Which system window insets the sheet takes: as bottom, left and right padding and as left,
    // right and top margin.
    public boolean paddingBottomSystemWindowInsets;
    public boolean paddingLeftSystemWindowInsets;
    public boolean paddingRightSystemWindowInsets;
    public boolean marginLeftSystemWindowInsets;
    public boolean marginRightSystemWindowInsets;
    public boolean marginTopSystemWindowInsets;
    // Insets last seen: bottom gesture area, bottom system window and top.
    public int gestureInsetBottom;
    public int insetBottom;
    public int insetTop;
    public int peekHeight;
    public int collapsedHeight;

    /** Recomputes the collapsed height: the peek height above the bottom inset, never less than the gesture area. */
    public void updatePeekHeight() {
        collapsedHeight = Math.max(peekHeight + insetBottom, gestureInsetBottom);
    }
}
