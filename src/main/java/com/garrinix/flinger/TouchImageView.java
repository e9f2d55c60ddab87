/*
 * Shows a drawable fitted and centred in the view and lets touch gestures zoom and pan it. Every
 * change rebuilds the drawn matrix as the fit matrix (baseMatrix, recomputed for a new drawable or
 * a new size) followed by the user's zoom and pan (zoomMatrix). The result is then shifted so the
 * image stays over the view. A ScaleGestureDetector drives pinch zoom and a GestureDetector drives
 * taps, double taps and drags, and both receive every touch event. The scale field mirrors the
 * zoom held in zoomMatrix and is clamped to 1..4.
 */
package com.garrinix.flinger;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that fits its image to the view and lets the user pinch to zoom (up to 4x), pan the
 * zoomed image, and double tap to zoom in or back out. The listener hears pinch start/stop, zoom
 * changes and single taps, so a surrounding fling layout can stop intercepting touches while the
 * zoomed image can still move.
 */
public class TouchImageView extends AppCompatImageView {

    public interface OnTouchImageViewListener {
        void onPinchStart();

        void onPinchStop();

        void onSingleTap();

        void onZoom();
    }

    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /**
     * Maps the drawable's intrinsic size onto the view with uniform scaling, centred; it stays
     * identity while there is no drawable or no size.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * User zoom and pan in view coordinates, applied after baseMatrix; it also keeps the edge
     * shifts from applyMatrix, so later gestures start from the clamped position.
     */
    private final Matrix zoomMatrix = new Matrix();
    /**
     * baseMatrix followed by zoomMatrix, the matrix handed to setImageMatrix; imageBounds maps
     * through it.
     */
    private final Matrix drawMatrix = new Matrix();
    private final RectF bounds = new RectF();
    /**
     * Total zoom over the fitted image, between 1 and MAX_SCALE once zoomBy has run; drags and
     * vertical scrolling are only taken above 1.
     */
    private float scale = 1f;
    private OnTouchImageViewListener listener;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // MATRIX makes the view draw with the matrix given to setImageMatrix instead of fitting
        // the image itself.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                if (listener != null) {
                    listener.onPinchStart();
                }
                // Returning true lets the detector go on to deliver onScale and onScaleEnd for
                // this pinch.
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                if (listener != null) {
                    listener.onPinchStop();
                }
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) {
                    listener.onSingleTap();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap on a zoomed image goes back to the fit; on an unzoomed one it zooms
                // 2x about the tap point.
                if (scale > 1f) {
                    resetZoom();
                } else {
                    zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale <= 1f) {
                    return false;
                }
                // The scroll distance is the previous position minus the current one, so it is
                // negated to move the image with the finger.
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
    }

    public void setOnTouchImageViewListener(OnTouchImageViewListener listener) {
        this.listener = listener;
    }

    /**
     * True while the zoomed image is taller than the view, so a vertical drag moves the image
     * rather than the surrounding layout.
     */
    public boolean canScrollVertically() {
        // Needs more than one pixel of overflow, so a fitted image whose height differs from the
        // view only by rounding does not count.
        return scale > 1f && imageBounds() && bounds.height() > getHeight() + 1;
    }

    /** Back to the whole image fitted in the view. */
    public void resetZoom() {
        scale = 1f;
        zoomMatrix.reset();
        applyMatrix();
        if (listener != null) {
            listener.onZoom();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // When the superclass constructor calls this, field initializers have not run yet, so
        // zoomMatrix is still null and fitting is left to onSizeChanged.
        if (zoomMatrix == null) {
            return;
        }
        scale = 1f;
        zoomMatrix.reset();
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Consuming every event, including the first down, keeps the rest of the gesture coming to
        // this view.
        return true;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // Clamps the new total, then applies only the allowed ratio: at scale 3 a factor of 2
        // gives target 4 and applies 4/3; at scale 1.2 a factor of 0.5 gives target 1 and applies
        // about 0.83.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        float applied = target / scale;
        scale = target;
        // Scaling about the focus point keeps the point under the fingers or the tap in place.
        zoomMatrix.postScale(applied, applied, focusX, focusY);
        applyMatrix();
        if (listener != null) {
            listener.onZoom();
        }
    }

    private void fitImage() {
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        // Without a positive intrinsic size, or before the view has a size, baseMatrix stays
        // identity.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && getWidth() > 0 && getHeight() > 0) {
            // CENTER scales uniformly to fit inside and centres: a 1000x500 image in a 500x500
            // view becomes 500x250, with 125 pixels above and below.
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /** Keeps the zoomed image over the view: centred where smaller than it, edge to edge where larger. */
    private void applyMatrix() {
        // drawMatrix must be rebuilt before imageBounds runs, because imageBounds maps through it.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        if (imageBounds()) {
            float dx = correction(bounds.left, bounds.right, getWidth());
            float dy = correction(bounds.top, bounds.bottom, getHeight());
            // The shift goes into zoomMatrix too, so the next rebuild keeps it rather than
            // snapping back.
            zoomMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }

    /**
     * Returns the shift along one axis that centres a span no longer than size, or that closes a
     * gap at either edge of a longer span. A span of 300 starting at 50 in a view of 500 gives
     * 200/2 - 50 = 50, moving it to 100..400. A span of 800 from -400 to 400 in 500 gives 500 -
     * 400 = 100.
     */
    private static float correction(float start, float end, int size) {
        float length = end - start;
        if (length <= size) {
            return (size - length) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0f;
    }

    /** Maps the image's rectangle through the current matrix into bounds; false without an image. */
    private boolean imageBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return false;
        }
        bounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // mapRect replaces bounds with the axis-aligned box of the mapped rectangle.
        drawMatrix.mapRect(bounds);
        return true;
    }
}
