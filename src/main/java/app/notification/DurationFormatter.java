/*
 * Renders a minute count as an "HH:MM" string, padding hours and minutes below 10 with a leading
 * zero, e.g. 65 → "01:05" and 615 → "10:15"; hours of 100 or more keep all their digits.
 */
package app.notification;

public final class DurationFormatter {
    public static final String formatDuration(int totalMinutes) {
        StringBuilder builder;

        int hours;
        int minutes = totalMinutes;

        // Splits only above 59 minutes, e.g. 135 → hours 2, minutes 135 − 120 = 15; below 60 the
        // whole count stays as minutes.
        if(totalMinutes > 59) {
            hours = totalMinutes / 60;
            minutes = totalMinutes - hours * 60;
        } else {
            hours = 0;
        }

        // Under an hour the hour part is the fixed "00", e.g. 7 → "00:07" and 45 → "00:45".
        if(hours == 0) {
            if(minutes > 9) {
                builder = new StringBuilder();
                builder.append("00:");
                builder.append(minutes);
                return builder.toString();
            }
            builder = new StringBuilder();
            builder.append("00:0");
            builder.append(minutes);
            return builder.toString();
        }

        // Hours of two or more digits get no padding, e.g. 605 → "10:05".
        if(hours > 9) {
            if(minutes > 9) {
                builder = new StringBuilder();
                builder.append(hours);
                builder.append(':');
                builder.append(minutes);
                return builder.toString();
            }

            builder = new StringBuilder();
            builder.append(hours);
            builder.append(":0");
            builder.append(minutes);
            return builder.toString();
        }

        // Single-digit hours get a leading '0', e.g. 135 → "02:15".
        if(minutes > 9) {
            builder = new StringBuilder();
            builder.append('0');
            builder.append(hours);
            builder.append(':');
            builder.append(minutes);
            return builder.toString();
        }

        builder = new StringBuilder();
        builder.append('0');
        builder.append(hours);
        builder.append(":0");
        builder.append(minutes);
        return builder.toString();
    }

    /**
     * Same as formatDuration(int) for callers that hold the minutes as a long.
     */
    public static final String formatDuration(long totalMinutes) {
        // The cast keeps only the low 32 bits, so values outside the int range wrap before
        // formatting.
        return formatDuration((int) totalMinutes);
    }
}
