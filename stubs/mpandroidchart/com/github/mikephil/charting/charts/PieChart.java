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
import android.graphics.RectF;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

/**
 * Slices in proportion to their values, clockwise from the top, with an optional hole in the middle. Each slice
 * may show its x-label and its value (as a percent of the whole when percent values are on).
 */
public class PieChart extends Chart<PieData> {
    private float holeRadiusPercent = 50f;
    private int holeColor = Color.WHITE;
    private boolean holeTransparent = true;
    private boolean drawHole = true;
    private boolean usePercentValues;
    private boolean drawSliceText = true;

    public PieChart(Context context) {
        super(context);
    }

    /** The hole's radius as a percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
        invalidate();
    }

    public void setHoleColor(int color) {
        holeColor = color;
        invalidate();
    }

    public void setHoleColorTransparent(boolean transparent) {
        holeTransparent = transparent;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
        invalidate();
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
        invalidate();
    }

    public void setDrawSliceText(boolean enabled) {
        drawSliceText = enabled;
        invalidate();
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = getData().getDataSet();
        float sum = set.getYValueSum();
        float radius = Math.min(getWidth(), getHeight()) / 2f - 4f;
        if (sum <= 0 || radius <= 0) return;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float holeRadius = drawHole ? radius * holeRadiusPercent / 100f : 0f;
        // With a hole the slices are drawn as a ring, so the hole shows what is behind the chart.
        float ringRadius = (radius + holeRadius) / 2f;
        RectF oval = new RectF(cx - ringRadius, cy - ringRadius, cx + ringRadius, cy + ringRadius);
        float space = set.getEntries().size() > 1 ? set.getSliceSpace() : 0f;
        float angle = -90f;
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntries().size(); i++) {
            Entry entry = set.getEntries().get(i);
            float sweep = Math.abs(entry.getVal()) / sum * 360f;
            paint.setStyle(drawHole ? Paint.Style.STROKE : Paint.Style.FILL);
            paint.setStrokeWidth(radius - holeRadius);
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle + space / 2f, Math.max(0f, sweep - space), !drawHole, paint);
            paint.setStyle(Paint.Style.FILL);

            double middle = Math.toRadians(angle + sweep / 2f);
            float textRadius = drawHole ? ringRadius : radius * 0.6f;
            float tx = cx + (float) Math.cos(middle) * textRadius, ty = cy + (float) Math.sin(middle) * textRadius;
            paint.setColor(Color.BLACK);
            java.util.List<String> labels = getData().getXVals();
            if (drawSliceText && labels != null && i < labels.size()) canvas.drawText(labels.get(i), tx, ty, paint);
            if (set.isDrawValuesEnabled()) {
                String value = usePercentValues ? String.format("%.1f %%", Math.abs(entry.getVal()) / sum * 100f) : String.valueOf(entry.getVal());
                canvas.drawText(value, tx, ty + paint.getTextSize(), paint);
            }
            angle += sweep;
        }
        if (drawHole && !holeTransparent) {
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, holeRadius, paint);
        }
    }
}
