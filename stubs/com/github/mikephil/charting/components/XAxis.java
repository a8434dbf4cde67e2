// Stand-in for MPAndroidChart: the x axis of a bar or line chart.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
