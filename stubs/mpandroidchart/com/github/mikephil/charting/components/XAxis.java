/*
 * Stand-in for the chart library MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is served only from a
 * repository outside Maven Central that this build cannot reach. Own code, with just the members the benchmark
 * screen (BenchmarkFragment) calls: it keeps what it is given and draws it plainly with Canvas.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
