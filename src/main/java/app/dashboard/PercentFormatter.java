package app.dashboard;

import com.github.mikephil.charting.formatter.ValueFormatter;

import org.jetbrains.annotations.NotNull;

/**
 * Used by the Home page's charts. Truncates instead of rounding: 33.9f prints "33%" and -0.5 shows
 * as "0%".
 */
public final class PercentFormatter extends ValueFormatter {
    @NotNull
    @Override
    public String getFormattedValue(float value) {
        return "" + (int) value + "%";
    }
}
