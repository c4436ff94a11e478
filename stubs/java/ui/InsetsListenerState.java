// Stand-in for the state material's bottom sheet gives its insets listener: the sheet's behavior and
// whether it takes the bottom gesture inset.
package ui;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class InsetsListenerState {

    public final BottomSheetBehavior owner;
    public final boolean handleGestureInsets;

    public InsetsListenerState(BottomSheetBehavior owner, boolean handleGestureInsets) {
        this.owner = owner;
        this.handleGestureInsets = handleGestureInsets;
    }
}
