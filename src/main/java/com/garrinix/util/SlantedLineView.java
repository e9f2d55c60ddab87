package com.garrinix.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A line across the view from its left edge to its right edge, drawn at a start and an end height
 * (fractions 0..1 of the view's height, measured from the bottom), so steps of different heights
 * join into one slanted line.
 */
public class SlantedLineView extends View {

    public static final int DEFAULT_COLOUR = 0xFFB0B0B0;

    public static final int SELECTED_COLOUR = 0xFF1E88E5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float startHeight;

    private float endHeight;

    public SlantedLineView(Context context) {
        this(context, null);
    }

    public SlantedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        paint.setColor(DEFAULT_COLOUR);
    }

    public void setColour(int colour) {
        paint.setColor(colour);
        invalidate();
    }

    public void setStartHeight(float startHeight) {
        this.startHeight = startHeight;
        invalidate();
    }

    public void setEndHeight(float endHeight) {
        this.endHeight = endHeight;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = paint.getStrokeWidth() / 2;
        float usable = getHeight() - 2 * half;
        canvas.drawLine(0, getHeight() - half - startHeight * usable,
                getWidth(), getHeight() - half - endHeight * usable, paint);
    }
}
