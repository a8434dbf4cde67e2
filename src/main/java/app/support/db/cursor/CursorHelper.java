package app.support.db.cursor;

import android.database.Cursor;
import app.util.CalendarTextHelper;

/** Reads the columns of a cursor's current row. */
public final class CursorHelper {

    private CursorHelper() {
    }

    public static int readIdString(Cursor cursor, String column, String what) {
        return CalendarTextHelper.readInt(cursor, column, what);
    }

    public static String readString(Cursor cursor, String column, String what) {
        return CalendarTextHelper.readString(cursor, column, what);
    }
}
