/*
 * Stand-in for the chart library MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is served only from a
 * repository outside Maven Central that this build cannot reach. Own code, with just the members the benchmark
 * screen (BenchmarkFragment) calls: it keeps what it is given and draws it plainly with Canvas.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;

/** A view that keeps its data and redraws when it changes; its description is drawn at the bottom right. */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private T data;
    private String description = "";
    private boolean touchEnabled = true;

    protected Chart(Context context) {
        super(context);
        paint.setTextSize(12f * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchEnabled && super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data != null) drawData(canvas);
        if (description != null && !description.isEmpty()) {
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - 4f, getHeight() - 4f, paint);
        }
    }

    protected abstract void drawData(Canvas canvas);
}
