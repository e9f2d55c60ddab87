/*
 * Coordinator behavior that places a child below the first TopItemHolderLayout sibling and copies
 * that sibling's vertical translation as it moves.
 */
package com.garrinix.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.garrinix.util.custom_ui.TopItemHolderLayout;

/**
 * Lays out and moves the child below the {@link TopItemHolderLayout} of the same coordinator.
 */
public class CustomScrollingBehavior extends CoordinatorLayout.Behavior<View> {

    public CustomScrollingBehavior() {
    }

    public CustomScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return (dependency instanceof TopItemHolderLayout);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Copies the absolute translation rather than a delta, so repeated callbacks cannot drift.
        // True reports that the child moved.
        child.setTranslationY(dependency.getTranslationY());
        return true;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // Default layout first, then shift. For example, a visible holder at top 0 with height 120
        // moves the child down 120 pixels. A hidden or gone holder gives 0.
        parent.onLayoutChild(child, layoutDirection);
        boolean isChildLaidOut = false;

        for(int i = 0; i < parent.getChildCount(); i++) {
            if(parent.getChildAt(i) instanceof TopItemHolderLayout) {
                TopItemHolderLayout topItemHolderLayout = (TopItemHolderLayout) parent.getChildAt(i);
                child.offsetTopAndBottom(topItemHolderLayout.getVisibility() == View.VISIBLE ? topItemHolderLayout.getTop() + topItemHolderLayout.getHeight() : 0);
                isChildLaidOut = true;
                break;
            }
        }

        // False when no holder exists, so the coordinator lays the child out a second time with
        // its default logic.
        return isChildLaidOut;
    }

}
