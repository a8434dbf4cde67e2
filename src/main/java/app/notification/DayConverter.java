package app.notification;

public final class DayConverter {
    /**
     * Uses Calendar-style numbering, Sunday 1 through Saturday 7. Matching is case-sensitive and
     * unknown names return 0. A null name throws, as a String switch does.
     */
    public static final int toDayNumber(String theDay) {
        int dayToReturn = 0;
        switch (theDay) {
            case "Monday": dayToReturn = 2;break;
            case "Tuesday": dayToReturn = 3;break;
            case "Wednesday": dayToReturn = 4;break;
            case "Thursday": dayToReturn = 5;break;
            case "Friday": dayToReturn = 6;break;
            case "Saturday": dayToReturn = 7;break;
            case "Sunday": dayToReturn = 1;break;
        }

        return dayToReturn;
    }
}
