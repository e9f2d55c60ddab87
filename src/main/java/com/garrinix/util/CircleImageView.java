/*
 * Draws its drawable cropped to a circle by painting a circle with a BitmapShader instead of
 * drawing the drawable itself. Each way of setting the image, and each size change, goes through
 * updateBitmap. That method turns the drawable into a bitmap, builds the shader with its
 * centre-crop matrix, and keeps bitmap and bitmapPaint for onDraw. When no bitmap can be made,
 * onDraw falls back to the plain ImageView drawing.
 */
package com.garrinix.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that shows its image cropped to a circle (profile pictures, avatars). The image is
 * scaled to fill the circle and centred, whatever scale type is set.
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * Holds the shader that updateBitmap builds; onDraw paints the circle with it.
     */
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();
    /**
     * Null when there is no drawable or it could not be rendered; onDraw then draws as a plain
     * ImageView.
     */
    private Bitmap bitmap;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateBitmap();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        updateBitmap();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        updateBitmap();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The centre-crop matrix depends on the size inside the padding, so the shader is rebuilt
        // for the new size.
        updateBitmap();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            super.onDraw(canvas);
            return;
        }
        // The circle fits the area inside the padding: for 120 by 80 content the radius is 40,
        // centred 60 and 40 pixels from the padded corner.
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2f;
        canvas.drawCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f, radius, bitmapPaint);
    }

    /**
     * Renders the current drawable into a bitmap shader centred on the view, scaled so that the
     * shorter side fills the circle.
     */
    private void updateBitmap() {
        if (bitmapPaint == null) {
            // Called from the super constructor for android:src, before the fields are set;
            // onSizeChanged renders it later.
            return;
        }
        bitmap = toBitmap(getDrawable());
        if (bitmap == null) {
            bitmapPaint.setShader(null);
            invalidate();
            return;
        }
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before the first layout the size is zero, so the shader has no matrix until
        // onSizeChanged rebuilds it.
        if (width > 0 && height > 0) {
            // Centre crop: 100 by 100 content and a 200 by 100 bitmap give scale max(0.5, 1) = 1
            // and a shift of (100 - 200) / 2 = -50 in x, so the middle 100 pixels show.
            float scale = Math.max(width / bitmap.getWidth(), height / bitmap.getHeight());
            shaderMatrix.setScale(scale, scale);
            shaderMatrix.postTranslate(getPaddingLeft() + (width - bitmap.getWidth() * scale) / 2f,
                    getPaddingTop() + (height - bitmap.getHeight() * scale) / 2f);
            shader.setLocalMatrix(shaderMatrix);
        }
        bitmapPaint.setShader(shader);
        invalidate();
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A BitmapDrawable's own bitmap is used as it is.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        try {
            // Colour drawables, and drawables with no intrinsic size (-1), are rendered at least 2
            // by 2 pixels; the shader matrix then scales them up to fill the circle.
            int w = drawable instanceof ColorDrawable ? 2 : Math.max(2, drawable.getIntrinsicWidth());
            int h = drawable instanceof ColorDrawable ? 2 : Math.max(2, drawable.getIntrinsicHeight());
            Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
            return result;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
