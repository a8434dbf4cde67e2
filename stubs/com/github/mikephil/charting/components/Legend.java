// Stand-in for MPAndroidChart: the chart legend (only its enabled flag).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
