/*
 * A FrameLayout whose measured height is its content's full height times an expansion fraction
 * from 0 to 1. setExpanded either jumps straight to 0 or 1, or runs a ValueAnimator from the
 * current fraction when animating and attached to a window. Every step goes through setExpansion,
 * which records the fraction and state, updates visibility, notifies the listener and requests a
 * layout so onMeasure applies the new height. The state field follows the phases COLLAPSED,
 * EXPANDING, EXPANDED and COLLAPSING.
 */
package com.garrinix.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

/**
 * A vertical container that shows its content expanded or collapsed, animating its height between
 * the two. Listeners receive the expansion fraction (0 collapsed, 1 expanded) and the state on
 * every step, so callers can turn an arrow along with it. It starts collapsed.
 */
public class ExpandableLayout extends FrameLayout {

    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction, int state);
    }

    public static final int COLLAPSED = 0;
    public static final int COLLAPSING = 1;
    public static final int EXPANDING = 2;
    public static final int EXPANDED = 3;

    private static final int DURATION = 300;

    /**
     * Starts at 0, so the layout measures zero height until it is expanded.
     */
    private float expansion;
    private int state = COLLAPSED;
    private ValueAnimator animator;
    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        // Children are measured at full size first and only the height is cut: content 200 pixels
        // tall at expansion 0.25 measures 50 pixels.
        setMeasuredDimension(getMeasuredWidth(), Math.round(height * expansion));
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    public float getExpansion() {
        return expansion;
    }

    public int getState() {
        return state;
    }

    /**
     * True while expanded or expanding, so it already tells the new state right after toggle().
     */
    public boolean isExpanded() {
        return state == EXPANDING || state == EXPANDED;
    }

    public void toggle() {
        toggle(true);
    }

    public void toggle(boolean animate) {
        setExpanded(!isExpanded(), animate);
    }

    public void expand() {
        setExpanded(true, true);
    }

    public void collapse() {
        setExpanded(false, true);
    }

    public void setExpanded(boolean expanded) {
        setExpanded(expanded, true);
    }

    public void setExpanded(boolean expanded, boolean animate) {
        // Compares against the target direction, so a second expand during an expanding animation
        // does nothing, while a collapse part-way through reverses it.
        if (expanded == isExpanded()) {
            return;
        }
        float target = expanded ? 1f : 0f;
        // Detached views and animate=false take the end value at once; a running animator is
        // cancelled first so its later frames cannot overwrite that value.
        if (animate && isAttachedToWindow()) {
            animateTo(target);
        } else {
            if (animator != null) {
                animator.cancel();
            }
            setExpansion(target, expanded ? EXPANDED : COLLAPSED);
        }
    }

    private void animateTo(final float target) {
        if (animator != null) {
            animator.cancel();
        }
        final int moving = target == 0 ? COLLAPSING : EXPANDING;
        // Starting from the current fraction lets a reversed toggle continue from where the
        // previous animation stopped.
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> setExpansion((float) a.getAnimatedValue(), moving));
        animator.addListener(new AnimatorListenerAdapter() {
            // cancel() also fires onAnimationEnd, so this flag keeps a cancelled animator from
            // setting a final state over the animation that replaced it.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    setExpansion(target, target == 0 ? COLLAPSED : EXPANDED);
                }
            }
        });
        // Set before start so isExpanded reports the new direction at once, before the first
        // update arrives.
        state = moving;
        animator.start();
    }

    private void setExpansion(float value, int newState) {
        state = newState;
        expansion = value;
        // Only COLLAPSED hides the view; while collapsing it stays visible until the final frame.
        setVisibility(state == COLLAPSED ? View.GONE : View.VISIBLE);
        if (listener != null) {
            listener.onExpansionUpdate(value, state);
        }
        requestLayout();
    }
}
