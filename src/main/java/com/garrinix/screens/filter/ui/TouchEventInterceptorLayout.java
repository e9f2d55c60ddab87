/*
 * Extends FrameLayout so that every touch event it dispatches ends with a request that its
 * ancestors stop intercepting, which keeps later events of the gesture with its children.
 */
package com.garrinix.screens.filter.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Use this layout to prevent parent layout to intercept touch events of this layout.
 */

public class TouchEventInterceptorLayout extends FrameLayout {

    public TouchEventInterceptorLayout(Context context) {
        super(context);
    }

    public TouchEventInterceptorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchEventInterceptorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Dispatches first so children handle the current event normally; the request below
        // affects only the events that follow.
        boolean value = super.dispatchTouchEvent(ev);
        // Repeated on every event because ViewGroup clears this request on each new ACTION_DOWN,
        // so it must be renewed for every gesture.
        requestDisallowInterceptTouchEvent(true);
        return value;
    }
}
