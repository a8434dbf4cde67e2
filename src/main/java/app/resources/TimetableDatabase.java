/*
 * Stores a study planner's subjects, weekly lessons, per-period study reviews, tasks and topics in
 * a local SQLite database, and converts rows to and from the model objects. The platform calls
 * onCreate when no database file exists and onUpgrade when a stored version-1 database is opened,
 * so both paths must end with the same five tables. Each public method opens the database itself
 * and runs one insert, update, delete or parameterised query. Any cursor rows are copied into a
 * new list through the helper's readString and readInt, and the handles are closed before the
 * method returns. The tables refer to each other only by subject name, never by row id, so no
 * foreign key ties them together.
 */
package app.resources;

import app.model.Review;
import app.model.Subject;
import app.model.Task;
import app.model.TimetableEntry;
import app.model.Topic;
import app.util.CalendarTextHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One helper serves all five tables. The name "StudyTimetable" picks the database file, and the
 * version passed in the constructor decides whether onCreate or onUpgrade runs when a handle is
 * first requested.
 */
public final class TimetableDatabase extends SQLiteOpenHelper {

    /**
     * Nothing is opened here. SQLiteOpenHelper puts off creating or upgrading the file until the
     * first getReadableDatabase or getWritableDatabase call in one of the methods below.
     */
    public TimetableDatabase(Context context) {
        // The null cursor factory keeps the platform's default cursors. Raising the version 2
        // needs a matching step in onUpgrade, or existing installs keep the old schema while new
        // installs get whatever onCreate builds.
        super(context, "StudyTimetable", null, 2);
    }

    /**
     * Runs only when no database file exists yet, so it must build every table at the latest
     * schema directly. Installs made at version 1 never pass through here again and get their
     * later columns from onUpgrade instead.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        if (db != null) {
            // subject is UNIQUE, so a second subject with the same name is rejected. insertSubject
            // then gets -1 from insert, and updateSubject renaming one subject onto another's name
            // throws inside update and returns 0. The other tables store this name as text, so the
            // name acts as the key that links them.
            db.execSQL("CREATE TABLE Subjects(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "subject VARCHAR(256) UNIQUE, " +
                    "color INTEGER, " +
                    "colorBox INTEGER, " +
                    "realColor INTEGER, " +
                    "realColorDark INTEGER, " +
                    "progressBar INTEGER, " +
                    "realColorLight INTEGER)");
        }
        if (db != null) {
            // Each lesson keeps its day and duration both as text and as an integer (intDay,
            // intDuration). Some queries filter on the text form and some on the integer form, so
            // writers must fill both consistently. requestCode and notificationId are stored so
            // that getTimetableByRequestCode can filter on them.
            db.execSQL("CREATE TABLE Timetable(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "subject VARCHAR(256), " +
                    "day VARCHAR(256), " +
                    "time VARCHAR(256), " +
                    "duration VARCHAR(256), " +
                    "started VARCHAR(256), " +
                    "requestCode INTEGER, " +
                    "notificationId INTEGER, " +
                    "intDuration INTEGER, " +
                    "intDay INTEGER)"
            );
        }
        if (db != null) {
            // A review row holds one subject's completed and incomplete durations, each as text
            // and as an integer. completeWeek, completeMonth and year are the period columns that
            // the getReviewsBy queries filter and sort on.
            db.execSQL("CREATE TABLE Review(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "subject VARCHAR(256), " +
                    "completeWeek INTEGER, " +
                    "completeMonth INTEGER, " +
                    "year INTEGER, " +
                    "completeDurationWeek VARCHAR(256), " +
                    "incompleteDurationWeek VARCHAR(256), " +
                    "completeDurationMonth VARCHAR(256), " +
                    "incompleteDurationMonth VARCHAR(256), " +
                    "intCompleteDurationWeek INTEGER, " +
                    "intIncompleteDurationWeek INTEGER, " +
                    "intCompleteDurationMonth INTEGER, " +
                    "intIncompleteDurationMonth INTEGER)"
            );
        }
        if (db != null) {
            // Tasks has no subject column of its own. taskCompleted is stored as text and compared
            // as text by the queries below, so a different spelling or case counts as a different
            // state.
            db.execSQL("CREATE TABLE Tasks(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "taskName VARCHAR(256), " +
                    "taskDescription VARCHAR(256), " +
                    "taskCompleted VARCHAR(256))"
            );
        }
        if (db != null) {
            // Unlike Tasks, Topics carries its own subject column, and getOpenTopicsBySubject
            // filters on it together with topicCompleted equal to "no".
            db.execSQL("CREATE TABLE Topics(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "subject VARCHAR(256), " +
                    "topicName VARCHAR(256), " +
                    "topicDescription VARCHAR(256), " +
                    "topicCompleted VARCHAR(256))"
            );
        }
    }

    /**
     * Handles only the step from version 1 to 2. The stored version is the only thing that picks
     * which steps run, so each later version needs its own oldVersion check after this one,
     * letting a version-1 install run every step in turn.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version-1 database lacks the integer companion columns, realColorLight, and both the
        // Tasks and Topics tables, so all of them are added here. ALTER TABLE appends each column
        // and gives existing rows NULL in it, so rows saved before the upgrade come back with
        // nothing stored in these columns.
        if (oldVersion < 2) {
            if (db != null) {
                // Each statement appends one column. Running one twice fails with a duplicate
                // column error, so these must stay behind the oldVersion check rather than run on
                // every open.
                db.execSQL("ALTER TABLE Subjects ADD COLUMN realColorLight INTEGER;");
            }
            if (db != null) {
                db.execSQL("ALTER TABLE Timetable ADD COLUMN intDuration INTEGER;");
            }
            if (db != null) {
                db.execSQL("ALTER TABLE Timetable ADD COLUMN intDay INTEGER;");
            }
            if (db != null) {
                db.execSQL("ALTER TABLE Review ADD COLUMN intCompleteDurationWeek INTEGER;");
            }
            if (db != null) {
                db.execSQL("ALTER TABLE Review ADD COLUMN intIncompleteDurationWeek INTEGER;");
            }
            if (db != null) {
                db.execSQL("ALTER TABLE Review ADD COLUMN intCompleteDurationMonth INTEGER;");
            }
            if (db != null) {
                db.execSQL("ALTER TABLE Review ADD COLUMN intIncompleteDurationMonth INTEGER;");
            }
            if (db != null) {
                // This must stay identical to the Tasks definition in onCreate, otherwise upgraded
                // and fresh installs end up with different schemas. Without IF NOT EXISTS it
                // throws if a Tasks table already exists, so it can only run against databases
                // created before this table.
                db.execSQL("CREATE TABLE Tasks(" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "taskName VARCHAR(256), " +
                        "taskDescription VARCHAR(256), " +
                        "taskCompleted VARCHAR(256))"
                );
            }
            if (db != null) {
                // Mirrors the Topics definition in onCreate column for column, for the same reason
                // as the Tasks statement above.
                db.execSQL("CREATE TABLE Topics(" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "subject VARCHAR(256), " +
                        "topicName VARCHAR(256), " +
                        "topicDescription VARCHAR(256), " +
                        "topicCompleted VARCHAR(256))"
                );
            }
        }
    }

    // Insert into database
    public final long insertTimetableEntry(TimetableEntry timetable) {
        // Requesting the writable handle is what triggers onCreate or onUpgrade for a new file or
        // one older than version 2. The first call of any method may therefore do that schema
        // work.
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // The text day and duration and their integer forms intDay and intDuration are copied as
        // given, with no conversion between them here, so the caller must supply matching pairs.
        // No id is put, so AUTOINCREMENT assigns the next row id.
        values.put("subject", timetable.subject);
        values.put("day", timetable.day);
        values.put("intDay", timetable.intDay);
        values.put("time", timetable.time);
        values.put("duration", timetable.duration);
        values.put("intDuration", timetable.intDuration);
        values.put("started", timetable.started);
        values.put("requestCode", timetable.requestCode);
        values.put("notificationId", timetable.notificationId);
        // Inserting Row
        long result = database.insert("Timetable", null, values);
        // insert returns the new row id, or -1 when SQLite rejects the row, because insert reports
        // failures by its return value instead of throwing. After the close, the next call reopens
        // the file. The returned number stays valid.
        database.close();
        return result;
    }

    /**
     * Returns the new row id, or -1 when the name is already used. The UNIQUE constraint on
     * subject makes insert fail without throwing, so -1 is how a duplicate subject shows up to the
     * caller.
     */
    public final long insertSubject(Subject subject) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("subject", subject.subjectName);
        values.put("color", subject.color);
        values.put("colorBox", subject.colorBox);
        values.put("realColor", subject.realColor);
        values.put("realColorDark", subject.realColorDark);
        // This also works on upgraded installs, because onUpgrade adds realColorLight before
        // getWritableDatabase returns the handle.
        values.put("realColorLight", subject.realColorLight);
        values.put("progressBar", subject.progressBar);
        // Inserting Row
        long result = database.insert("Subjects", null, values);
        database.close();
        return result;
    }

    /**
     * Unlike the other inserts, any exception while building the values or inserting, such as a
     * NullPointerException from a null review, is caught and reported as -1. That is the same
     * value insert returns for a rejected row, so callers see a single failure value.
     */
    public final long insertReview(Review review) {
        long result;
        // The handle is obtained before the try, so a failure while opening the database is not
        // caught here and reaches the caller.
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        try {
            values.put("subject", review.subjectName);
            values.put("completeWeek", review.completeWeek);
            values.put("completeMonth", review.completeMonth);
            values.put("year", review.year);
            values.put("completeDurationWeek", review.completeDurationWeek);
            values.put("incompleteDurationWeek", review.incompleteDurationWeek);
            values.put("completeDurationMonth", review.completeDurationMonth);
            values.put("incompleteDurationMonth", review.incompleteDurationMonth);
            values.put("intCompleteDurationWeek", review.intCompleteDurationWeek);
            values.put("intIncompleteDurationWeek", review.intIncompleteDurationWeek);
            values.put("intCompleteDurationMonth", review.intCompleteDurationMonth);
            values.put("intIncompleteDurationMonth", review.intIncompleteDurationMonth);
            // Inserting Row
            result = database.insert("Review", null, values);
            // The close happens inside the try and again in the catch, so the handle is released
            // on both the success and failure paths. result is assigned on each path before the
            // return.
            database.close();
        } catch (Exception ex) {
            database.close();
            result = -1;
        }
        return result;
    }

    /**
     * Returns the new row id or -1. taskCompleted must be exactly "no" for getOpenTasksBySubject to find
     * the task.
     */
    public final long insertTask(Task task) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("taskName", task.taskName);
        values.put("taskDescription", task.taskDescription);
        // A null field is stored as SQL NULL. NULL never equals "no" or any name, so a task saved
        // with a null taskName or taskCompleted is listed only by getAllTasks.
        values.put("taskCompleted", task.taskCompleted);
        // Inserting Row
        long result = database.insert("Tasks", null, values);
        database.close();
        return result;
    }

    /**
     * Stores the topic under its subject name. The row is found later by getOpenTopicsBySubject
     * only while subject matches character for character and topicCompleted is exactly "no".
     */
    public final long insertTopic(Topic topic) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("subject", topic.subjectName);
        values.put("topicName", topic.topicName);
        values.put("topicDescription", topic.topicDescription);
        values.put("topicCompleted", topic.topicCompleted);
        // Inserting Row
        long result = database.insert("Topics", null, values);
        database.close();
        return result;
    }


    // =============================================================================================
    // Update database


    public final Integer updateSubject(Subject subject, Integer id) {
        // result starts at 0, so an exception leaves the method reporting no rows changed, the
        // same as when no Subjects row has this id. A null id turns into the text "null" in the
        // where argument, which matches no row, so 0 is returned.
        Integer result = 0;
        SQLiteDatabase database = this.getWritableDatabase();
        try {
            // All seven columns are overwritten, so the caller must pass a fully filled subject; a
            // null field clears its column. A rename changes only this row. Timetable, Review and
            // Topics rows, and tasks whose taskName holds the old name, keep the old text and no
            // longer match the new name.
            ContentValues values = new ContentValues();
            values.put("subject", subject.subjectName);
            values.put("color", subject.color);
            values.put("colorBox", subject.colorBox);
            values.put("realColor", subject.realColor);
            values.put("realColorDark", subject.realColorDark);
            values.put("realColorLight", subject.realColorLight);
            values.put("progressBar", subject.progressBar);
            // Update row in database
            result = database.update("Subjects", values, "id=?", new String[]{"" + id});
            database.close();
        } catch (Exception ex) {
            // A failure such as a UNIQUE violation on the new name ends up here with result still
            // 0.
            database.close();
        } finally {
            database.close();
        }
        return result;
    }

    /**
     * Writes only topicCompleted and leaves the other columns of the row unchanged. Returns the
     * count of rows changed: 1 for an existing id, 0 for an unknown id or when update throws. Any
     * value other than "no" drops the topic from getOpenTopicsBySubject.
     */
    public final Integer updateTopicCompleted(Topic topic, int id) {
        Integer result = 0;
        SQLiteDatabase database = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("topicCompleted", topic.topicCompleted);
            // Update row in database
            result = database.update("Topics", values, "id=?", new String[]{"" + id});
            database.close();
        } catch (Exception e) {
            database.close();
        }
        return result;
    }


    /**
     * Same shape as updateTopicCompleted, for the Tasks table. Only taskCompleted changes, and the
     * result is 1, or 0 for an unknown id or a caught exception.
     */
    public final Integer updateTaskCompleted(Task task, int id) {
        Integer result = 0;
        SQLiteDatabase database = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("taskCompleted", task.taskCompleted);
            // Update row in database
            result = database.update("Tasks", values, "id=?", new String[]{"" + id});
            database.close();
        } catch (Exception e) {
            database.close();

        }
        return result;
    }


    /**
     * Changes only the started text of one lesson. getTimetableByStarted matches this column by
     * exact text, so the value written here decides whether a later lookup by a given started
     * value finds the lesson.
     */
    public final Integer updateTimetableStarted(TimetableEntry timetable, int id) {
        Integer result = 0;
        SQLiteDatabase database = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("started", timetable.started);
            // Update row in database
            result = database.update("Timetable", values, "id=?", new String[]{"" + id});
            database.close();
        } catch (Exception e) {
            database.close();
        }
        return result;
    }


    // =============================================================================================
    // Search the database

    public final List<TimetableEntry> getTimetableById(int id) {
        // id is the primary key, so the returned list holds at most one entry, and an empty list
        // means no such lesson. The id is bound as text, and SQLite applies the column's INTEGER
        // affinity when comparing, so "" + 12 matches row 12.
        SQLiteDatabase database = this.getReadableDatabase();
        List<TimetableEntry> timetableEntries = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM Timetable WHERE id=?",
                new String[]{"" + id}
        );

        // moveToFirst returns false on an empty result, so the do-while body never runs and an
        // empty list is returned. Otherwise each pass copies the current row, and moveToNext ends
        // the loop after the last row. Every query method below uses this same loop.
        if (cursor.moveToFirst()) {
            do {
                // The id column is not copied in this method, so each entry's id keeps whatever
                // value TimetableEntry starts with.
                TimetableEntry timetable = new TimetableEntry();
                timetable.subject = CalendarTextHelper.readString(cursor, "subject");
                timetable.day = CalendarTextHelper.readString(cursor, "day");
                timetable.intDay = CalendarTextHelper.readInt(cursor, "intDay");
                timetable.time = CalendarTextHelper.readString(cursor, "time");
                timetable.duration = CalendarTextHelper.readString(cursor, "duration");
                timetable.intDuration = CalendarTextHelper.readInt(cursor, "intDuration");
                timetable.started = CalendarTextHelper.readString(cursor, "started");
                timetable.requestCode = CalendarTextHelper.readInt(cursor, "requestCode");
                timetable.notificationId = CalendarTextHelper.readInt(cursor, "notificationId");
                timetableEntries.add(timetable);
            } while (cursor.moveToNext());
        }
        // The cursor is closed before the database. The returned list holds plain objects and
        // stays usable after both are closed.
        cursor.close();
        database.close();
        return timetableEntries;
    }

    /**
     * Counts by the text day column, not intDay, so the argument must match the stored day text
     * exactly; equality is case-sensitive. The count comes from the cursor's row count of a SELECT
     * * over the matching rows.
     */
    public final int countLessonsByDay(String day) {
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM Timetable WHERE day=?",
                new String[]{day});
        int count = cursor.getCount();
        cursor.close();
        database.close();
        return count;
    }

    /**
     * requestCode is not unique in the schema, so several lessons can come back. The list is in
     * whatever order SQLite returns the rows.
     */
    public final List<TimetableEntry> getTimetableByRequestCode(int requestCode) {
        SQLiteDatabase database = this.getReadableDatabase();
        List<TimetableEntry> timetableEntries = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM Timetable WHERE requestCode=?",
                new String[]{"" + requestCode}
        );

        if (cursor.moveToFirst()) {
            do {
                TimetableEntry timetable = new TimetableEntry();
                timetable.id = CalendarTextHelper.readInt(cursor, "id");
                timetable.subject = CalendarTextHelper.readString(cursor, "subject");
                timetable.day = CalendarTextHelper.readString(cursor, "day");
                timetable.intDay = CalendarTextHelper.readInt(cursor, "intDay");
                timetable.time = CalendarTextHelper.readString(cursor, "time");
                timetable.duration = CalendarTextHelper.readString(cursor, "duration");
                timetable.intDuration = CalendarTextHelper.readInt(cursor, "intDuration");
                timetable.started = CalendarTextHelper.readString(cursor, "started");
                timetable.requestCode = CalendarTextHelper.readInt(cursor, "requestCode");
                timetable.notificationId = CalendarTextHelper.readInt(cursor, "notificationId");
                timetableEntries.add(timetable);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return timetableEntries;
    }

    /**
     * Returns one day's lessons by the integer intDay. ORDER BY time sorts the text column
     * character by character, so the order matches clock order only when times have a fixed width.
     * For example, "09:30" sorts before "10:00", but "9:30" would sort after it because '9' is
     * greater than '1'.
     */
    public final List<TimetableEntry> getTimetableByIntDay(int intDay) {
        SQLiteDatabase database = this.getReadableDatabase();
        List<TimetableEntry> timetableEntries = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM Timetable WHERE intDay=? ORDER BY time ASC",
                new String[]{"" + intDay}
        );

        if (cursor.moveToFirst()) {
            do {
                // The text day column is not read in this method, so intDay is the only day value
                // on the returned entries.
                TimetableEntry timetable = new TimetableEntry();
                timetable.id = CalendarTextHelper.readInt(cursor, "id");
                timetable.subject = CalendarTextHelper.readString(cursor, "subject");
                timetable.time = CalendarTextHelper.readString(cursor, "time");
                timetable.intDay = CalendarTextHelper.readInt(cursor, "intDay");
                timetable.duration = CalendarTextHelper.readString(cursor, "duration");
                timetable.intDuration = CalendarTextHelper.readInt(cursor, "intDuration");
                timetable.started = CalendarTextHelper.readString(cursor, "started");
                timetable.requestCode = CalendarTextHelper.readInt(cursor, "requestCode");
                timetable.notificationId = CalendarTextHelper.readInt(cursor, "notificationId");
                timetableEntries.add(timetable);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return timetableEntries;
    }

    /**
     * Matches started by exact text equality against the value written by insertTimetableEntry or
     * updateTimetableStarted. Every column, including id, is copied back.
     */
    public final List<TimetableEntry> getTimetableByStarted(String started) {
        SQLiteDatabase database = this.getReadableDatabase();
        List<TimetableEntry> timetableEntries = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM Timetable WHERE started=?",
                new String[]{started});

        if (cursor.moveToFirst()) {
            do {
                TimetableEntry timetable = new TimetableEntry();
                timetable.id = CalendarTextHelper.readInt(cursor, "id");
                timetable.subject = CalendarTextHelper.readString(cursor, "subject");
                timetable.day = CalendarTextHelper.readString(cursor, "day");
                timetable.intDay = CalendarTextHelper.readInt(cursor, "intDay");
                timetable.time = CalendarTextHelper.readString(cursor, "time");
                timetable.duration = CalendarTextHelper.readString(cursor, "duration");
                timetable.intDuration = CalendarTextHelper.readInt(cursor, "intDuration");
                timetable.started = CalendarTextHelper.readString(cursor, "started");
                timetable.requestCode = CalendarTextHelper.readInt(cursor, "requestCode");
                timetable.notificationId = CalendarTextHelper.readInt(cursor, "notificationId");
                timetableEntries.add(timetable);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return timetableEntries;
    }

    /**
     * Returns every lesson stored under this subject name. The match is exact and case-sensitive,
     * so "Maths" and "maths" are different subjects.
     */
    public final List<TimetableEntry> getTimetableBySubject(String subjectName) {
        SQLiteDatabase database = this.getReadableDatabase();
        List<TimetableEntry> timetableEntries = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM Timetable WHERE subject=?",
                new String[]{subjectName}
        );

        if (cursor.moveToFirst()) {
            do {
                TimetableEntry timetable = new TimetableEntry();
                timetable.id = CalendarTextHelper.readInt(cursor, "id");
                timetable.subject = CalendarTextHelper.readString(cursor, "subject");
                timetable.day = CalendarTextHelper.readString(cursor, "day");
                timetable.intDay = CalendarTextHelper.readInt(cursor, "intDay");
                timetable.time = CalendarTextHelper.readString(cursor, "time");
                timetable.duration = CalendarTextHelper.readString(cursor, "duration");
                timetable.intDuration = CalendarTextHelper.readInt(cursor, "intDuration");
                timetable.started = CalendarTextHelper.readString(cursor, "started");
                timetable.requestCode = CalendarTextHelper.readInt(cursor, "requestCode");
                timetable.notificationId = CalendarTextHelper.readInt(cursor, "notificationId");
                timetableEntries.add(timetable);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return timetableEntries;
    }

    /**
     * Narrows getTimetableBySubject to one intDay. The integer is bound as text and compared
     * numerically through the column's INTEGER affinity, so passing 3 matches rows whose intDay is
     * 3.
     */
    public final List<TimetableEntry> getTimetableBySubjectAndDay(String subject,
                                                                  int intDay) {
        SQLiteDatabase database = this.getReadableDatabase();
        List<TimetableEntry> timetableEntries = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM Timetable WHERE subject=? AND intDay=?",
                new String[]{subject, "" + intDay}
        );

        if (cursor.moveToFirst()) {
            do {
                TimetableEntry timetable = new TimetableEntry();
                timetable.id = CalendarTextHelper.readInt(cursor, "id");
                timetable.subject = CalendarTextHelper.readString(cursor, "subject");
                timetable.day = CalendarTextHelper.readString(cursor, "day");
                timetable.intDay = CalendarTextHelper.readInt(cursor, "intDay");
                timetable.time = CalendarTextHelper.readString(cursor, "time");
                timetable.duration = CalendarTextHelper.readString(cursor, "duration");
                timetable.intDuration = CalendarTextHelper.readInt(cursor, "intDuration");
                timetable.started = CalendarTextHelper.readString(cursor, "started");
                timetable.requestCode = CalendarTextHelper.readInt(cursor, "requestCode");
                timetable.notificationId = CalendarTextHelper.readInt(cursor, "notificationId");
                timetableEntries.add(timetable);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return timetableEntries;
    }

    /**
     * subject is UNIQUE in Subjects, so this list holds zero or one subject, and an empty list
     * means no subject uses the name.
     */
    public final List<Subject> getSubjectsByName(String subjectName) {
        SQLiteDatabase database = this.getReadableDatabase();
        List<Subject> subjects = new ArrayList<>();
        Cursor cursor = database.rawQuery("Select * from Subjects WHERE subject=?",
                new String[]{subjectName}
        );

        if (cursor.moveToFirst()) {
            do {
                Subject subject = new Subject();
                subject.subjectId = CalendarTextHelper.readInt(cursor, "id");
                subject.subjectName = CalendarTextHelper.readString(cursor, "subject");
                subject.color = CalendarTextHelper.readInt(cursor, "color");
                subject.colorBox = CalendarTextHelper.readInt(cursor, "colorBox");
                subject.realColor = CalendarTextHelper.readInt(cursor, "realColor");
                subject.realColorDark = CalendarTextHelper.readInt(cursor, "realColorDark");
                subject.realColorLight = CalendarTextHelper.readInt(cursor, "realColorLight");
                subject.progressBar = CalendarTextHelper.readInt(cursor, "progressBar");
                subjects.add(subject);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return subjects;
    }

    /**
     * Returns the subject's topics whose topicCompleted is exactly "no". The string is bound as
     * the second argument, so a stored "No" or "no " does not count as open.
     */
    public final List<Topic> getOpenTopicsBySubject(String subject) {
        SQLiteDatabase database = this.getReadableDatabase();
        List<Topic> topics = new ArrayList<>();
        Cursor cursor = database.rawQuery("Select * from Topics WHERE subject=? AND topicCompleted=?",
                new String[]{subject, "no"}
        );

        if (cursor.moveToFirst()) {
            do {
                Topic topic = new Topic();
                topic.topicId = CalendarTextHelper.readInt(cursor, "id");
                topic.subjectName = CalendarTextHelper.readString(cursor, "subject");
                topic.topicName = CalendarTextHelper.readString(cursor, "topicName");
                topic.topicDescription = CalendarTextHelper.readString(cursor, "topicDescription");
                topic.topicCompleted = CalendarTextHelper.readString(cursor, "topicCompleted");
                topics.add(topic);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return topics;
    }

    /**
     * Matches taskName exactly and keeps only tasks whose taskCompleted is exactly "no". A task
     * keeps the name of its subject in the taskName column, so this returns a subject's open tasks.
     */
    public final List<Task> getOpenTasksBySubject(String subjectName) {
        SQLiteDatabase database = this.getReadableDatabase();
        List<Task> tasks = new ArrayList<>();
        Cursor cursor = database.rawQuery("Select * from Tasks WHERE taskName=? AND taskCompleted=?",
                new String[]{subjectName, "no"});

        if (cursor.moveToFirst()) {
            do {
                Task task = new Task();
                task.taskId = CalendarTextHelper.readInt(cursor, "id");
                task.taskName = CalendarTextHelper.readString(cursor, "taskName");
                task.taskDescription = CalendarTextHelper.readString(cursor, "taskDescription");
                task.taskCompleted = CalendarTextHelper.readString(cursor, "taskCompleted");
                tasks.add(task);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return tasks;
    }

    /**
     * Every column except subject is read back into each review. subjectName stays unset, since
     * each returned row has the subject that was passed in.
     */
    public final List<Review> getReviewsBySubject(String subject) {
        SQLiteDatabase database = this.getReadableDatabase();
        List<Review> reviews = new ArrayList<>();
        // Newest first: year is the first sort key and month breaks ties, so month 1 of year Y+1
        // lists before month 12 of year Y.
        Cursor cursor = database.rawQuery("SELECT * FROM Review WHERE subject=? ORDER BY year DESC, completeMonth DESC",
                new String[]{subject}
        );

        if (cursor.moveToFirst()) {
            do {
                Review review = new Review();
                review.id = CalendarTextHelper.readInt(cursor, "id");
                review.completeMonth = CalendarTextHelper.readInt(cursor, "completeMonth");
                review.year = CalendarTextHelper.readInt(cursor, "year");
                review.completeWeek = CalendarTextHelper.readInt(cursor, "completeWeek");
                review.completeDurationWeek = CalendarTextHelper.readString(cursor, "completeDurationWeek");
                review.incompleteDurationWeek = CalendarTextHelper.readString(cursor, "incompleteDurationWeek");
                review.completeDurationMonth = CalendarTextHelper.readString(cursor, "completeDurationMonth");
                review.incompleteDurationMonth = CalendarTextHelper.readString(cursor, "incompleteDurationMonth");
                review.intCompleteDurationWeek = CalendarTextHelper.readInt(cursor, "intCompleteDurationWeek");
                review.intIncompleteDurationWeek = CalendarTextHelper.readInt(cursor, "intIncompleteDurationWeek");
                review.intCompleteDurationMonth = CalendarTextHelper.readInt(cursor, "intCompleteDurationMonth");
                review.intIncompleteDurationMonth = CalendarTextHelper.readInt(cursor, "intIncompleteDurationMonth");
                reviews.add(review);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return reviews;
    }

    /**
     * Fetches one subject's reviews for a single month of a year. Only id and the eight duration
     * fields are copied. subject, completeMonth and year equal the arguments, and completeWeek is
     * not read, so rows from different weeks of the month differ only by id and durations.
     */
    public final List<Review> getReviewsBySubjectMonthYear(String subject,
                                                           int completeMonth, int year) {
        SQLiteDatabase database = this.getReadableDatabase();
        List<Review> reviews = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM Review WHERE subject=? AND completeMonth=? AND year=?",
                new String[]{subject, "" + completeMonth, "" + year}
        );

        if (cursor.moveToFirst()) {
            do {
                Review review = new Review();
                review.id = CalendarTextHelper.readInt(cursor, "id");
                review.completeDurationMonth = CalendarTextHelper.readString(cursor, "completeDurationMonth");
                review.completeDurationWeek = CalendarTextHelper.readString(cursor, "completeDurationWeek");
                review.incompleteDurationMonth = CalendarTextHelper.readString(cursor, "incompleteDurationMonth");
                review.incompleteDurationWeek = CalendarTextHelper.readString(cursor, "incompleteDurationWeek");
                review.intCompleteDurationWeek = CalendarTextHelper.readInt(cursor, "intCompleteDurationWeek");
                review.intIncompleteDurationWeek = CalendarTextHelper.readInt(cursor, "intIncompleteDurationWeek");
                review.intCompleteDurationMonth = CalendarTextHelper.readInt(cursor, "intCompleteDurationMonth");
                review.intIncompleteDurationMonth = CalendarTextHelper.readInt(cursor, "intIncompleteDurationMonth");
                reviews.add(review);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return reviews;
    }

    /**
     * Adds completeWeek to the filter of getReviewsBySubjectMonthYear to find one week's reviews,
     * and copies the same fields. Nothing in the schema stops two rows for the same subject and
     * period, so the list may hold more than one.
     */
    public final List<Review> getReviewsBySubjectMonthYearWeek(String subject,
                                                               int completeMonth, int year,
                                                               int completeWeek) {
        SQLiteDatabase database = this.getReadableDatabase();
        List<Review> reviews = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM Review WHERE subject=? AND completeMonth=? AND year=? AND completeWeek=?",
                new String[]{subject, "" + completeMonth, "" + year, "" + completeWeek}
        );

        if (cursor.moveToFirst()) {
            do {
                Review review = new Review();
                review.id = CalendarTextHelper.readInt(cursor, "id");
                review.completeDurationWeek = CalendarTextHelper.readString(cursor, "completeDurationWeek");
                review.completeDurationMonth = CalendarTextHelper.readString(cursor, "completeDurationMonth");
                review.incompleteDurationWeek = CalendarTextHelper.readString(cursor, "incompleteDurationWeek");
                review.incompleteDurationMonth = CalendarTextHelper.readString(cursor, "incompleteDurationMonth");
                review.intCompleteDurationWeek = CalendarTextHelper.readInt(cursor, "intCompleteDurationWeek");
                review.intIncompleteDurationWeek = CalendarTextHelper.readInt(cursor, "intIncompleteDurationWeek");
                review.intCompleteDurationMonth = CalendarTextHelper.readInt(cursor, "intCompleteDurationMonth");
                review.intIncompleteDurationMonth = CalendarTextHelper.readInt(cursor, "intIncompleteDurationMonth");
                reviews.add(review);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return reviews;
    }

    /**
     * Uses the same period filter without a subject, so it covers all subjects. subjectName is
     * read back here because rows from several subjects can come back together.
     */
    public final List<Review> getReviewsByMonthYearWeek(int completeMonth, int year,
                                                        int completeWeek) {
        SQLiteDatabase database = this.getReadableDatabase();
        List<Review> reviews = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM Review WHERE completeMonth=? AND year=? AND completeWeek=?",
                new String[]{"" + completeMonth, "" + year, "" + completeWeek}
        );

        if (cursor.moveToFirst()) {
            do {
                Review review = new Review();
                review.id = CalendarTextHelper.readInt(cursor, "id");
                review.subjectName = CalendarTextHelper.readString(cursor, "subject");
                review.completeDurationWeek = CalendarTextHelper.readString(cursor, "completeDurationWeek");
                review.completeDurationMonth = CalendarTextHelper.readString(cursor, "completeDurationMonth");
                review.incompleteDurationWeek = CalendarTextHelper.readString(cursor, "incompleteDurationWeek");
                review.incompleteDurationMonth = CalendarTextHelper.readString(cursor, "incompleteDurationMonth");
                review.intCompleteDurationWeek = CalendarTextHelper.readInt(cursor, "intCompleteDurationWeek");
                review.intIncompleteDurationWeek = CalendarTextHelper.readInt(cursor, "intIncompleteDurationWeek");
                review.intCompleteDurationMonth = CalendarTextHelper.readInt(cursor, "intCompleteDurationMonth");
                review.intIncompleteDurationMonth = CalendarTextHelper.readInt(cursor, "intIncompleteDurationMonth");
                reviews.add(review);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return reviews;
    }

    /**
     * Lists every subject in ascending name order with all colour fields. Text sorts by byte value
     * under SQLite's default collation, so upper-case names come before lower-case ones, e.g.
     * "Zoology" before "art".
     */
    public final List<Subject> getSubjectsOrdered() {
        SQLiteDatabase database = this.getReadableDatabase();
        List<Subject> subjectList = new ArrayList<>();
        Cursor cursor = database.rawQuery("Select * from Subjects ORDER BY subject ASC", null);

        if (cursor.moveToFirst()) {
            do {
                Subject subject = new Subject();
                subject.subjectId = CalendarTextHelper.readInt(cursor, "id");
                subject.subjectName = CalendarTextHelper.readString(cursor, "subject");
                subject.color = CalendarTextHelper.readInt(cursor, "color");
                subject.colorBox = CalendarTextHelper.readInt(cursor, "colorBox");
                subject.realColor = CalendarTextHelper.readInt(cursor, "realColor");
                subject.realColorDark = CalendarTextHelper.readInt(cursor, "realColorDark");
                subject.realColorLight = CalendarTextHelper.readInt(cursor, "realColorLight");
                subject.progressBar = CalendarTextHelper.readInt(cursor, "progressBar");
                subjectList.add(subject);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return subjectList;
    }

    /**
     * Same query and order as getSubjectsOrdered, but realColorLight is not read, so that field on
     * each returned subject keeps the value a new Subject starts with.
     */
    public final List<Subject> getSubjectsOrderedLite() {
        SQLiteDatabase database = this.getReadableDatabase();
        List<Subject> subjectList = new ArrayList<>();
        Cursor cursor = database.rawQuery("Select * from Subjects ORDER BY subject ASC", null);

        if (cursor.moveToFirst()) {
            do {
                Subject subject = new Subject();
                subject.subjectId = CalendarTextHelper.readInt(cursor, "id");
                subject.subjectName = CalendarTextHelper.readString(cursor, "subject");
                subject.color = CalendarTextHelper.readInt(cursor, "color");
                subject.colorBox = CalendarTextHelper.readInt(cursor, "colorBox");
                subject.realColor = CalendarTextHelper.readInt(cursor, "realColor");
                subject.realColorDark = CalendarTextHelper.readInt(cursor, "realColorDark");
                subject.progressBar = CalendarTextHelper.readInt(cursor, "progressBar");
                subjectList.add(subject);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return subjectList;
    }

    /**
     * Returns every lesson, sorted only by subject name. There is no second sort key, so lessons
     * of the same subject come back in no guaranteed order.
     */
    public final List<TimetableEntry> getAllTimetableEntries() {
        SQLiteDatabase database = this.getReadableDatabase();
        List<TimetableEntry> timetableList = new ArrayList<>();
        Cursor cursor = database.rawQuery("Select * from Timetable ORDER BY subject ASC", null);

        if (cursor.moveToFirst()) {
            do {
                TimetableEntry timetable = new TimetableEntry();
                timetable.id = CalendarTextHelper.readInt(cursor, "id");
                timetable.subject = CalendarTextHelper.readString(cursor, "subject");
                timetable.day = CalendarTextHelper.readString(cursor, "day");
                timetable.intDay = CalendarTextHelper.readInt(cursor, "intDay");
                timetable.time = CalendarTextHelper.readString(cursor, "time");
                timetable.duration = CalendarTextHelper.readString(cursor, "duration");
                timetable.intDuration = CalendarTextHelper.readInt(cursor, "intDuration");
                timetable.started = CalendarTextHelper.readString(cursor, "started");
                timetable.requestCode = CalendarTextHelper.readInt(cursor, "requestCode");
                timetable.notificationId = CalendarTextHelper.readInt(cursor, "notificationId");
                timetableList.add(timetable);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return timetableList;
    }

    /**
     * There is no ORDER BY, so rows arrive in whatever order SQLite returns them. Callers that
     * need newest-first order per subject can use getReviewsBySubject.
     */
    public final List<Review> getAllReviews() {
        SQLiteDatabase database = this.getReadableDatabase();
        List<Review> reviews = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM Review",
                null
        );

        if (cursor.moveToFirst()) {
            do {
                Review review = new Review();
                review.id = CalendarTextHelper.readInt(cursor, "id");
                review.subjectName = CalendarTextHelper.readString(cursor, "subject");
                review.completeWeek = CalendarTextHelper.readInt(cursor, "completeWeek");
                review.completeMonth = CalendarTextHelper.readInt(cursor, "completeMonth");
                review.year = CalendarTextHelper.readInt(cursor, "year");
                review.completeDurationWeek = CalendarTextHelper.readString(cursor, "completeDurationWeek");
                review.completeDurationMonth = CalendarTextHelper.readString(cursor, "completeDurationMonth");
                review.incompleteDurationWeek = CalendarTextHelper.readString(cursor, "incompleteDurationWeek");
                review.incompleteDurationMonth = CalendarTextHelper.readString(cursor, "incompleteDurationMonth");
                review.intCompleteDurationWeek = CalendarTextHelper.readInt(cursor, "intCompleteDurationWeek");
                review.intIncompleteDurationWeek = CalendarTextHelper.readInt(cursor, "intIncompleteDurationWeek");
                review.intCompleteDurationMonth = CalendarTextHelper.readInt(cursor, "intCompleteDurationMonth");
                review.intIncompleteDurationMonth = CalendarTextHelper.readInt(cursor, "intIncompleteDurationMonth");
                reviews.add(review);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return reviews;
    }

    /**
     * Sorts by the text taskCompleted, so tasks marked "no" come before any value that sorts after
     * it alphabetically. Rows with NULL taskCompleted come first, since SQLite puts NULL before
     * all text in ascending order.
     */
    public final List<Task> getAllTasks() {
        SQLiteDatabase database = this.getReadableDatabase();
        List<Task> taskList = new ArrayList<>();
        Cursor cursor = database.rawQuery("Select * from Tasks ORDER BY taskCompleted ASC", null);

        if (cursor.moveToFirst()) {
            do {
                Task task = new Task();
                task.taskId = CalendarTextHelper.readInt(cursor, "id");
                task.taskName = CalendarTextHelper.readString(cursor, "taskName");
                task.taskDescription = CalendarTextHelper.readString(cursor, "taskDescription");
                task.taskCompleted = CalendarTextHelper.readString(cursor, "taskCompleted");
                taskList.add(task);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return taskList;
    }

    // =============================================================================================
    // Delete from the database

    public final boolean deleteTimetableEntry(int id) {
        // Returns true when a row with this id existed and was removed, false otherwise. The id
        // column is AUTOINCREMENT, so SQLite never gives a deleted id to a later lesson, and an
        // old id kept elsewhere cannot match a different row.
        SQLiteDatabase database = this.getWritableDatabase();
        boolean deleted = database.delete("Timetable", "id=?",
                new String[]{"" + id}) > 0;
        database.close();
        return deleted;
    }

    /**
     * Same as deleteTimetableEntry, for the Review table: returns true only if a review with
     * reviewId was removed.
     */
    public final boolean deleteReview(int reviewId) {
        SQLiteDatabase database = this.getWritableDatabase();
        boolean deleted = database.delete("Review", "id=?",
                new String[]{"" + reviewId}) > 0;
        database.close();
        return deleted;
    }



}
