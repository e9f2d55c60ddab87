/*
 * A LinearLayout with no logic of its own; its class annotation gives it TopItemsHideShowBehavior
 * as default behavior inside a CoordinatorLayout, and its three constructors only pass through to
 * LinearLayout.
 */
package com.garrinix.util.custom_ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.garrinix.util.TopItemsHideShowBehavior;

@CoordinatorLayout.DefaultBehavior(TopItemsHideShowBehavior.class)
public class TopItemHolderLayout extends LinearLayout {


    public TopItemHolderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopItemHolderLayout(Context context) {
        super(context);
    }

    public TopItemHolderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
