/*
 * A DatePicker that, at each touch-down, asks its parent chain not to intercept, so a scrolling
 * container leaves the drag to the picker.
 */
package com.garrinix.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.DatePicker;

public class CustomDatePicker extends DatePicker {

    public CustomDatePicker(Context context) {
        super(context);
    }

    public CustomDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Keep a scrolling parent from taking over the touch gestures meant for the picker.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ViewParent p = getParent();
                if (p != null) {
                    // The request passes up through the ancestors and holds until the gesture
                    // ends, so one call covers the whole drag.
                    p.requestDisallowInterceptTouchEvent(true);
                }
        }
        // The picker never steals events from its own children.
        return false;
    }
}
