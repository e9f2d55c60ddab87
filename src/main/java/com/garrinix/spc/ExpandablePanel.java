package com.garrinix.spc;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Panel whose handle child toggles a content child between collapsedHeight and the content's
 * measured full height, with an animation.
 */
public class ExpandablePanel extends LinearLayout {

    private final int handleId;
    private final int contentId;
    private View handleView;
    private View contentView;

    private boolean expanded = false;
    private int collapsedHeight = 0;
    private int expandedHeight = 0;
    private int animationDuration = 0;

    private OnExpandListener expandListener = new NoOpExpandListener();

    public ExpandablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Styleable indices read here: 0 is the duration (default 200 ms), 1 the collapsed height
        // (default 0), 2 the content id and 3 the handle id.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandablePanel, 0, 0);
        collapsedHeight = (int) a.getDimension(1, 0.0f);
        animationDuration = a.getInteger(0, 200);

        // An id of 0 means the attribute was not given, so inflation fails here rather than later
        // in onFinishInflate.
        int handleId = a.getResourceId(3, 0);
        if (handleId == 0) {
            throw new IllegalArgumentException("The handle attribute is required and must refer " + "to a valid child.");
        }

        int contentId = a.getResourceId(2, 0);
        if (contentId == 0) {
            throw new IllegalArgumentException("The content attribute is required and must refer " + "to a valid child.");
        }

        this.handleId = handleId;
        this.contentId = contentId;
        a.recycle();
    }

    public ExpandablePanel(Context context) {
        this(context, null);
    }

    // Private class which provides the touch event.
    private class HandleClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            handleClick(ExpandablePanel.this);
        }
    }

    static View getContentView(ExpandablePanel expandablePanel) {
        return expandablePanel.contentView;
    }

    static void handleClick(ExpandablePanel expandablePanel) {
        expandablePanel.toggleContent();
    }

    /**
     * Update the UI to reflect the current mode.
     */
    private void updateHandleIcon() {
        // The handle child must be a Button; any other view type throws on the cast.
        if (expanded) {
            ((Button) handleView).setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.arrow_up_float, 0);
        } else {
            ((Button) handleView).setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.arrow_down_float, 0);
        }
    }

    /**
     * Toggles the expansion to the panel and notifies the listener.
     */
    private void toggleContent() {
        Animation expandAnimation;

        // The listener is told before the animation starts. The flag flips only after the
        // animation is built, so the icon shows the new state. Example: collapsed 100 px, expanded
        // 400 px animates from 100 to 400.
        if (expanded) {
            expandAnimation = new ExpandAnimation(expandedHeight, collapsedHeight);
            expandListener.onCollapse(this, handleView, contentView);
        } else {
            expandAnimation = new ExpandAnimation(collapsedHeight, expandedHeight);
            expandListener.onExpand(ExpandablePanel.this, handleView, contentView);
        }
        expandAnimation.setDuration(animationDuration);
        contentView.startAnimation(expandAnimation);
        expanded = !expanded;
        updateHandleIcon();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children are looked up here because they do not exist yet when the constructor runs.
        handleView = findViewById(handleId);
        if (handleView != null) {
        } else {
            throw new IllegalArgumentException("The handle attribute is must refer to an" + " existing child.");
        }
        contentView = findViewById(contentId);
        if (contentView != null) {
        } else {
            throw new IllegalArgumentException("The content attribute must refer to an" + " existing child.");
        }
        // The content always starts out collapsed, whatever height the layout gave it.
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        lp.height = collapsedHeight;
        contentView.setLayoutParams(lp);
        handleView.setOnClickListener(new HandleClickListener());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // First, measure how tall the content wants to be
        contentView.measure(widthMeasureSpec, MeasureSpec.UNSPECIFIED);
        expandedHeight = contentView.getMeasuredHeight();
        new StringBuilder().append(expandedHeight).append("");
        new StringBuilder().append(collapsedHeight).append("");
        // When the content is shorter than the collapsed height there is nothing to expand, so the
        // handle is hidden.
        if (expandedHeight < collapsedHeight) {
            handleView.setVisibility(GONE);
        } else {
            handleView.setVisibility(VISIBLE);
        }
        // Then let the usual thing happen
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Sets the duration for animation full expansion/collapse operation
     *
     * @param duration the duration in ms
     */
    public void setAnimationDuration(int duration) {
        this.animationDuration = duration;
    }

    /**
     * Sets the height of the visible part when the panel is collapsed.
     *
     * @param collapsedHeight the height in pixels
     */
    public void setCollapsedHeight(int collapsedHeight) {
        this.collapsedHeight = collapsedHeight;
    }

    /**
     * Sets the listener which will be informed of expand/collapse events.
     *
     * @param expandListener the listener to notify
     */
    public void setOnExpandListener(OnExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    /**
     * A simple animation that resizes the content view between two heights.
     */
    private class ExpandAnimation extends Animation {
        private final int startHeight;
        private final int heightDelta;

        public ExpandAnimation(int startHeight, int endHeight) {
            this.startHeight = startHeight;
            this.heightDelta = endHeight - startHeight;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transformation) {
            ViewGroup.LayoutParams lp = getContentView(ExpandablePanel.this).getLayoutParams();
            lp.height = (int) (startHeight + heightDelta * interpolatedTime);
            getContentView(ExpandablePanel.this).setLayoutParams(lp);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }

    /**
     * The interface ExpandablePanel listener
     * informed of expand/collapse events.
     */
    public interface OnExpandListener {

        /**
         * Notifies that the panel is about to be opened.
         *
         * @param panel the panel
         * @param handle the handle view
         * @param content the content view
         */
        void onExpand(ExpandablePanel panel, View handle, View content);

        /**
         * Notifies that the panel is about to be closed.
         *
         * @param panel the panel
         * @param handle the handle view
         * @param content the content view
         */
        void onCollapse(ExpandablePanel panel, View handle, View content);

    }

    /**
     * Default listener, so the panel works without one being set.
     */
    private class NoOpExpandListener implements OnExpandListener {

        @Override
        public void onExpand(ExpandablePanel panel, View handle, View content) {
        }

        @Override
        public void onCollapse(ExpandablePanel panel, View handle, View content) {
        }

    }

}
