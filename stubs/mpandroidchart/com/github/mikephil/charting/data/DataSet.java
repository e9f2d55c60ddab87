/*
 * Stand-in for the chart library MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is served only from a
 * repository outside Maven Central that this build cannot reach. Own code, with just the members the benchmark
 * screen (BenchmarkFragment) calls: it keeps what it is given and draws it plainly with Canvas.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/** Entries under one label, with the colours they are drawn in (used in turn, one an entry). */
public abstract class DataSet<T extends Entry> {
    private final List<T> entries;
    private int[] colors = { Color.rgb(140, 234, 255) };
    private boolean drawValues = true;

    protected DataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<T>() : entries;
    }

    public List<T> getEntries() {
        return entries;
    }

    public void setColor(int color) {
        colors = new int[] { color };
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public int getColor(int index) {
        return colors[index % colors.length];
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public float getYMax() {
        float max = 0f;
        for (T entry : entries) max = Math.max(max, entry.getVal());
        return max;
    }

    public float getYValueSum() {
        float sum = 0f;
        for (T entry : entries) sum += Math.abs(entry.getVal());
        return sum;
    }
}
