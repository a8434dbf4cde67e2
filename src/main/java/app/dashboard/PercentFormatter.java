package app.dashboard;

import a.c.a.a.f.e;

import org.jetbrains.annotations.NotNull;

/**
 * Truncates instead of rounding: 12.9 shows as "12%" and -0.5 shows as "0%".
 */
public final class PercentFormatter extends e {
    @NotNull
    @Override
    public String a(float value) {
        StringBuilder mFormat; mFormat = new StringBuilder("");
        int format = (int)value;
        mFormat.append(format);
        mFormat.append("%");
        return mFormat.toString();
    }
}
