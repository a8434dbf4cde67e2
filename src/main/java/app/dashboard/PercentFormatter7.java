package app.dashboard;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Used by Sunday's chart; the cast truncates, so 33.9f prints "33%".
 */
public final class PercentFormatter7 extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return "" + (int) value + "%";
    }
}
