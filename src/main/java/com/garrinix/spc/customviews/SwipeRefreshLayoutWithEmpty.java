/*
 * Gates the swipe-to-refresh pull on whichever of two views inside its first ViewGroup child is
 * showing, so an empty view and a content view share one gesture. getContainer finds and caches
 * that ViewGroup on first use, and canChildScrollUp picks the showing child and asks whether it
 * can scroll up.
 */
package com.garrinix.spc.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeRefreshLayoutWithEmpty extends SwipeRefreshLayout {

    private ViewGroup container;

    public SwipeRefreshLayoutWithEmpty(Context context) {
        super(context);
    }

    public SwipeRefreshLayoutWithEmpty(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ViewGroup getContainer() {
        if (container != null) {
            return container;
        }

        // Only the first ViewGroup child is taken; a layout with none throws rather than returning
        // null.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ViewGroup) {
                container = (ViewGroup) getChildAt(i);
                break;
            }
        }

        if (container == null) {
            throw new RuntimeException("Container view not found");
        }

        return container;
    }

    @Override
    public boolean canChildScrollUp() {
        ViewGroup vg = getContainer();
        if (vg == null) {
            return false;
        }

        int count = vg.getChildCount();
        // Any child count other than two throws, so the container must hold exactly that pair.
        if (count != 2) {
            throw new RuntimeException("Container must have an empty view and content view");
        }

        View firstChild = vg.getChildAt(0);
        View secondChild = vg.getChildAt(1);
        // Check the first child while it is visible, otherwise the second one
        View content = firstChild.getVisibility() != View.VISIBLE ? secondChild : firstChild;

        return ViewCompat.canScrollVertically(content, -1);
    }
}
