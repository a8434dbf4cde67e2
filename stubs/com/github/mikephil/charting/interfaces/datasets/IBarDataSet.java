// Stand-in for MPAndroidChart: interface of the data sets a BarData holds.
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
