package app.dashboard;

import com.github.mikephil.charting.formatter.ValueFormatter;

import org.jetbrains.annotations.NotNull;

/**
 * Truncates instead of rounding: 12.9 shows as "12%" and -0.5 shows as "0%".
 */
public final class PercentFormatter extends ValueFormatter {
    @NotNull
    @Override
    public String getFormattedValue(float value) {
        StringBuilder mFormat; mFormat = new StringBuilder("");
        int format = (int)value;
        mFormat.append(format);
        mFormat.append("%");
        return mFormat.toString();
    }
}
