/*
 * Paints a square of colours for one hue, with saturation rising from left to right and brightness
 * falling from top to bottom. setHue updates the stored hue and calls invalidate, and onDraw then
 * rebuilds both gradients from the measured size and multiplies them.
 */
package com.garrinix.common.libRichText;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * The saturation/brightness square of the colour picker: for the current hue, saturation grows
 * from left to right and brightness falls from top to bottom.
 */
public class AmbilWarnaSquare extends View {

    private final Paint paint = new Paint();
    /**
     * Hue, saturation and value: with the last two fixed at 1, HSVToColor yields the full-strength
     * colour of the hue.
     */
    private final float[] color = {1.f, 1.f, 1.f};

    public AmbilWarnaSquare(Context context) {
        super(context);
    }

    public AmbilWarnaSquare(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AmbilWarnaSquare(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Redraws the square for this hue (0 to 360). */
    public void setHue(float hue) {
        // Only the hue changes; saturation and value stay at 1.
        color[0] = hue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        Shader brightness = new LinearGradient(0.f, 0.f, 0.f, height, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        int hueColor = Color.HSVToColor(color);
        Shader saturation = new LinearGradient(0.f, 0.f, width, 0.f, Color.WHITE, hueColor, Shader.TileMode.CLAMP);
        // MULTIPLY combines both gradients: the top-left corner is white, the top-right corner is
        // the pure hue, and the bottom row is black.
        paint.setShader(new ComposeShader(brightness, saturation, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(0.f, 0.f, width, height, paint);
    }
}
