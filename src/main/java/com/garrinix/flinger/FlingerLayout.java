/*
 * A ViewDragHelper moves any touched child along the vertical axis only and reports each move to
 * the Callback as top divided by the layout height. When the child is released, the absolute
 * vertical speed is compared with the system minimum fling velocity. Above it, onFlingDismiss is
 * called and the child stays where it is. Otherwise onSettled is called and the child animates
 * back to (0, 0), stepped frame by frame through computeScroll. Turning off interception leaves
 * touches to the children, and the layout then drags only gestures they do not consume.
 */
package com.garrinix.flinger;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import androidx.customview.widget.ViewDragHelper;

/**
 * Frame layout whose child follows drags. A release fast enough vertically reports onFlingDismiss(), and
 * a slower one calls onSettled() and sends the child back to (0, 0).
 */
public class FlingerLayout extends FrameLayout {

    /**
     * Every call site checks callback for null, so a layout with no callback still drags and
     * settles.
     */
    public interface Callback {
        void onDragProgress(float progress);

        void onDragCaptured();

        void onFlingDismiss();

        void onSettled();
    }

    /**
     * Pixels per second, already scaled for screen density by ViewConfiguration.
     */
    private final int minFlingVelocity;
    private Callback callback;
    /**
     * Defaults to true, so drags begin on the layout until setShouldInterceptTouchEvent(false) is
     * called.
     */
    private boolean interceptTouchEnabled = true;

    private class DragCallback extends ViewDragHelper.Callback {
        private DragCallback() {
        }

        public boolean tryCaptureView(View child, int pointerId) {
            return true;
        }

        public int clampViewPositionVertical(View child, int top, int dy) {
            // Returned unclamped, so the child can move above or below the layout's bounds.
            return top;
        }

        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return 0;
        }

        public int getViewHorizontalDragRange(View child) {
            return 0;
        }

        public int getViewVerticalDragRange(View child) {
            // A nonzero vertical range lets the helper treat vertical motion as a drag, while the
            // zero horizontal range and the clamp to 0 pin the child's left edge.
            return FlingerLayout.this.getHeight();
        }

        public void onViewCaptured(View capturedChild, int activePointerId) {
            if (callback != null) {
                callback.onDragCaptured();
            }
        }

        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            if (callback != null) {
                // Example: top 300 in a 1200 px layout gives 0.25, and dragging up gives negative
                // values.
                callback.onDragProgress(((float) top) / ((float) FlingerLayout.this.getHeight()));
            }
        }

        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // The absolute value lets a fling in either direction dismiss. Example: with a minimum
            // of 150, a yvel of -400 dismisses and a yvel of 100 resets.
            if (Math.abs(yvel) > ((float) minFlingVelocity)) {
                if (callback != null) {
                    callback.onFlingDismiss();
                }
            } else {
                resetPosition();
            }
        }

        private void resetPosition() {
            if (callback != null) {
                callback.onSettled();
            }
            // The callback's onSettled() fires before the move back to (0, 0) starts.
            dragHelper.settleCapturedViewAt(0, 0);
            invalidate();
        }
    }
    /**
     * A sensitivity of 0.125 makes the helper's touch slop eight times the system value, so a
     * finger must travel further before a drag is captured.
     */
    private final ViewDragHelper dragHelper = ViewDragHelper.create(this, 0.125f, new DragCallback());

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setShouldInterceptTouchEvent(boolean shouldInterceptTouchEvent) {
        this.interceptTouchEnabled = shouldInterceptTouchEvent;
    }

    public FlingerLayout(Context context) {
        this(context, null);
    }

    public FlingerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlingerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        // All three constructors chain to this one, so the final field is always set.
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public void computeScroll() {
        // continueSettling(true) moves the child one step and returns true while motion remains,
        // so invalidation is posted again until the child reaches its target.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (interceptTouchEnabled) {
            return dragHelper.shouldInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps the whole gesture, through move and up, coming here so the helper
        // sees the release and can compute velocity.
        dragHelper.processTouchEvent(event);
        return true;
    }
}
