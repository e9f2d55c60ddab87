/*
 * Lays out a row of Dot views and keeps a fill counter that grows from the left: each step forward
 * selects the next dot and each step back deselects the last filled one. dots is null until
 * setPasswordLength runs, so that call must come before any fill method.
 */
package com.garrinix.screens.login.mpin.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.garrinix.R;

public class Indicator extends LinearLayout {

    private Dot[] dots;
    /**
     * Number of selected dots counted from index 0; the guards keep it between 0 and dots.length.
     */
    private int filledCount = 0;

    public Indicator(Context context) {
        super(context);
    }

    public Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void selectNext() {
        // A full row ignores further calls.
        if (filledCount == dots.length) {
            return;
        }
        dots[filledCount++].setSelected(true);
    }

    public void deselectAll() {
        filledCount = 0;
        for (int i = 0; i < dots.length; ++i) {
            dots[i].setSelected(false);
        }
    }

    public void selectPrevious() {
        if (filledCount == 0) {
            return;
        }
        // The pre-decrement targets the last filled dot: with a count of 3, dots[2] is deselected
        // and the count becomes 2.
        dots[--filledCount].setSelected(false);
    }

    public void setFilledCount(int filledCount) {
        deselectAll();

        // Counts above dots.length stop at a full row because selectNext returns early, so 7 on a
        // 4-dot row fills 4.
        for (int i = 0; i < filledCount; ++i) {
            this.selectNext();
        }
    }

    public void setPasswordLength(int passwordLength) {
        // Every existing child is removed. Each new dot then gets 30 by 30 pixel layout params
        // with 20 pixel side margins and 10 pixel top and bottom margins.
        removeAllViews();
        dots = new Dot[passwordLength];

        for (int i = 0; i < passwordLength; ++i) {
            Dot dot = new Dot(getContext());
            dot.setBackgroundResource(R.drawable.mpin_ic_circle);
            MarginLayoutParams layoutParams = new LayoutParams(30, 30);
            layoutParams.setMargins(20, 10, 20, 10);
            addView(dot, layoutParams);
            dots[i] = dot;
        }
    }
}
