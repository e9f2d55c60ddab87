package com.garrinix.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.garrinix.util.custom_ui.TopItemHolderLayout;

/**
 * Slides the {@link TopItemHolderLayout} up out of sight as the list below scrolls down, and back
 * as it scrolls up; the content follows it through {@link CustomScrollingBehavior}.
 */
public class TopItemsHideShowBehavior extends CoordinatorLayout.Behavior<TopItemHolderLayout> {

    public TopItemsHideShowBehavior() {
    }

    public TopItemsHideShowBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull TopItemHolderLayout child,
                                       @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull TopItemHolderLayout child,
                                  @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // The header moves by the scroll distance, between fully shown (0) and fully hidden.
        float translation = child.getTranslationY() - dy;
        translation = Math.max(-child.getHeight(), Math.min(0, translation));
        child.setTranslationY(translation);
    }
}
