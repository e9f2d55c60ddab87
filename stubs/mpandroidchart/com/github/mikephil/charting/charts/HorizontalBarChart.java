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

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Bars laid from the left edge, one row per x-index, each as long as its value against the left axis' maximum
 * (or the largest value). The value is written at the bar's end unless the data set turns values off.
 */
public class HorizontalBarChart extends Chart<BarData> {
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private float offsetLeft = 10f, offsetTop = 10f, offsetRight = 10f, offsetBottom = 10f;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /** The room between the view's edges and the area the bars are drawn in, in pixels. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
        invalidate();
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
        invalidate();
    }

    @Override
    protected void drawData(Canvas canvas) {
        float left = offsetLeft, top = offsetTop;
        float width = getWidth() - offsetLeft - offsetRight, height = getHeight() - offsetTop - offsetBottom;
        if (width <= 0 || height <= 0) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(gridBackgroundColor);
        canvas.drawRect(left, top, left + width, top + height, paint);

        BarDataSet set = getData().getDataSet();
        float max = Float.isNaN(axisLeft.getAxisMaxValue()) ? set.getYMax() : axisLeft.getAxisMaxValue();
        if (axisLeft.isDrawGridLinesEnabled() || xAxis.isDrawGridLinesEnabled()) {
            paint.setColor(Color.LTGRAY);
            for (int i = 1; i < 4; i++) canvas.drawLine(left + width * i / 4f, top, left + width * i / 4f, top + height, paint);
        }
        int rows = Math.max(1, getData().getXVals() == null ? set.getEntries().size() : getData().getXVals().size());
        float rowHeight = height / rows;
        for (int i = 0; i < set.getEntries().size(); i++) {
            BarEntry entry = set.getEntries().get(i);
            float length = max > 0 ? Math.min(1f, entry.getVal() / max) * width : 0f;
            float barTop = top + rowHeight * entry.getXIndex() + rowHeight * 0.15f;
            paint.setColor(set.getColor(i));
            canvas.drawRect(left, barTop, left + length, barTop + rowHeight * 0.7f, paint);
            if (set.isDrawValuesEnabled()) {
                paint.setColor(Color.BLACK);
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(String.valueOf(entry.getVal()), Math.min(left + length + 4f, left + width - paint.measureText(String.valueOf(entry.getVal()))),
                        barTop + rowHeight * 0.35f + paint.getTextSize() / 3f, paint);
            }
        }
    }
}
