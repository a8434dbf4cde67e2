package app.dashboard;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Used by Monday's chart; the cast truncates, so 33.9f prints "33%".
 */
public final class PercentFormatter1 extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return "" + (int) value + "%";
    }
}
