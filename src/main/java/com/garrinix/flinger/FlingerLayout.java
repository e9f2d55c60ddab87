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
 * Frame layout whose child follows drags. A release fast enough vertically reports r(), and a
 * slower one calls w() and sends the child back to (0, 0).
 */
public class FlingerLayout extends FrameLayout {

    public interface FlingerCallback {
        void N(float f);

        void m();

        void r();

        void w();
    }

    /**
     * Taken from ViewConfiguration, so the threshold is scaled to the device's density.
     */
    private final int minFlingVelocity;
    private FlingerCallback callback;
    /**
     * On by default. When false, onInterceptTouchEvent always returns false and children keep
     * their touches.
     */
    private boolean interceptTouchEnabled = true;

    private class DragCallback extends ViewDragHelper.Callback {
        private DragCallback() {
        }

        /**
         * Every child and every pointer is accepted.
         */
        public boolean m(View child, int pointerId) {
            return true;
        }

        /**
         * The proposed top passes through unchanged, while left is pinned at 0.
         */
        public int b(View child, int top, int dy) {
            return top;
        }

        public int a(View child, int left, int dx) {
            return 0;
        }

        public int d(View child) {
            return 0;
        }

        public int e(View child) {
            return FlingerLayout.this.getHeight();
        }

        public void i(View capturedChild, int activePointerId) {
            if (callback != null) {
                callback.m();
            }
        }

        public void k(View changedView, int left, int top, int dx, int dy) {
            if (callback != null) {
                // Top is reported as a fraction of the layout height, e.g. top 300 in a 1200-px
                // layout gives 0.25. A height of 0 gives Infinity or NaN in float division.
                callback.N(((float) top) / ((float) FlingerLayout.this.getHeight()));
            }
        }

        public void l(View releasedChild, float xvel, float yvel) {
            // Only vertical speed is compared, by magnitude, so fast moves up and down both count.
            // A speed at or below the threshold resets the child.
            if (Math.abs(yvel) > ((float) minFlingVelocity)) {
                if (callback != null) {
                    callback.r();
                }
            } else {
                resetPosition();
            }
        }

        private void resetPosition() {
            if (callback != null) {
                callback.w();
            }
            // The callback's w() fires before the move back to (0, 0) starts.
            dragHelper.O(0, 0);
            invalidate();
        }
    }
    /**
     * Built with a sensitivity of 0.125 and the inner DragCallback.
     */
    private final ViewDragHelper dragHelper = ViewDragHelper.create(this, 0.125f, new DragCallback());

    public void setCallback(FlingerCallback callback) {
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
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public void computeScroll() {
        // Frames keep being posted while m(true) returns true, so a running move keeps advancing.
        if (dragHelper.m(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (interceptTouchEnabled) {
            return dragHelper.P(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The event is always consumed, so the rest of the gesture keeps arriving here.
        dragHelper.F(event);
        return true;
    }
}
