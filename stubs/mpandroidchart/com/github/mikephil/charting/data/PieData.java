/*
 * Stand-in for the chart library MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is served only from a
 * repository outside Maven Central that this build cannot reach. Own code, with just the members the benchmark
 * screen (BenchmarkFragment) calls: it keeps what it is given and draws it plainly with Canvas.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieData extends ChartData<PieDataSet> {
    public PieData(List<String> xVals, PieDataSet dataSet) {
        super(xVals, dataSet);
    }
}
