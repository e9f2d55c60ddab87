package com.garrinix.screens.login.mpin.custom_views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.garrinix.util.BlurTransformation;

/**
 * Draws a blurred copy of another view (the blurred view) over its own area. With no blurred
 * view set it draws nothing; invalidate() redraws from the blurred view's current look.
 */
public class BlurView extends View {

    private View blurredView;
    private final Rect dest = new Rect();

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurredView(View blurredView) {
        this.blurredView = blurredView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurredView == null || blurredView.getWidth() <= 0 || blurredView.getHeight() <= 0) {
            return;
        }
        Bitmap snapshot = Bitmap.createBitmap(blurredView.getWidth(), blurredView.getHeight(), Bitmap.Config.ARGB_8888);
        blurredView.draw(new Canvas(snapshot));
        Bitmap blurred = new BlurTransformation(0.25f, 8).transform(snapshot);
        snapshot.recycle();
        dest.set(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(blurred, null, dest, null);
        blurred.recycle();
    }
}
