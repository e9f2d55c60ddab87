/*
 * Hosts one content child plus a circular progress indicator it creates itself, and lets the user
 * pull that indicator up from the bottom edge once the content cannot scroll further down.
 * onInterceptTouchEvent claims an upward drag past the touch slop, onTouchEvent then moves the
 * circle and shapes the progress drawable by drag distance, and release either starts refreshing
 * or animates the circle back to rest. The circle's top is tracked in currentTargetOffsetTop,
 * which onLayout uses to place it and which every move and animation end updates. Position, scale
 * and alpha changes run as Animation objects started on the circle view, and
 * refreshAnimationListener settles the final state when a refresh starts or stops. The static
 * helper methods give those anonymous animation and listener classes access to the instance's
 * fields and private methods.
 */
package com.garrinix.utilities.pullToRefresh;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;

import com.garrinix.spc.R;

public class SwipeRefreshLayoutBottom extends ViewGroup {


    /**
     * Finger movement is halved before use, so moving 200px up counts as 100px of overscroll
     * against totalDragDistance.
     */
    private static final float DRAG_RATE = .5f;

    /**
     * Static, so shared by all instances; each createCircleView call reloads it from resources.
     */
    private static int circleBackgroundColor;
    /**
     * Only android:enabled is read, at index 0 of the obtained array.
     */
    private static final int[] LAYOUT_ATTRS = new int[]{android.R.attr.enabled};
    /**
     * Top of the circle view in this layout's coordinates; offsetCircleView and the end listener
     * keep it equal to the view's real top so onLayout puts the circle where animations left it.
     */
    private int currentTargetOffsetTop;
    /**
     * Y of the down event; distances are computed as initialMotionY minus the current y, so they
     * are positive when the finger moves up.
     */
    private float initialMotionY;
    private boolean isBeingDragged;
    /**
     * Selects the scale-based paths: shrinking the circle instead of only moving it back when a
     * pull is cancelled or a refresh ends.
     */
    private boolean scale;
    private boolean returningToStart;
    protected int fromOffset;
    private float startingScale;
    /**
     * Resting top of the circle, set in onMeasure to the layout height minus the circle height so
     * the circle sits just inside the bottom edge.
     */
    protected int originalOffsetTop;
    /**
     * Distance above the bottom edge where the circle stops while refreshing, 64dp by default.
     */
    private float spinnerFinalOffset;
    public interface OnRefreshListener {
    }

    private View target;
    private boolean refreshing = false;
    private int touchSlop;
    /**
     * Overscroll needed to trigger a refresh, in DRAG_RATE-scaled units; the constructor sets it
     * to spinnerFinalOffset.
     */
    private float totalDragDistance = -1.0F;
    private boolean originalOffsetCalculated = false;
    /**
     * -1 means no pointer is being tracked; move events are ignored until a down event sets it.
     */
    private int activePointerId = -1;
    private int circleViewIndex = -1; //index of the progress circle among the children

    /**
     * The refreshing progress circle object;
     */
    private CircleImageView2 circleView;
    /**
     * CircularProgressDrawable object used to play an animated progress inside progress circle.
     */
    private CircularProgressDrawable progress;

    private Animation scaleAnimation;
    private Animation scaleDownAnimation;
    private Animation alphaLowAnimation;
    private Animation alphaMaxAnimation;
    private Animation scaleDownToStartAnimation;
    private int circleWidth;
    private int circleHeight;
    private boolean usingCustomStart;
    private final DecelerateInterpolator decelerateInterpolator;
    /**
     * Runs when a refresh start or stop animation ends: if refreshing, it shows the spinner at
     * full alpha and starts it; otherwise it stops and hides the circle, restores full alpha and
     * either zeroes the scale or moves the circle back to rest.
     */
    private Animation.AnimationListener refreshAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(final Animation animation) {
        }

        @Override
        public void onAnimationRepeat(final Animation animation) {
        }

        @Override
        public void onAnimationEnd(final Animation animation) {
            if (isRefreshing(SwipeRefreshLayoutBottom.this)) {
                getProgress(SwipeRefreshLayoutBottom.this).setAlpha(255);
                getProgress(SwipeRefreshLayoutBottom.this).start();
                if (isNotifyRefresh(SwipeRefreshLayoutBottom.this)) {
                    getRefreshListener(SwipeRefreshLayoutBottom.this);
                }
            } else {
                getProgress(SwipeRefreshLayoutBottom.this).stop();
                getCircleView(SwipeRefreshLayoutBottom.this).setVisibility(View.GONE);
                callSetColorViewAlpha(SwipeRefreshLayoutBottom.this, 255);
                if (isScale(SwipeRefreshLayoutBottom.this)) {
                    callSetAnimationProgress(SwipeRefreshLayoutBottom.this, 0.0F);
                } else {
                    // Passes the distance to rest as a relative delta, e.g. rest top 960 and
                    // current top 872 move the circle down by 88px.
                    callOffsetCircleView(SwipeRefreshLayoutBottom.this, SwipeRefreshLayoutBottom.this.originalOffsetTop - getCurrentTargetOffsetTop(SwipeRefreshLayoutBottom.this), true);
                }
            }

            // onLayout places the circle from currentTargetOffsetTop, so it is synced to where the
            // animation actually left the view.
            setCurrentTargetOffsetTop(SwipeRefreshLayoutBottom.this, getCircleView(SwipeRefreshLayoutBottom.this).getTop());
        }
    };
    /**
     * Moves the circle from fromOffset to the refresh position, which is spinnerFinalOffset above
     * the bottom unless a custom start is used; with height 1000, spinnerFinalOffset 128 and
     * fromOffset 960, halfway gives 960 + (872 - 960) * 0.5 = 916.
     */
    private final Animation animateToCorrectPosition = new Animation() {
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            int targetTop;
            if (!isUsingCustomStart(SwipeRefreshLayoutBottom.this)) {
                targetTop = getMeasuredHeight() - (int) getSpinnerFinalOffset(SwipeRefreshLayoutBottom.this);
            } else {
                targetTop = (int) getSpinnerFinalOffset(SwipeRefreshLayoutBottom.this);
            }
            int offset = fromOffset + (int)((float)(targetTop - fromOffset) * interpolatedTime);
            int currentTop = getCircleView(SwipeRefreshLayoutBottom.this).getTop();
            // offsetTopAndBottom shifts relative to the current top, so the absolute target is
            // turned into a delta.
            offset -= currentTop;
            callOffsetCircleView(SwipeRefreshLayoutBottom.this, offset, false);
        }
    };
    /**
     * Moves the circle linearly from fromOffset back to originalOffsetTop through moveToPosition.
     */
    private final Animation animateToStartPosition = new Animation() {
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            callMoveToPosition(SwipeRefreshLayoutBottom.this,interpolatedTime);
        }
    };
    private boolean notifyRefresh;

    public SwipeRefreshLayoutBottom(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayoutBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Minimum finger travel before a move is treated as a drag, scaled for the screen density.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mediumAnimationDuration = getResources().getInteger(android.R.integer.config_mediumAnimTime);
        // Lets this ViewGroup draw, which ViewGroups skip by default.
        setWillNotDraw(false);
        decelerateInterpolator = new DecelerateInterpolator(2.0f);
        final TypedArray a = context.obtainStyledAttributes(attrs, LAYOUT_ATTRS);
        // Honors android:enabled from XML, defaulting to enabled.
        setEnabled(a.getBoolean(0, true));
        a.recycle();
        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The circle starts at 40dp, the same size setSize gives for size 1.
        circleWidth = (int)(40.0f * metrics.density);
        circleHeight = (int)(40.0f * metrics.density);
        createCircleView();
        // Makes the framework ask getChildDrawingOrder, which draws the circle last so it stays
        // above the content.
        ViewCompat.setChildrenDrawingOrderEnabled(this, true);
        spinnerFinalOffset = 64.0f * metrics.density;
        // The trigger distance starts equal to the spinner offset, so a pull must reach the
        // refresh position to count.
        totalDragDistance = spinnerFinalOffset;
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
    }

    /**
     * Acts only when the state really changes: turning on animates from the current top to the
     * refresh position, turning off shrinks the circle; either way refreshAnimationListener
     * finishes the job, reading notifyRefresh stored here.
     */
    private void updateRefreshing(final boolean refreshing, final boolean notify) {
        if (this.refreshing != refreshing) {
            notifyRefresh = notify;
            ensureTarget();
            this.refreshing = refreshing;
            if (this.refreshing) {
                animateToRefreshOffset(currentTargetOffsetTop, refreshAnimationListener);
            } else {
                scaleDownToStart(refreshAnimationListener);
            }
        }
    }

    /**
     * Shifts the circle by a relative amount, raises it above the content child, and records its
     * new top for onLayout.
     */
    private void   offsetCircleView(final int offset, final boolean requiresUpdate) {
        circleView.bringToFront();
        circleView.offsetTopAndBottom(offset);
        currentTargetOffsetTop= circleView.getTop();
    }

    /**
     * Because isLegacyMode returns false, the condition holds and an alpha animation is always
     * built and started; it runs 300ms from startAnim to endAnim, and clearing the listener first
     * keeps an earlier listener from firing at its end.
     */
    private Animation animateAlpha(final int startAnim, final int endAnim) {
        Animation alpha = null;
        if (! (scale && isLegacyMode()) ) {
            alpha = new Animation() {
                @Override
                public void applyTransformation(final float interpolatedTime, final Transformation t) {
                    getProgress(SwipeRefreshLayoutBottom.this).setAlpha((int)(startAnim + (endAnim - startAnim) * interpolatedTime));
                }
            };
            alpha.setDuration(300L);
            circleView.setAnimationListener(null);
            circleView.clearAnimation();
            circleView.startAnimation(alpha);
        }
        return alpha;
    }

    private void animateAlphaToMax() {
        alphaMaxAnimation = animateAlpha(progress.getAlpha(), 255);
    }

    private void animateAlphaToLow() {
        // Dims the spinner to 76 of 255, about 30% opacity, the same level set when a drag begins.
        alphaLowAnimation = animateAlpha(progress.getAlpha(), 76);
    }

    /**
     * Shrinks the circle from full size to zero over 150ms; the given listener fires when it ends.
     */
    private void scaleDownToStart(final Animation.AnimationListener listener) {
        scaleDownAnimation = new Animation() {
            @Override
            public void applyTransformation(final float interpolatedTime, final Transformation t) {
                callSetAnimationProgress(SwipeRefreshLayoutBottom.this, 1.0f - interpolatedTime);
            }
        };
        scaleDownAnimation.setDuration(150L);
        circleView.setAnimationListener(listener);
        circleView.clearAnimation();
        circleView.startAnimation(scaleDownAnimation);
    }

    /**
     * Shrinks from the current scale to zero while moving from the given top back to rest; with
     * startingScale 0.6, halfway gives 0.6 - 0.6 * 0.5 = 0.3.
     */
    private void animateToScaledPosition(final int to, final Animation.AnimationListener listener) {
        fromOffset = to;
        if (isLegacyMode()) {
            startingScale = progress.getAlpha();
        } else {
            startingScale = ViewCompat.getScaleX(circleView);
        }

        scaleDownToStartAnimation = new Animation() {
            @Override
            public void applyTransformation(final float interpolatedTime, final Transformation t) {
                float targetScale = startingScale + -startingScale * interpolatedTime;
                callSetAnimationProgress(SwipeRefreshLayoutBottom.this, targetScale);
                moveToPosition(interpolatedTime);
            }
        };

        scaleDownToStartAnimation.setDuration(150L);
        if (listener != null) {
            circleView.setAnimationListener(listener);
        }
        circleView.clearAnimation();
        circleView.startAnimation(scaleDownToStartAnimation);
    }

    /**
     * Makes the circle visible at full alpha and grows it from zero to full size over the system
     * medium animation time.
     */
    private void startRefreshAnimation(final Animation.AnimationListener listener) {
        circleView.setVisibility(View.VISIBLE);
        progress.setAlpha(255);
        scaleAnimation = new Animation() {
            @Override
            public void applyTransformation(final float interpolatedTime, final Transformation t) {
                callSetAnimationProgress(SwipeRefreshLayoutBottom.this, interpolatedTime);
            }
        };
        scaleAnimation.setDuration(mediumAnimationDuration);
        if (listener != null) {
            circleView.setAnimationListener(listener);
        }
        circleView.clearAnimation();
        circleView.startAnimation(scaleAnimation);
    }
    /**
     * The same Animation object is reused, so it is reset before restarting; its
     * applyTransformation reads fromOffset each frame.
     */
    private void animateToRefreshOffset(int from, final Animation.AnimationListener listener){
        fromOffset = from;
        animateToCorrectPosition.reset();
        animateToCorrectPosition.setDuration(200L);
        animateToCorrectPosition.setInterpolator(decelerateInterpolator);
        if (listener != null) {
            circleView.setAnimationListener(listener);
        }
        circleView.clearAnimation();
        circleView.startAnimation(animateToCorrectPosition);
    }
    /**
     * The given top becomes the starting point, and the circle animates from there back to
     * originalOffsetTop, by scaling down as well when scale is set.
     */
    private void animateToOffset(final int to, final Animation.AnimationListener listener) {
        if (scale) {
            animateToScaledPosition(to, listener);
        } else {
            fromOffset = to;
            animateToStartPosition.reset();
            animateToStartPosition.setDuration(200L);
            animateToStartPosition.setInterpolator(decelerateInterpolator);
            if (listener != null) {
                circleView.setAnimationListener(listener);
            }
            circleView.clearAnimation();
            circleView.startAnimation(animateToStartPosition);
        }
    }

    /**
     * Static helpers that read or change a given instance's fields or call its private methods;
     * the anonymous animations and listeners above go through them.
     */
    static CircleImageView2 getCircleView(final SwipeRefreshLayoutBottom swipeRefreshLayout) {
        return swipeRefreshLayout.circleView;
    }

    static int getCurrentTargetOffsetTop(final SwipeRefreshLayoutBottom swipeRefreshLayout) {
        return swipeRefreshLayout.currentTargetOffsetTop;
    }

    static OnRefreshListener getRefreshListener(final SwipeRefreshLayoutBottom swipeRefreshLayout) {
        return null;
    }

    static boolean isNotifyRefresh(final SwipeRefreshLayoutBottom swipeRefreshLayout) {
        return swipeRefreshLayout.notifyRefresh;
    }

    static CircularProgressDrawable getProgress(final SwipeRefreshLayoutBottom swipeRefreshLayout) {
        return swipeRefreshLayout.progress;
    }

    static boolean isRefreshing(final SwipeRefreshLayoutBottom swipeRefreshLayout) {
        return swipeRefreshLayout.refreshing;
    }

    static boolean isScale(final SwipeRefreshLayoutBottom swipeRefreshLayout) {
        return swipeRefreshLayout.scale;
    }

    static float getSpinnerFinalOffset(final SwipeRefreshLayoutBottom swipeRefreshLayout) {
        return swipeRefreshLayout.spinnerFinalOffset;
    }

    static float getStartingScale(final SwipeRefreshLayoutBottom swipeRefreshLayout) {
        return swipeRefreshLayout.startingScale;
    }

    static boolean isUsingCustomStart(final SwipeRefreshLayoutBottom swipeRefreshLayout) {
        return swipeRefreshLayout.usingCustomStart;
    }

    static void setCurrentTargetOffsetTop(final SwipeRefreshLayoutBottom swipeRefreshLayout, final int mCurrentTargetOffsetTop) {
        swipeRefreshLayout.currentTargetOffsetTop = mCurrentTargetOffsetTop;
    }

    static void callMoveToPosition(final SwipeRefreshLayoutBottom swipeRefreshLayout, final float interpolatedTime) {
        swipeRefreshLayout.moveToPosition(interpolatedTime);
    }

    static void callSetAnimationProgress(final SwipeRefreshLayoutBottom swipeRefreshLayout, final float animationProgress) {
        swipeRefreshLayout.setAnimationProgress(animationProgress);
    }

    static void callSetColorViewAlpha(final SwipeRefreshLayoutBottom swipeRefreshLayout, final int animationProgress) {
        swipeRefreshLayout.setColorViewAlpha(animationProgress);
    }

    static void callOffsetCircleView(final SwipeRefreshLayoutBottom swipeRefreshLayout, final int offset, final boolean requiresUpdate) {
        swipeRefreshLayout.offsetCircleView(offset, requiresUpdate);
    }

    static void callScaleDownToStart(final SwipeRefreshLayoutBottom swipeRefreshLayout, final Animation.AnimationListener listener) {
        swipeRefreshLayout.scaleDownToStart(listener);
    }
    /**
     * Builds the circle and its progress drawable with the same background color, hides the
     * circle, and adds it as a child so it is measured and laid out with the content.
     */
    private void createCircleView() {
        circleBackgroundColor = getContext().getResources().getColor(R.color.blue_light);
        circleView = new CircleImageView2(getContext(), circleBackgroundColor, 20);
        progress = new CircularProgressDrawable(getContext(), this);
        progress.setBackgroundColor(circleBackgroundColor);
        circleView.setImageDrawable(progress);
        circleView.setVisibility(View.GONE);
        addView(circleView);
    }

    /**
     * Maps progress from 0 to 1 onto the circle's scale on both axes; the legacy branch would map
     * it to alpha instead, e.g. 0.5 giving 127.
     */
    private void setAnimationProgress(final float progress) {
        if (isLegacyMode()) {
            setColorViewAlpha((int) (progress * 255.0f));
        }
        else {
            ViewCompat.setScaleX(circleView, progress);
            ViewCompat.setScaleY(circleView, progress);
        }
    }

    private void setColorViewAlpha(final int targetAlpha) {
        circleView.getBackground().setAlpha(targetAlpha);
        progress.setAlpha(targetAlpha);
    }
    /**
     * Picks the first child that is not the circle as the content view and keeps it once found;
     * with the circle as the only child it stays null.
     */
    private void ensureTarget() {
        if (target== null) {
            for (int i = 0; i < getChildCount(); ++i) {
                final View child = getChildAt(i);
                if (!child.equals(circleView) ) {
                    target = child;
                    break;
                }
            }
        }
    }

    /**
     * Returns -1 when the pointer is not part of this event, which callers check before using the
     * value.
     */
    private float getMotionEventY(final MotionEvent ev, final int s_ACTIVE_POINTER_ID) {
        final int index = MotionEventCompat.findPointerIndex(ev, s_ACTIVE_POINTER_ID);
        if (index < 0) {
            return -1.0f;
        }
        return MotionEventCompat.getY(ev, index);
    }

    // Scale animations are always used instead of the alpha fallback
    private boolean isLegacyMode() {
        return false;
    }

    private boolean isAnimationActive(final Animation anim) {
        return anim != null && anim.hasStarted() && !anim.hasEnded();
    }

    /**
     * Draws the circle last and shifts the children after it down by one; with three children and
     * the circle at index 0, drawing order is 1, 2, 0.
     */
    @Override
    protected int getChildDrawingOrder(final int childCount, final int i) {
        if (circleViewIndex < 0) {
            return i;
        }
        if (i == childCount - 1) {
            return circleViewIndex;
        }
        if (i >= circleViewIndex) {
            return i + 1;
        }
        return i;
    }

    /**
     * Linear move from fromOffset to originalOffsetTop; with fromOffset 872 and rest 960, a
     * quarter of the way gives 872 + 22 = 894.
     */
    private void moveToPosition(float interpolatedTime) {
        int targetTop = fromOffset + (int)((float) (originalOffsetTop - fromOffset) * interpolatedTime);
        offsetCircleView(targetTop - circleView.getTop(), false);
    }

    /**
     * If the lifted pointer was the tracked one, tracking moves to pointer index 1 or 0, whichever
     * is not lifting; initialMotionY keeps its old value.
     */
    private void onPointerUp(final MotionEvent ev) {
        final int actionIndex = MotionEventCompat.getActionIndex(ev);
        if (MotionEventCompat.getPointerId(ev, actionIndex) == activePointerId) {
            final int newPointerIndex = (actionIndex == 0) ? 1 : 0;
            activePointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);
        }
    }


    /**
     * Lets touches through while disabled, while the content can still scroll down, or while
     * refreshing; otherwise it records the down position and claims the gesture once the finger
     * has moved up past the touch slop.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        ensureTarget();
        final int action = MotionEventCompat.getActionMasked(event);
        if (returningToStart && action == MotionEvent.ACTION_DOWN) {
            returningToStart = false;
        }
        if (!isEnabled() || returningToStart || canChildScrollDown() || refreshing) {
            return false;
        }
        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                if (activePointerId == -1) {
                    return false;
                }
                final float y = getMotionEventY(event, activePointerId);
                if (y == -1.0f) {
                    return false;
                }
                // Positive when the finger has moved up from the down position, the only direction
                // that starts a pull.
                final float yDiff = initialMotionY - y;
                if (yDiff > touchSlop && !isBeingDragged) {
                    isBeingDragged = true;
                    progress.setAlpha(76);
                    return isBeingDragged;
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                onPointerUp(event);
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                // Puts the circle back at its rest position at the start of each gesture.
                offsetCircleView(originalOffsetTop - circleView.getTop(), true);
                activePointerId = MotionEventCompat.getPointerId(event, 0);
                isBeingDragged = false;
                final float initialDownY = getMotionEventY(event, activePointerId);
                if (initialDownY == -1.0f) {
                    return false;
                }
                initialMotionY = initialDownY;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                isBeingDragged = false;
                activePointerId = -1;
                break;
            }
        }
        return  isBeingDragged;
    }

    /**
     * The content child fills the padded area, and the circle is centered horizontally with its
     * top at currentTargetOffsetTop.
     */
    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        if (getChildCount() == 0) {
            return;
        }
        if (target== null) {
            ensureTarget();
        }
        if (target== null) {
            return;
        }
        final View child = target;
        final int childLeft = getPaddingLeft();
        final int childTop = getPaddingTop();
        final int childWidth = width - getPaddingLeft() - getPaddingRight();
        final int childHeight = height - getPaddingTop() - getPaddingBottom();
        child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
        final int circleWidth = circleView.getMeasuredWidth();
        final int circleHeight = circleView.getMeasuredHeight();
        circleView.layout(width / 2 - circleWidth / 2, currentTargetOffsetTop, width / 2 + circleWidth / 2, currentTargetOffsetTop + circleHeight);
    }

    /**
     * Measures the content to the exact padded size and the circle to exactly circleWidth by
     * circleHeight, sets the rest position once, and finds the circle's child index for
     * getChildDrawingOrder on every pass.
     */
    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (target== null) {
            ensureTarget();
        }
        if (target== null) {
            return;
        }
        target.measure(View.MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), View.MeasureSpec.EXACTLY));
        circleView.measure(View.MeasureSpec.makeMeasureSpec(circleWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(circleHeight, View.MeasureSpec.EXACTLY));
        if (!usingCustomStart && !originalOffsetCalculated) {
            originalOffsetCalculated = true;
            // The rest position is the bottom edge minus the circle height, e.g. 1000 - 112 = 888,
            // and is computed only on the first measure.
            currentTargetOffsetTop= originalOffsetTop= getMeasuredHeight() - circleView.getMeasuredHeight();
        }
        circleViewIndex = -1;
        for (int index = 0; index < getChildCount(); ++index) {
            if (getChildAt(index) == circleView) {
                circleViewIndex = index;
                break;
            }
        }
    }

    /**
     * While dragging, each move positions the circle and shapes the spinner from the overscroll;
     * release compares the overscroll with totalDragDistance to start a refresh or send the circle
     * back.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = MotionEventCompat.getActionMasked(event);
        if (returningToStart && action == MotionEvent.ACTION_DOWN) {
            returningToStart = false;
        }
        if (!isEnabled() || returningToStart || canChildScrollDown()) {
            return false;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                activePointerId = MotionEventCompat.getPointerId(event, 0);
                isBeingDragged = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final int pointerIndex = MotionEventCompat.findPointerIndex(event, activePointerId);
                if (pointerIndex < 0) {
                    return false;
                }
                final float y = MotionEventCompat.getY(event, pointerIndex);
                final float diffY = initialMotionY - y;
                if (isBeingDragged) {
                    // Example: 300px of upward movement gives 150px of overscroll; with a
                    // threshold of 128 that is 117%, capped to dragPercent 1.
                    final float overscrollTop = diffY * DRAG_RATE;
                    progress.showArrow(true);
                    float originalDragPercent = overscrollTop / totalDragDistance;
                    // A negative value means the finger is below its starting point, so the event
                    // is not handled.
                    if (originalDragPercent < 0) {
                        return false;
                    }
                    float dragPercent = Math.min(1f, Math.abs(originalDragPercent));
                    // Stays 0 until 40% of the threshold and reaches 1 at 100%; dragPercent 0.7
                    // gives 0.3 * 5 / 3 = 0.5.
                    float adjustedPercent = (float) Math.max(dragPercent - .4, 0) * 5 / 3;
                    float extraOS = Math.abs(overscrollTop) - totalDragDistance;
                    float slingshotDist = usingCustomStart ? spinnerFinalOffset - originalOffsetTop : spinnerFinalOffset;
                    // Overscroll past the threshold, capped at twice slingshotDist and expressed
                    // as a fraction of it; 22px beyond a 128px threshold gives about 0.17.
                    float tensionSlingshotPercent = Math.max(0f, Math.min(extraOS, slingshotDist * 2) / slingshotDist);
                    // Eases off as the pull grows: 0.17 gives about 0.082, and the cap of 2 gives
                    // 0.5, so extraMove never exceeds slingshotDist.
                    float tensionPercent = (float) ((tensionSlingshotPercent / 4) - Math.pow((tensionSlingshotPercent / 4), 2)) * 2f;
                    float extraMove = slingshotDist * tensionPercent * 2f;
                    // With slingshotDist 128, dragPercent 1 and extraMove about 21, the circle's
                    // top goes to 149px above its rest position.
                    int targetY = originalOffsetTop - (int)((slingshotDist * dragPercent) + extraMove);
                    if (circleView.getVisibility() != View.VISIBLE) {
                        circleView.setVisibility(View.VISIBLE);
                    }
                    if (!scale) {
                        ViewCompat.setScaleX(circleView, 1.0f);
                        ViewCompat.setScaleY(circleView, 1.0f);
                    }
                    // Below the threshold the spinner is dimmed and draws a partial arc; past it,
                    // it fades back to full alpha, which signals that releasing will refresh.
                    if (overscrollTop < totalDragDistance) {
                        if (scale) {
                            setAnimationProgress((overscrollTop / totalDragDistance));
                        }
                        if (progress.getAlpha() > 76 && !isAnimationActive(alphaLowAnimation)) {
                            animateAlphaToLow();
                        }
                        // The arc grows with adjustedPercent but is capped at 80% of the circle.
                        float showPr = Math.min(.8f, adjustedPercent * .8f);
                        progress.setStartEndTrim(0.0f,showPr);
                        progress.setArrowScale(Math.min(1f, adjustedPercent));
                    } else {
                        if (progress.getAlpha() < 255 && !isAnimationActive(alphaMaxAnimation)) {
                            animateAlphaToMax();
                        }
                    }
                    float rotation = -.25f + .4f * adjustedPercent + tensionPercent * 2f;
                    progress.setProgressRotation(rotation * .5f);
                    // Converts the absolute target into the relative shift offsetCircleView
                    // expects.
                    offsetCircleView(targetY - currentTargetOffsetTop, true);
                }
                // Returning true keeps move events coming to this view for the rest of the
                // gesture.
                return true;
            }
            // A newly pressed finger becomes the tracked one.
            case MotionEvent.ACTION_POINTER_DOWN: {
                final int index = MotionEventCompat.getActionIndex(event);
                activePointerId = MotionEventCompat.getPointerId(event, index);
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                onPointerUp(event);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (activePointerId  == -1) {
                    return false;
                }
                final int pointerIndex = MotionEventCompat.findPointerIndex(event, activePointerId);
                final float y2 = MotionEventCompat.getY(event, pointerIndex);
                // Overscroll at release, scaled the same way as during the drag, decides between
                // refreshing and cancelling.
                float overscrollTop = (initialMotionY - y2) * DRAG_RATE;
                isBeingDragged = false;
                if (overscrollTop > totalDragDistance) {
                    updateRefreshing(true, true /* notify */);
                } else {
                    // cancel refresh
                    refreshing = false;
                    progress.setStartEndTrim(0f, 0f);
                    Animation.AnimationListener listener = null;
                    // Without scaling, the circle first slides back to rest and then shrinks once
                    // that slide ends.
                    if (!scale) {
                        listener = new Animation.AnimationListener() {

                            @Override
                            public void onAnimationEnd(final Animation animation) {
                                if (!scale) {
                                    callScaleDownToStart(SwipeRefreshLayoutBottom.this, null);
                                }
                            }

                            @Override
                            public void onAnimationRepeat(final Animation animation) {

                            }

                            @Override
                            public void onAnimationStart(final Animation animation) {
                            }
                        };
                    }
                    // Animates from where the drag left the circle back to its rest position.
                    animateToOffset(currentTargetOffsetTop, listener);
                    progress.showArrow(false);
                }
                activePointerId = -1;
                return false;
            }
        }
        return true;
    }

    /**
     * Tests whether the content can still scroll toward its bottom (positive direction), in which
     * case the pull gesture is not started.
     */
    public boolean canChildScrollDown() {
         return ViewCompat.canScrollVertically(target, 1);

    }

    /**
     * Treats the values as color resource IDs, the same as setColorSchemeResources.
     */
    @Deprecated
    public void setColorScheme(final int... colors) {
        setColorSchemeResources(colors);
    }

    public void setColorSchemeColors(final int... colors) {
        ensureTarget();
        progress.setColorSchemeColors(colors);
    }

    /**
     * Resolves each resource ID to a color before handing the list to the progress drawable.
     */
    public void setColorSchemeResources(final int... colorResIds) {
        final Resources res = getResources();
        final int[] colorRes = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; ++i) {
            colorRes[i] = res.getColor(colorResIds[i]);
        }
        setColorSchemeColors(colorRes);
    }

    /**
     * The distance is compared with DRAG_RATE-scaled overscroll, so the finger must travel twice
     * this amount.
     */
    public void setDistanceToTriggerSync(final int distance) {
        totalDragDistance = distance;
    }

    public void setProgressBackgroundColor(final int colorRes) {
        circleView.setBackgroundColor(colorRes);
        progress.setBackgroundColor(getResources().getColor(colorRes));
    }

    /**
     * Turning refreshing on jumps the circle straight to the refresh position and grows it there
     * with notifyRefresh cleared; any other call goes through updateRefreshing without
     * notification, which does nothing if the state is unchanged.
     */
    public void setRefreshing(final boolean refreshing) {
        if (refreshing && this.refreshing != refreshing) {
            this.refreshing = refreshing;
            // Refresh position: spinnerFinalOffset above the bottom edge, or spinnerFinalOffset
            // itself with a custom start.
            int endTarget = !usingCustomStart ? getMeasuredHeight() - (int) spinnerFinalOffset : (int)spinnerFinalOffset;
            offsetCircleView(endTarget - currentTargetOffsetTop, true /* requires update */);
            notifyRefresh = false;
            startRefreshAnimation(refreshAnimationListener);
        } else {
            updateRefreshing(refreshing, false /* notify */);
        }
    }

    /**
     * System medium animation time, used as the grow duration when refreshing is turned on from
     * code.
     */
    private int mediumAnimationDuration;

    /**
     * Size 0 makes the circle 56dp and size 1 makes it 40dp; other values are ignored; the
     * drawable is detached while its sizes change and attached again afterwards.
     */
    public void setSize(final int size) {
        if (size != 0 && size != 1) {
            return;
        }
        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        if (size == 0) {
            circleHeight = (circleWidth = (int)(56.0f * metrics.density));
        }
        else {
            circleHeight = (circleWidth = (int)(40.0f * metrics.density));
        }
        circleView.setImageDrawable(null);
        progress.updateSizes(size);
        circleView.setImageDrawable(progress);
    }


    @Override
    public void requestDisallowInterceptTouchEvent(final boolean b) {
        // Requests from children are ignored so this layout keeps receiving touch events.
    }
}
