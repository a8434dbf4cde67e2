package com.example.studytimetablebeta.ui.summary;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class PercentValueFormatter extends ValueFormatter {

    // Shows a pie slice value as a whole-number percentage
    @Override
    public String getFormattedValue(float f) {
        StringBuilder sb = new StringBuilder();
        String str = "";
        sb.append(str);
        // The cast truncates toward zero, so 33.9 becomes "33%".
        sb.append((int) f);
        sb.append("%");
        return sb.toString();
    }
}
