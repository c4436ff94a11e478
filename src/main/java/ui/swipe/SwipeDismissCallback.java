/*
 * Drag callback that lets a SwipeDismissBehavior drag a view sideways and fade it with distance.
 * On release the view either settles back or slides off by its own width. Capture records the
 * pointer and the starting left edge, which clamping, fading and release all measure from. Release
 * clears the pointer so that another touch can capture.
 */
package ui.swipe;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SettleRunnable;

import com.google.android.material.behavior.SwipeDismissBehavior;

import drag.DragCallback;

import viewsupport.LayoutDirections;
import viewsupport.ViewAnimations;

public final class SwipeDismissCallback extends DragCallback {
    public final SwipeDismissBehavior behavior;
    public int initialX;
    public int activePointer = -1;

    public SwipeDismissCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int proposedLeft) {
        SwipeDismissBehavior sdb = this.behavior;
        // Layout direction 1 is RTL, which mirrors the ranges of directions 0 and 1.
        boolean isRtl = LayoutDirections.getLayoutDirection(view) == 1;
        int minX;
        int maxX;
        // Example: initialX 0, width 300 and direction 0 in LTR give a range of 0 to 300, so a
        // proposed left of -50 returns 0 and 400 returns 300. Any direction other than 0 or 1
        // allows a full width either way.
        if (sdb.swipeDirection == 0) {
            if (isRtl) {
                minX = this.initialX - view.getWidth();
                maxX = this.initialX;
            } else {
                minX = this.initialX;
                maxX = this.initialX + view.getWidth();
            }
        } else if (sdb.swipeDirection == 1) {
            if (isRtl) {
                minX = this.initialX;
                maxX = this.initialX + view.getWidth();
            } else {
                minX = this.initialX - view.getWidth();
                maxX = this.initialX;
            }
        } else {
            minX = this.initialX - view.getWidth();
            maxX = this.initialX + view.getWidth();
        }
        return Math.min(Math.max(minX, proposedLeft), maxX);
    }

    @Override
    public final int clampViewPositionVertical(View child, int top) {
        // Returning the current top keeps the view from moving vertically.
        return child.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        return child.getWidth();
    }

    @Override
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        this.activePointer = activePointerId;
        this.initialX = capturedChild.getLeft();
        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            SwipeDismissBehavior sdb = this.behavior;
            // The flag is set only around the request, so the behavior can tell its own disallow
            // call from others.
            sdb.requestingDisallowInterceptTouchEvent = true;
            parent.requestDisallowInterceptTouchEvent(true);
            sdb.requestingDisallowInterceptTouchEvent = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
    }

    @Override
    public final void onViewPositionChanged(View child, int left, int top) {
        float alpha;
        // Example: width 200 with start 0.1 and end 0.6 gives 20 and 120, so a distance of 70
        // yields 1 - 50/100 = 0.5.
        float startAlphaSwipeDistance = child.getWidth() * this.behavior.alphaStartSwipeDistance;
        float endAlphaSwipeDistance = child.getWidth() * this.behavior.alphaEndSwipeDistance;
        float distance = Math.abs(left - this.initialX);
        // When the start and end distances are equal the middle branch cannot run, so no division
        // by zero happens.
        if (distance <= startAlphaSwipeDistance) {
            alpha = 1.0f;
        } else if (distance >= endAlphaSwipeDistance) {
            alpha = 0.0f;
        } else {
            alpha = 1.0f - ((distance - startAlphaSwipeDistance) / (endAlphaSwipeDistance - startAlphaSwipeDistance));
        }
        child.setAlpha(Math.min(Math.max(0.0f, alpha), 1.0f));
    }

    @Override
    public final void onViewReleased(View child, float xvel, float yvel) {
        boolean dismiss;
        int targetLeft;
        this.activePointer = -1;
        int childWidth = child.getWidth();
        // Without horizontal velocity, dismissal depends on distance. For example, width 200 and
        // threshold 0.5 need a move of at least 100 pixels.
        if (xvel == 0.0f) {
            dismiss = Math.abs(child.getLeft() - this.initialX) >= Math.round(child.getWidth() * this.behavior.dragDismissThreshold);
        } else {
            boolean isRtl = LayoutDirections.getLayoutDirection(child) == 1;
            // With a fling, direction 2 always dismisses. Directions 0 and 1 dismiss only for a
            // fling toward their allowed side, and other values never dismiss.
            if (this.behavior.swipeDirection == 2) {
                dismiss = true;
            } else if (this.behavior.swipeDirection == 0) {
                if (isRtl) {
                    dismiss = xvel < 0.0f;
                } else {
                    dismiss = xvel > 0.0f;
                }
            } else if (this.behavior.swipeDirection == 1) {
                if (isRtl) {
                    dismiss = xvel > 0.0f;
                } else {
                    dismiss = xvel < 0.0f;
                }
            } else {
                dismiss = false;
            }
        }
        if (dismiss) {
            // A dismissed view leaves by a full width toward the left when the fling or its
            // position points left, otherwise toward the right. A view that is kept returns to
            // initialX.
            if (xvel < 0.0f || child.getLeft() < this.initialX) {
                targetLeft = this.initialX - childWidth;
            } else {
                targetLeft = this.initialX + childWidth;
            }
        } else {
            targetLeft = this.initialX;
        }
        // The end-of-settle runnable is posted only when a settle actually started; a view already
        // at its target is reported dismissed at once.
        if (this.behavior.viewDragHelper.settleCapturedViewAt(targetLeft, child.getTop())) {
            SettleRunnable settleRunnable = new SettleRunnable(this.behavior, child, dismiss);
            ViewAnimations.postOnAnimation(child, settleRunnable);
            return;
        } else if (dismiss && this.behavior.listener != null) {
            this.behavior.listener.onDismiss(child);
        }
    }

    @Override
    public final boolean tryCaptureView(int pointer, View child) {
        // A second pointer cannot take over while one is active, but the same pointer may capture
        // the view again.
        return (this.activePointer == -1 || this.activePointer == pointer) && this.behavior.canSwipeDismissView(child);
    }
}
