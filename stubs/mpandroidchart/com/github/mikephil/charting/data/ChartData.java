/*
 * Stand-in for the chart library MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is served only from a
 * repository outside Maven Central that this build cannot reach. Own code, with just the members the benchmark
 * screen (BenchmarkFragment) calls: it keeps what it is given and draws it plainly with Canvas.
 */
package com.github.mikephil.charting.data;

import java.util.List;

/** The x-labels of a chart with the one data set drawn against them. */
public abstract class ChartData<T extends DataSet<? extends Entry>> {
    private final List<String> xVals;
    private final T dataSet;

    protected ChartData(List<String> xVals, T dataSet) {
        this.xVals = xVals;
        this.dataSet = dataSet;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public T getDataSet() {
        return dataSet;
    }
}
