package app.util;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import java.text.DateFormat;
import java.util.Calendar;
import kotlin.ranges.IntRange;

/**
 * Small text, cursor and calendar helpers shared by the database, the adapters and the timetable
 * screens. Ranges are inclusive at both ends: {@code textAt(0, 1, "09:30")} is "09".
 */
public final class CalendarTextHelper {

    private CalendarTextHelper() {
    }

    /** The text of column {@code column} of the cursor's current row. */
    public static String readString(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndex(column));
    }

    /** The int of column {@code column}; a NULL column (rows from before the column existed) reads as 0. */
    public static int readInt(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return cursor.isNull(index) ? 0 : Integer.parseInt(cursor.getString(index));
    }

    /** Characters {@code from}..{@code to} of {@code text}, both included. */
    public static String textAt(int from, int to, String text) {
        return text.substring(from, to + 1);
    }

    /** The number written at characters {@code from}..{@code to} of {@code text}. */
    public static int numberAt(int from, int to, String text) {
        return Integer.parseInt(textAt(from, to, text));
    }

    /** Sets calendar field {@code field} to the number at characters {@code from}..{@code to} of {@code text}. */
    public static void setField(int from, int to, String text, Calendar calendar, int field) {
        calendar.set(field, numberAt(from, to, text));
    }

    public static void setFieldFromSubstring(String text, IntRange range, Calendar calendar, int field) {
        setField(range.getFirst(), range.getLast(), text, calendar, field);
    }

    public static String buttonText(Button button) {
        return button.getText().toString();
    }

    public static String formatCalendar(Calendar calendar, DateFormat format) {
        return format.format(calendar.getTime());
    }

    public static StringBuilder appendWithSuffix(int value, StringBuilder builder, String suffix) {
        return builder.append(value).append(suffix);
    }

    public static String appendResString(Context context, int resId, StringBuilder builder) {
        return builder.append(context.getResources().getString(resId)).toString();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }
}
