package app.notification;

public final class DurationFormatter {
    /**
     * Formats minutes as zero-padded "HH:MM", e.g. 45 → "00:45", 125 → "02:05", 600 → "10:00".
     * Hours above 99 print all their digits, so 6000 → "100:00".
     */
    public static final String formatDuration(int theDuration) {
        StringBuilder builder;
        String finalString;

        int hoursInt;
        int minutesInt = theDuration;

        // Below 60 the whole input is minutes and hours stay 0.
        if(theDuration > 59) {
            hoursInt = theDuration / 60;
            minutesInt = theDuration - hoursInt * 60;
        } else {
            hoursInt = 0;
        }

        if(hoursInt == 0) {
            if(minutesInt > 9) {
                finalString = "00:";
                builder = new StringBuilder();
                builder.append(finalString);
                builder.append(minutesInt);
                return builder.toString();
            }
            finalString = "00:0";
            builder = new StringBuilder();
            builder.append(finalString);
            builder.append(minutesInt);
            return builder.toString();
        }

        // Hours of two or more digits get no leading zero.
        if(hoursInt > 9) {
            if(minutesInt > 9) {
                builder = new StringBuilder();
                builder.append(hoursInt);
                builder.append(':');
                builder.append(minutesInt);
                finalString = builder.toString();
                return finalString;
            }

            builder = new StringBuilder();
            builder.append(hoursInt);
            builder.append(":0");
            builder.append(minutesInt);
            return builder.toString();
        }

        if(minutesInt > 9) {
            builder = new StringBuilder();
            builder.append('0');
            builder.append(hoursInt);
            builder.append(':');
            builder.append(minutesInt);
            return builder.toString();
        }

        builder = new StringBuilder();
        builder.append('0');
        builder.append(hoursInt);
        builder.append(":0");
        builder.append(minutesInt);
        return builder.toString();
    }

    /**
     * Same as formatDuration(int) for callers that hold the minutes as a long.
     */
    public static final String formatDuration(long theDuration) {
        return formatDuration((int) theDuration);
    }
}
