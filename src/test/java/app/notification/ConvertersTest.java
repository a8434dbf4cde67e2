/*
 * Checks the day and duration converters against fixed inputs: weekday names map to Calendar's
 * numbering, and H:MM text converts to minutes and formats back as zero-padded text.
 */
package app.notification;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConvertersTest {

    @Test
    public void dayNamesUseCalendarNumbering() {
        assertEquals(1, DayConverter.toDayNumber("Sunday"));
        assertEquals(2, DayConverter.toDayNumber("Monday"));
        assertEquals(7, DayConverter.toDayNumber("Saturday"));
        // Matching is case-sensitive, so a lowercase name is not found and yields 0.
        assertEquals(0, DayConverter.toDayNumber("monday"));
    }

    @Test
    public void durationTextBecomesMinutesAndBack() {
        assertEquals(90, DurationConverter.toMinutes("01:30"));
        // 10 hours times 60 plus 5 gives 605.
        assertEquals(605, DurationConverter.toMinutes("10:05"));
        assertEquals("00:05", DurationFormatter.formatDuration(5));
        assertEquals("00:45", DurationFormatter.formatDuration(45));
        assertEquals("02:05", DurationFormatter.formatDuration(125));
        assertEquals("10:00", DurationFormatter.formatDuration(600));
        assertEquals("100:00", DurationFormatter.formatDuration(6000L));
    }
}
