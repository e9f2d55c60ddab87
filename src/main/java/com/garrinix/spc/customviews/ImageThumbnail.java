/*
 * An image view that draws its content clipped to a rounded rectangle filling the whole view. The
 * corner radius comes from XML attributes when inflated, where negatives become 0, or from the
 * setter at runtime. onDraw reads the radius on every draw.
 */
package com.garrinix.spc.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.garrinix.spc.R;

public class ImageThumbnail extends AppCompatImageView {

    private float cornerRadius = 0;

    public float getmRadius() {
        return cornerRadius;
    }

    public ImageThumbnail(Context context) {
        // Without attributes, the radius stays 0, so corners are square.
        super(context);
    }

    public ImageThumbnail(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray averageImageView = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ImageThumbnail, 0, 0);
        try {
            // Reads index 0 of the ImageThumbnail styleable and falls back to 18 when the
            // attribute is unset.
            cornerRadius = averageImageView.getFloat(0, 18);
            if (cornerRadius < 0) cornerRadius = 0;
        } finally {
            // This runs in finally, so the TypedArray is released even if reading throws.
            averageImageView.recycle();
        }

    }

    public ImageThumbnail(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray averageImageView = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ImageThumbnail, 0, 0);
        try {
            cornerRadius = averageImageView.getFloat(0, 18);
            if (cornerRadius < 0) cornerRadius = 0;
        } finally {
            averageImageView.recycle();
        }
    }

    public void setmRadius(float mRadius) {
        this.cornerRadius = mRadius;
        // invalidate redraws with the new radius, and requestLayout also asks for a new measure
        // and layout pass.
        invalidate();
        requestLayout();
    }

    // Clips the drawn image to a rounded rectangle covering the whole view
    @Override
    protected void onDraw(Canvas canvas) {
        Path clipPath = new Path();
        RectF rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        // Clipping happens before super.onDraw, so the image is painted only inside the rounded
        // path.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
