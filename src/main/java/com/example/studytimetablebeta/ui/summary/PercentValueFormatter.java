package com.example.studytimetablebeta.ui.summary;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class PercentValueFormatter extends ValueFormatter {

    // Shows a pie slice value as a whole-number percentage
    @Override
    public String getFormattedValue(float value) {
        StringBuilder sb = new StringBuilder();
        // The cast truncates toward zero, so 33.9 becomes "33%".
        sb.append((int) value);
        sb.append("%");
        return sb.toString();
    }
}
