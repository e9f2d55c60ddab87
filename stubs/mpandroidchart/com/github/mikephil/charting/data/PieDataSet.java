/*
 * Stand-in for the chart library MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is served only from a
 * repository outside Maven Central that this build cannot reach. Own code, with just the members the benchmark
 * screen (BenchmarkFragment) calls: it keeps what it is given and draws it plainly with Canvas.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<Entry> {
    private float sliceSpace;

    public PieDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    /** The gap between two slices, in degrees here. */
    public void setSliceSpace(float degrees) {
        sliceSpace = degrees;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }
}
