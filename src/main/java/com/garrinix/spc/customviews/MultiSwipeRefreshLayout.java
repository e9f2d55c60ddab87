/*
 * Decides whether the swipe-to-refresh pull may start by checking several registered child views
 * rather than one target. setSwipeableChildren resolves ids to views at call time, so the children
 * must already be inflated, and canChildScrollUp then asks canScrollUp about each of them.
 */
package com.garrinix.spc.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class MultiSwipeRefreshLayout extends SwipeRefreshLayout {

    private View[] swipeableChildren;

    public MultiSwipeRefreshLayout(Context context) {
        super(context);
    }

    public MultiSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * List views are judged by row position: scrolled if the first visible row is past index 0 or
     * row 0's top lies above the top padding, and an empty list counts as being at its top. Other
     * views use scrollY.
     */
    private static boolean canScrollUp(View view) {
        if (view instanceof AbsListView) {
            final AbsListView absListView = (AbsListView) view;
            if (absListView.getChildCount() <= 0) {
                return false;
            } else {
                int childPosition = absListView.getFirstVisiblePosition();
                if (childPosition > 0 || absListView.getChildAt(0).getTop() < absListView.getPaddingTop()) {
                    return true;
                }
            }
        } else {
            return view.getScrollY() > 0;
        }

        return false;
    }

    /**
     * Returns false as soon as a shown swipeable child is scrolled to its top.
     */
    @Override
    public boolean canChildScrollUp() {
        // With no children registered this reports true, so SwipeRefreshLayout never starts a
        // refresh pull.
        if (null == swipeableChildren || swipeableChildren.length <= 0) {
            return true;
        }
        for (View childView : swipeableChildren) {
            if (childView != null && childView.isShown() && !canScrollUp(childView)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Set children id those who need to be scrolled up before swipe refresh
     *
     * @param swipeableChildrenIds the children id
     */
    public void setSwipeableChildren(int... swipeableChildrenIds) {
        swipeableChildren = new View[swipeableChildrenIds.length];
        int i = 0;
        for (int childId : swipeableChildrenIds) {
            // Ids that are not found leave null entries, which canChildScrollUp skips.
            swipeableChildren[i++] = findViewById(childId);
        }
    }
}
