package com.garrinix.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.ImageView;

import com.garrinix.spc.R;

import java.math.BigDecimal;

/**
 * Widget that lets users select a minimum and maximum value on a given numerical range.
 * The range value types can be one of Long, Double, Integer, Float, Short, Byte or BigDecimal.
 *
 * @param <T> The Number type of the range values. One of Long, Double, Integer, Float, Short, Byte or BigDecimal.
 */
@SuppressWarnings("unchecked")
public class RangeSeekBar<T extends Number> extends ImageView {
    public static final Integer defaultMin = 0;
    public static final Integer defaultMax = 100;
    private static final int defaultTrackColor = Color.parseColor("#dcdee0");
    public static final int selectedTrackColor = Color.parseColor("#5bc2e7");

    private OnRangeSeekBarChangeListener<T> rangeChangeListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Field initializers run in declaration order after the ImageView constructor, so the thumb
     * bitmap is decoded before its width and height are read below.
     */
    private final Bitmap thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_slider_handle);
    private final float thumbWidth = thumbBitmap.getWidth();
    /**
     * Half the bitmap size centers the thumb on its value. For example, a 48 px wide bitmap gives
     * 24 px.
     */
    private final float thumbHalfWidth = 0.5f * thumbWidth;
    private final float thumbHalfHeight = 0.5f * thumbBitmap.getHeight();
    private int thumbY;
    private float edgePadding;
    private final short trackHeightDp = 15;
    private final short trackRadiusDp = 8;
    private float trackCornerRadius;
    private float thumbInset;
    private boolean dragging;
    private double normalizedMin = 0d;

    /**
     * Normalized (0 to 1) value of the maximum value selected.
     */
    private double normalizedMax = 1d;
    /**
     * Top and bottom are set once in init. Left and right are rewritten on every draw.
     */
    private RectF trackRect;
    private float lastTouchX;
    private Thumb pressedThumb = null;
    private boolean notifyWhileDragging = false;
    private T absoluteMax;
    private T absoluteMin;
    /**
     * 255 is treated as "no pointer". A real id replaces it on the first ACTION_DOWN.
     */
    private int activePointerId = 255; // no active pointer yet
    private int textSize;
    private boolean singleThumb;
    private int touchSlop;

    /**
     * Maximum value of the range in double value.
     */
    private double absoluteMaxDouble;
    /**
     * Minimum value of the range in double value.
     */
    private double absoluteMinDouble;

    private NumberType numberType;

    public RangeSeekBar(final Context context) {
        super(context);
        init(context, null);
    }

    public RangeSeekBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RangeSeekBar(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * if a parent component intercepted an event, it may have its own handling.
     * Calling {@link android.view.ViewGroup#requestDisallowInterceptTouchEvent(boolean)} with a "true" parameter
     * would cancel that behavior.
     */
    private void preventParentIntercept() {
        final ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * The bitmap's left edge is shifted by half its width so the thumb is centered on screenCoord.
     */
    private void drawThumb(final float screenCoord, final boolean pressed, final Canvas canvas, final boolean areSelectedValuesDefault) {
        canvas.drawBitmap(thumbBitmap, screenCoord - thumbHalfWidth, thumbY, paint);
    }

    /**
     * Decides which (if any) thumb is touched by the given x-coordinate.
     *
     * @param touchX The x-coordinate of a touch event in screen space.
     * @return The pressed thumb or null if none has been touched.
     */
    private Thumb getPressedThumb(final float touchX) {
        final boolean minThumbPressed = isThumbNear(touchX, normalizedMin);
        final boolean maxThumbPressed = isThumbNear(touchX, normalizedMax);
        if (minThumbPressed && maxThumbPressed) {
            // If both thumbs are pressed (they lie on top of each others),
            // choose the one with more room to drag. this avoids "stalling" the thumbs in a corner,
            // not being able to drag them apart anymore.
            return (touchX / getWidth() > 0.5f) ? Thumb.MIN : Thumb.MAX;
        }
        return minThumbPressed ? Thumb.MIN : maxThumbPressed ? Thumb.MAX : null;
    }

    /**
     * Decides if given x-coordinate in screen space needs to be interpreted as "within" the normalized thumb x-coordinate.
     *
     * @param touchXInScreenSpace   The x-coordinate in screen space to check.
     * @param normalizedThumbValue  The normalized x-coordinate of the thumb to check.
     * @return true if x-coordinate is in thumb range, false otherwise.
     */
    private boolean isThumbNear(final float touchXInScreenSpace, final double normalizedThumbValue) { // 0.0 < normalizedThumbValue < 1.0
        // The hit zone reaches thumbHalfWidth on either side of the thumb's center. A 48 px bitmap
        // accepts touches within 24 px.
        return Math.abs(touchXInScreenSpace - normalizedToPixel(normalizedThumbValue)) <= thumbHalfWidth;
    }

    private float normalizedToPixel(final double normalized) {
        // Until the first onDraw sets thumbInset, it is 0, so the mapping spans the full width.
        // For example, with width 400 and inset 20, normalized 0.5 maps to 20 + 0.5 * 360 = 200.
        return (float) (thumbInset + (normalized * (getWidth() - 2 * thumbInset)));
    }

    /**
     * Converts a normalized value to a Number object in the value space between absolute minimum and maximum.
     *
     * @param normalizedValue 0.0 < normalizedValue < 1.0.
     * @return The value, rounded to two decimal places.
     */
    private T normalizedToValue(final double normalizedValue) { // 0.0 < normalized < 1.0
        // The value is rounded to two decimals before it is converted to T. For example, with a
        // range of 0 to 120 and normalized 0.3333, 39.996 rounds to 40.0. For Integer this then
        // becomes 40, not 39.
        final double value = absoluteMinDouble + normalizedValue * (absoluteMaxDouble - absoluteMinDouble);
        return (T) numberType.toNumber(Math.round(value * 100) / 100d);
    }

    /**
     * Handles a {@link MotionEvent#ACTION_POINTER_UP} event.
     *
     * @param ev The {@link MotionEvent}.
     */
    private final void onPointerUp(final MotionEvent ev) {
        // The action word packs the index of the pointer going up together with the action code.
        final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        final int pointerId = ev.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
            // This assumes at most two pointers are down.
            final int newPointerIndex = (pointerIndex == 0) ? 1 : 0; // new pointer is whichever of 0 or 1 is not going away now
            lastTouchX = ev.getX(newPointerIndex);
            activePointerId = ev.getPointerId(newPointerIndex);
        }
    }

    /**
     * Resets the current values to the absolute minimum and maximum values.
     */
    public void reset() {
        setSelectedMinValue(absoluteMin);
        setSelectedMaxValue(absoluteMax);
    }

    /**
     * Converts a pixel position on the x-axis to a normalized value.
     *
     * @param screenCoord The x-coordinate in screen space to be converted.
     * @return The normalized value.
     */
    private double pixelToNormalized(final float screenCoord) {
        final float width = getWidth();
        // A width of zero, or any width not wider than both insets together, has no usable track.
        // Returning 0 here also avoids a negative divisor.
        if (width <= 2 * thumbInset) {
            // prevent division by zero, simply return 0.
            return 0d;
        } else {
            // For example, with width 400 and inset 20, x = 200 gives 180 / 360 = 0.5. Touches
            // outside the track clamp to 0 or 1.
            final double result = (screenCoord - thumbInset) / (width - 2 * thumbInset);
            return Math.min(1d, Math.max(0d, result));
        }
    }

    private void resetToDefaults() {
        absoluteMin = (T) defaultMin;
        absoluteMax = (T) defaultMax;
        updateRangeFields();
    }

    private void updateRangeFields() {
        absoluteMinDouble = absoluteMin.doubleValue();
        absoluteMaxDouble = absoluteMax.doubleValue();
        // The result type follows absoluteMin's class only. A Float min with an Integer max yields
        // Float selected values.
        numberType = NumberType.fromNumber(absoluteMin);
    }

    /**
     * Moves the pressed thumb to the x-coordinate of the active pointer.
     *
     * @param ev The {@link MotionEvent}.
     */
    private final void moveThumb(final MotionEvent ev) {
        final float x = ev.getX(ev.findPointerIndex(activePointerId));
        // In single-thumb mode only MAX can move. A pressed MIN thumb is ignored.
        if (Thumb.MIN.equals(pressedThumb) && !singleThumb) {
            setNormalizedMinValue(pixelToNormalized(x));
        } else if (Thumb.MAX.equals(pressedThumb)) {
            setNormalizedMaxValue(pixelToNormalized(x));
        }
    }

    private double valueToNormalized(final T value) {
        if (0d == absoluteMaxDouble - absoluteMinDouble) { // prevent division by zero, simply return 0.
            return 0d;
        }
        // The result is not clamped here. For example, with a range of 0 to 120, a value of 150
        // gives 1.25, which the normalized setters clamp to 1.
        return (value.doubleValue() - absoluteMinDouble) / (absoluteMaxDouble - absoluteMinDouble);
    }

    /**
     * Sets normalized max value to value so that 0 <= value <= 1. The View will get invalidated when calling this method.
     *
     * @param value The new normalized max value to set.
     */
    private void setNormalizedMaxValue(final double value) {
        // Max is never allowed below min, so the thumbs cannot cross.
        normalizedMax = Math.max(0d, Math.min(1d, Math.max(value, normalizedMin)));
        invalidate();
    }

    /**
     * Sets normalized min value to value so that 0 <= value <= 1. The View will get invalidated when calling this method.
     *
     * @param value The new normalized min value to set.
     */
    private void setNormalizedMinValue(final double value) {
        // Min is never allowed above max, so the thumbs cannot cross.
        normalizedMin = Math.max(0d, Math.min(1d, Math.min(value, normalizedMax)));
        invalidate();
    }

    public T getAbsoluteMaxValue() {
        return absoluteMax;
    }

    public T getAbsoluteMinValue() {
        return absoluteMin;
    }

    public T getSelectedMaxValue() {
        return normalizedToValue(normalizedMax);
    }

    public T getSelectedMinValue() {
        return normalizedToValue(normalizedMin);
    }

    void beginDragInternal() {
        dragging = true;
    }

    void endDragInternal() {
        dragging = false;
    }

    private void init(final Context context, final AttributeSet attrs) {
        if (attrs == null) {
            resetToDefaults();
        } else {
            // The TypedArray must be recycled after reading, which happens after singleThumb is
            // read.
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RangeSeekBar, 0, 0);
            final T min = readNumberAttribute(a, R.styleable.RangeSeekBar_absoluteMinValue, defaultMin);
            final T max = readNumberAttribute(a, R.styleable.RangeSeekBar_absoluteMaxValue, defaultMax);
            // setRange already derives the double bounds and the number type, and they are derived
            // again below.
            setRange(min, max);
            singleThumb = a.getBoolean(R.styleable.RangeSeekBar_singleThumb, false);
            a.recycle();
        }
        updateRangeFields();
        edgePadding = DimensionUtils.dpToPx(context, 0); // extra padding for screen edges
        trackCornerRadius = DimensionUtils.dpToPx(context, trackRadiusDp);
        final float trackHalfHeight = DimensionUtils.dpToPx(context, trackHeightDp) / 2f;
        // thumbInset is still 0 here. Horizontal bounds are corrected in onDraw, and the vertical
        // band is centered on the thumb's middle.
        trackRect = new RectF(thumbInset, thumbY + thumbHalfHeight - trackHalfHeight, getWidth() - thumbInset, thumbY + thumbHalfHeight + trackHalfHeight);
        setFocusable(true);
        setFocusableInTouchMode(true);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    protected synchronized void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(defaultTrackColor);
        paint.setAntiAlias(true);
        // The inset is recomputed on every draw, and pixel conversion depends on it.
        thumbInset = edgePadding + thumbHalfWidth;
        trackRect.left = thumbInset;
        trackRect.right = getWidth() - thumbInset;
        // The full grey track is drawn first. The same rect is then narrowed to the selected span
        // and painted over it, so this order matters.
        canvas.drawRoundRect(trackRect, trackCornerRadius, trackCornerRadius, paint);
        paint.setColor(selectedTrackColor);
        trackRect.left = normalizedToPixel(normalizedMin);
        trackRect.right = normalizedToPixel(normalizedMax);
        canvas.drawRect(trackRect, paint);
        // if attribute .singleThumb set, don't show min thumb
        if (!singleThumb) {
            drawThumb(normalizedToPixel(normalizedMin), Thumb.MIN.equals(pressedThumb), canvas, true);
        }
        drawThumb(normalizedToPixel(normalizedMax), Thumb.MAX.equals(pressedThumb), canvas, true);
    }

    @Override
    protected synchronized void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // 200 px is used only when the parent leaves the width unconstrained.
        int width = 200;
        if (MeasureSpec.UNSPECIFIED != MeasureSpec.getMode(widthMeasureSpec)) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        // The height is the thumb height plus 20 dp. It is capped, never grown, by a constrained
        // spec.
        int height = thumbBitmap.getHeight() + DimensionUtils.dpToPx(getContext(), 20);
        if (MeasureSpec.UNSPECIFIED != MeasureSpec.getMode(heightMeasureSpec)) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onRestoreInstanceState(final Parcelable parcel) {
        // The cast relies on the Bundle built in onSaveInstanceState. The keys "SUPER", "MIN" and
        // "MAX" must match there.
        final Bundle bundle = (Bundle) parcel;
        super.onRestoreInstanceState(bundle.getParcelable("SUPER"));
        // Only normalized positions are restored. The absolute range comes from attributes or
        // setRange.
        normalizedMin = bundle.getDouble("MIN");
        normalizedMax = bundle.getDouble("MAX");
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("SUPER", super.onSaveInstanceState());
        bundle.putDouble("MIN", normalizedMin);
        bundle.putDouble("MAX", normalizedMax);
        return bundle;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (!isEnabled())
            return false;

        final int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Remember where the motion event started
                activePointerId = event.getPointerId(event.getPointerCount() - 1);
                lastTouchX = event.getX(event.findPointerIndex(activePointerId));
                pressedThumb = getPressedThumb(lastTouchX);
                // Only handle thumb presses.
                if (pressedThumb == null)
                    return super.onTouchEvent(event);
                setPressed(true);
                invalidate();
                beginDragInternal();
                moveThumb(event);
                preventParentIntercept();
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // The thumb follows the final position before the drag state is cleared.
                    moveThumb(event);
                    endDragInternal();
                    setPressed(false);
                } else {
                    // Touch up when we never crossed the touch slop threshold should be interpreted as a tap-seek to that location.
                    beginDragInternal();
                    moveThumb(event);
                    endDragInternal();
                }
                pressedThumb = null;
                invalidate();
                if (rangeChangeListener != null) {
                    // The listener is notified on every up event, with the values rounded by
                    // normalizedToValue.
                    rangeChangeListener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null) {
                    if (dragging) {
                        moveThumb(event);
                    } else {
                        // Start dragging only once the touch slop is exceeded
                        final int pointerIndex = event.findPointerIndex(activePointerId);
                        final float x = event.getX(pointerIndex);
                        // lastTouchX is not updated during the slop check, so the distance is
                        // measured from the down point.
                        if (Math.abs(x - lastTouchX) > touchSlop) {
                            setPressed(true);
                            invalidate();
                            beginDragInternal();
                            moveThumb(event);
                            preventParentIntercept();
                        }
                    }
                    // With notifyWhileDragging set, the listener is called on every move of a
                    // pressed thumb, even before the slop is crossed.
                    if (notifyWhileDragging && rangeChangeListener != null) {
                        rangeChangeListener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    endDragInternal();
                    setPressed(false);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                // The newest pointer takes over control of the drag.
                final int index = event.getPointerCount() - 1;
                lastTouchX = event.getX(index);
                activePointerId = event.getPointerId(index);
                invalidate();
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(event);
                invalidate();
                break;
        }
        return true;
    }

    public void setNotifyWhileDragging(final boolean flag) {
        this.notifyWhileDragging = flag;
    }

    /**
     * Registers given listener callback to notify about changed selected values.
     *
     * @param listener The listener to notify about changed selected values.
     */
    public void setOnRangeSeekBarChangeListener(final OnRangeSeekBarChangeListener<T> listener) {
        this.rangeChangeListener = listener;
    }

    @Override
    public void setSelected(final boolean selected) {
        super.setSelected(selected);
    }

    public void setSelectedMaxValue(final T value) {
        if (0d == absoluteMaxDouble - absoluteMinDouble) { // prevent division by zero
            setNormalizedMaxValue(1d);
        } else {
            setNormalizedMaxValue(valueToNormalized(value));
        }
    }

    public void setSelectedMinValue(final T value) {
        if (0d == absoluteMaxDouble - absoluteMinDouble) { // prevent division by zero
            setNormalizedMinValue(0d);
        } else {
            setNormalizedMinValue(valueToNormalized(value));
        }
    }

    public void setRange(final T min, final T max) {
        absoluteMin = min;
        absoluteMax = max;
        updateRangeFields();
    }

    private T readNumberAttribute(final TypedArray typedArray, final int attribute, final int defaultValue) {
        final TypedValue tv = typedArray.peekValue(attribute);
        if (tv == null) {
            // A missing attribute falls back to an Integer, so the type becomes Integer.
            return (T) Integer.valueOf(defaultValue);
        } else if (tv.type == 4) { // float value
            return (T) Float.valueOf(typedArray.getFloat(attribute, defaultValue));
        } else {
            return (T) Integer.valueOf(typedArray.getInteger(attribute, defaultValue));
        }
    }

    private enum Thumb {
        MIN, MAX
    }

    /**
     * Utility enumeration used to convert between Numbers and doubles.
     */
    private enum NumberType {
        LONG, DOUBLE, INTEGER, FLOAT, SHORT, BYTE, BIG_DECIMAL;

        /**
         * Checks run in this order. A null value fails every instanceof and then throws
         * NullPointerException on getClass.
         */
        public static <E extends Number> NumberType fromNumber(final E value) throws IllegalArgumentException {
            if (value instanceof Long) {
                return LONG;
            }
            if (value instanceof Double) {
                return DOUBLE;
            }
            if (value instanceof Integer) {
                return INTEGER;
            }
            if (value instanceof Float) {
                return FLOAT;
            }
            if (value instanceof Short) {
                return SHORT;
            }
            if (value instanceof Byte) {
                return BYTE;
            }
            if (value instanceof BigDecimal) {
                return BIG_DECIMAL;
            }
            throw new IllegalArgumentException("Number class '" + value.getClass().getName() + "' is not supported");
        }

        @SuppressWarnings("incomplete-switch")
        public Number toNumber(final double value) {
            switch (this) {
                case LONG:
                    return (long) value;
                case DOUBLE:
                    return value;
                case INTEGER:
                    return (int) value;
                case FLOAT:
                    return (float) value;
                case SHORT:
                    return (short) value;
                case BYTE:
                    return (byte) value;
                case BIG_DECIMAL:
                    return BigDecimal.valueOf(value);
            }
            throw new InstantiationError("can't convert " + this + " to a Number object");
        }
    }

    /**
     * Callback listener interface to notify about changed range values.
     *
     * @param <T> The Number type the RangeSeekBar has been declared with.
     */
    public interface OnRangeSeekBarChangeListener<T> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue);
    }
}
