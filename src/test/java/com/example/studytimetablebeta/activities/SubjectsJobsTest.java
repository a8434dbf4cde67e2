/*
 * Drives adding, editing and deleting subjects through the app's own screens: the Subjects page
 * from MainActivity's drawer, then AddSubjectsActivity and EditSubjectActivity. Subjects and their
 * study data are seeded straight into TimetableDatabase, and the results are read back as stored
 * resource ids, raw table row counts, scheduled AlarmManager alarms and toasts. The red and blue
 * builders and theme() give the expected six theme ids in the same order that stored() reads them.
 * Each screen that ends hands back an intent with a "clicked" extra, which the tests feed to a new
 * MainActivity to check it lands on the Subjects destination.
 */
package com.example.studytimetablebeta.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import app.model.Review;
import app.model.Subject;
import app.model.Task;
import app.model.TimetableEntry;
import app.model.Topic;
import app.notification.alarm.AlarmScheduler;
import app.resources.TimetableDatabase;
import app.settings.Preferences;
import com.example.studytimetablebeta.MainActivity;
import com.example.studytimetablebeta.util.receivers.AlarmReceiver;
import com.gehazijenda.studytimeplanner.R;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Subjects page, add, edit and delete a subject (issue 4), driven through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class SubjectsJobsTest {

    /**
     * The application context that both seeding and the screens under test use.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void pastFirstStart() {
        // The app has been opened before: no sign-in gate, the one-time upgrade passes and
        // today's day-change pass are done (it would book the Monday study time on a Tuesday).
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt("com.example.studytimetablebeta.firstopen", 1)
                .putInt("com.example.studytimetablebeta.update", 1)
                .putInt("com.example.studytimetablebeta.update2", 1)
                .putInt("com.example.studytimetablebeta.day_incomplete",
                        java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK))
                .commit();
    }

    /**
     * Builds a subject in the red theme: round gradient, box gradient, three colours and a
     * progress bar drawable, in constructor order.
     */
    private static Subject red(String name) {
        return new Subject(name, R.drawable.round_red_gradient, R.drawable.box_red_gradient, R.color.red,
                R.color.redDark, R.color.redLight, R.drawable.progress_bar_red);
    }

    private static Subject blue(String name) {
        return new Subject(name, R.drawable.round_blue_gradient, R.drawable.box_blue_gradient, R.color.blue,
                R.color.blueDark, R.color.blueLight, R.drawable.progress_bar_blue);
    }

    /**
     * Each insert must return a positive row id; the handle is closed after seeding.
     */
    private void save(Subject... subjects) {
        TimetableDatabase db = new TimetableDatabase(app);
        for (Subject s : subjects) assertTrue(db.insertSubject(s) > 0);
        db.close();
    }

    /** Opens the app and picks Subjects in the drawer. */
    private MainActivity subjectsPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Selecting the drawer item by id navigates as a user tap would, and idle lets the
        // Subjects fragment be created.
        nav.getMenu().performIdentifierAction(R.id.nav_subjects, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static RecyclerView list(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.recyclerSubjects);
        // A forced layout pass at 1080x1920 so the RecyclerView creates and binds its rows before
        // getChildAt is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Robolectric records which resource a drawable was created from, so a view's background can
     * be compared with a drawable id.
     */
    private static int resId(Drawable d) {
        return shadowOf(d).getCreatedFromResId();
    }

    /**
     * Reads the first subject with that name and returns its six theme ids in constructor order,
     * or null when no such subject is stored.
     */
    private static int[] stored(String name) {
        TimetableDatabase db = new TimetableDatabase(RuntimeEnvironment.getApplication());
        List<Subject> found = db.getSubjectsByName(name);
        db.close();
        if (found.isEmpty()) return null;
        Subject s = found.get(0);
        // The color field comes first and holds the round gradient id, as the pale-wood
        // expectation in everyColourButtonAppliesItsOwnTheme shows.
        return new int[]{s.color, s.colorBox, s.realColor, s.realColorDark, s.realColorLight, s.progressBar};
    }

    /**
     * The same six ids as stored(), taken from an unsaved Subject, so assertArrayEquals compares
     * them field by field.
     */
    private static int[] theme(Subject s) {
        return new int[]{s.color, s.colorBox, s.realColor, s.realColorDark, s.realColorLight, s.progressBar};
    }

    // ---------------------------------------------------------------- Subjects page

    @Test
    public void subjectsPageListsSubjectsInOrderInTheirColoursAndFabOpensAdd() {
        // Physics is saved before Biology.
        save(red("Physics"), blue("Biology"));
        MainActivity main = subjectsPage();

        RecyclerView list = list(main);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        // Biology is listed first even though it was saved second, so the list does not follow
        // insertion order. Each row's colour strip uses the subject's box gradient.
        assertEquals("Biology", ((Button) first.findViewById(R.id.subjectName)).getText().toString());
        assertEquals(R.drawable.box_blue_gradient, resId(first.findViewById(R.id.subjectColor).getBackground()));
        assertEquals("Physics", ((Button) list.getChildAt(1).findViewById(R.id.subjectName)).getText().toString());
        // With subjects present, the empty-state layout is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.NoSubjectsLayout).getVisibility());

        main.findViewById(R.id.fab_add).performClick();
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals(AddSubjectsActivity.class.getName(), add.getComponent().getClassName());
    }

    @Test
    public void subjectsPageWithoutSubjectsShowsItsEmptyLayout() {
        MainActivity main = subjectsPage();
        assertEquals(View.VISIBLE, main.findViewById(R.id.NoSubjectsLayout).getVisibility());
        // With no subjects, the list is given no adapter at all.
        assertNull(((RecyclerView) main.findViewById(R.id.recyclerSubjects)).getAdapter());
    }

    // ---------------------------------------------------------------- Add a subject

    private static final int[] PICKERS = {R.id.btnSubjectColorPickerGreenish, R.id.btnSubjectColorPickerBlue,
            R.id.btnSubjectColorPickerGreen, R.id.btnSubjectColorPickerGreenDark, R.id.btnSubjectColorPickerOrangeDark,
            R.id.btnSubjectColorPickerOrangeLight, R.id.btnSubjectColorPickerPurple, R.id.btnSubjectColorPickerPurpleDark,
            R.id.btnSubjectColorPickerRed, R.id.btnSubjectColorPickerYellow, R.id.btnSubjectColorPickerPotrait,
            R.id.btnSubjectColorPickerAqualicious, R.id.btnSubjectColorPickerShalala, R.id.btnSubjectColorPickerJoomla,
            R.id.btnSubjectColorPickerPiglet, R.id.btnSubjectColorPickerPaleWood};

    /**
     * Goes through the Subjects page's add button and builds the add screen from the intent it
     * launched.
     */
    private AddSubjectsActivity openAdd() {
        MainActivity main = subjectsPage();
        main.findViewById(R.id.fab_add).performClick();
        return Robolectric.buildActivity(AddSubjectsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * The name row's background is a plain ColorDrawable, so its colour int can be compared with
     * the theme's light colour.
     */
    private static int lightColour(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    @Test
    public void addSubjectWithAPickedThemeSavesItAndReturnsToSubjects() {
        AddSubjectsActivity add = openAdd();
        add.findViewById(R.id.btnSubjectColorPickerRed).performClick();
        // Picking a theme recolours the form at once: toolbar, name row, status bar and name text.
        assertEquals(R.drawable.box_red_gradient, resId(add.findViewById(R.id.newSubjectToolbar).getBackground()));
        assertEquals(add.getColor(R.color.redLight), lightColour(add.findViewById(R.id.rlSubjectName)));
        assertEquals(add.getColor(R.color.redDark), add.getWindow().getStatusBarColor());
        EditText name = add.findViewById(R.id.etAddSubjectName);
        assertEquals(add.getColor(R.color.redDark), name.getCurrentTextColor());

        name.setText("Physics");
        add.findViewById(R.id.btnAddSubjectSave).performClick();
        assertEquals(add.getString(R.string.subject_saved), ShadowToast.getTextOfLatestToast());
        // Saving stores all six red theme ids, toasts and finishes the screen.
        assertArrayEquals(theme(red("Physics")), stored("Physics"));
        assertTrue(add.isFinishing());

        Intent back = shadowOf(add).getNextStartedActivity();
        // The return intent carries buttonState "clicked", and the new MainActivity opens on the
        // Subjects destination with the saved subject listed.
        assertEquals("clicked", back.getStringExtra("buttonState"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_subjects, Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
        assertEquals("Physics", ((Button) list(main).getChildAt(0).findViewById(R.id.subjectName)).getText().toString());
    }

    /** Each of the 16 buttons gives the form its own theme (the one it is drawn in), and save stores the last pick. */
    @Test
    public void everyColourButtonAppliesItsOwnTheme() {
        // Sixteen pickers in all; PaleWood is the last one clicked.
        AddSubjectsActivity add = openAdd();
        View save = add.findViewById(R.id.btnAddSubjectSave);
        for (int picker : PICKERS) {
            View button = add.findViewById(picker);
            button.performClick();
            // The failure message is the picker's resource entry name. Each pick must give the
            // save button the same background drawable as the picker itself.
            assertEquals(add.getResources().getResourceEntryName(picker),
                    resId(button.getBackground()), resId(save.getBackground()));
        }
        ((EditText) add.findViewById(R.id.etAddSubjectName)).setText("Art");
        save.performClick();
        // Only the last pick, PaleWood, is stored; the earlier fifteen leave nothing in the
        // database.
        assertArrayEquals(new int[]{R.drawable.round_pale_wood, R.drawable.box_pale_wood, R.color.paleWood,
                R.color.paleWoodDark, R.color.paleWoodLight, R.drawable.progress_bar_pale_wood}, stored("Art"));
    }

    @Test
    public void addRefusesBlankAndExistingNamesAndCancelLeaves() {
        save(blue("Biology"));
        AddSubjectsActivity add = openAdd();
        EditText name = add.findViewById(R.id.etAddSubjectName);
        View save = add.findViewById(R.id.btnAddSubjectSave);

        // A name of only spaces counts as blank: it toasts and saves nothing.
        name.setText("   ");
        save.performClick();
        assertEquals(add.getString(R.string.enter_subject_name), ShadowToast.getTextOfLatestToast());
        assertEquals(1, subjectCount());

        name.setText("Biology");
        save.performClick();
        // A name that already exists is refused. Biology keeps its blue theme, and the screen
        // neither finishes nor launches anything.
        assertEquals(add.getString(R.string.subject_exists), ShadowToast.getTextOfLatestToast());
        assertArrayEquals(theme(blue("Biology")), stored("Biology"));
        assertFalse(add.isFinishing());
        assertNull(shadowOf(add).getNextStartedActivity());

        // Cancel finishes the screen without adding a subject.
        add.findViewById(R.id.imageViewCancel).performClick();
        assertTrue(add.isFinishing());
        assertEquals(1, subjectCount());
    }

    /**
     * Counts the stored subjects through a fresh database handle.
     */
    private int subjectCount() {
        TimetableDatabase db = new TimetableDatabase(app);
        int n = db.getSubjectsOrdered().size();
        db.close();
        return n;
    }

    // ---------------------------------------------------------------- Edit a subject

    /** Opens the Subjects page and taps the named subject's row, as a user does. */
    private EditSubjectActivity openEdit(String name) {
        MainActivity main = subjectsPage();
        RecyclerView list = list(main);
        // Clicks the row whose button text matches the name; the test then expects the launched
        // intent to open EditSubjectActivity.
        for (int i = 0; i < list.getChildCount(); i++) {
            Button row = list.getChildAt(i).findViewById(R.id.subjectName);
            if (row.getText().toString().equals(name)) row.performClick();
        }
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(EditSubjectActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(EditSubjectActivity.class, open).setup().get();
    }

    /**
     * Seeds one Monday study row, one review row, one open task and one open topic, all named
     * after the subject, then arms the row's study alarm one hour from now.
     */
    private void studyData(String subject, int requestCode) {
        TimetableDatabase db = new TimetableDatabase(app);
        TimetableEntry entry = new TimetableEntry();
        entry.subject = subject;
        entry.day = "Monday";
        entry.intDay = 2;
        entry.time = "09:00";
        entry.duration = "01:00";
        entry.intDuration = 60;
        entry.started = "No";
        entry.requestCode = requestCode;
        entry.notificationId = requestCode;
        // The returned row id is what AlarmScheduler receives.
        long id = db.insertTimetableEntry(entry);
        db.insertReview(new Review(subject, 1, 0, 2030, "00:00", "01:00", "00:00", "01:00", 0, 60, 0, 60));
        db.insertTask(new Task(subject, "Read chapter 3", "no"));
        db.insertTopic(new Topic(subject, "", "Optics", "no"));
        db.close();
        // The study alarm as the app arms it for this row.
        new AlarmScheduler(app, 2, (int) id, System.currentTimeMillis() + 3_600_000L).scheduleAlarms();
    }

    /** Rows of each table that name the subject: Timetable, Review, Tasks (taskName), Topics. */
    private int[] rowsOf(String subject) {
        TimetableDatabase db = new TimetableDatabase(app);
        android.database.sqlite.SQLiteDatabase sql = db.getReadableDatabase();
        int[] counts = new int[4];
        String[] queries = {"SELECT * FROM Timetable WHERE subject=?", "SELECT * FROM Review WHERE subject=?",
                "SELECT * FROM Tasks WHERE taskName=?", "SELECT * FROM Topics WHERE subject=?"};
        for (int i = 0; i < 4; i++) {
            // try-with-resources closes each cursor after it is counted.
            try (Cursor c = sql.rawQuery(queries[i], new String[]{subject})) {
                counts[i] = c.getCount();
            }
        }
        db.close();
        return counts;
    }

    @Test
    public void editOpensInTheSubjectsColoursAndSaveRenamesItEverywhereWithTheNewTheme() {
        save(red("Physics"), blue("Biology"));
        studyData("Physics", 11);
        studyData("Biology", 12);
        EditSubjectActivity edit = openEdit("Physics");
        EditText name = edit.findViewById(R.id.etEditSubject);
        assertEquals("Physics", name.getText().toString());
        // The edit screen opens in the subject's stored theme.
        assertEquals(R.drawable.box_red_gradient, resId(edit.findViewById(R.id.editSubjectToolbar).getBackground()));
        assertEquals(edit.getColor(R.color.redLight), lightColour(edit.findViewById(R.id.rlSubjectName)));
        assertEquals(edit.getColor(R.color.redDark), edit.getWindow().getStatusBarColor());

        // A colour pick on the edit screen recolours it at once, before saving.
        edit.findViewById(R.id.btnSubjectColorPickerGreen).performClick();
        assertEquals(R.drawable.box_green_gradient, resId(edit.findViewById(R.id.editSubjectToolbar).getBackground()));
        assertEquals(edit.getColor(R.color.greenD), edit.getWindow().getStatusBarColor());

        name.setText("Astronomy");
        edit.findViewById(R.id.btnEditSubjectSave).performClick();
        assertEquals(edit.getString(R.string.subject_updated), ShadowToast.getTextOfLatestToast());
        assertNull(stored("Physics"));
        assertArrayEquals(new int[]{R.drawable.round_green_gradient, R.drawable.box_green_gradient, R.color.green,
                R.color.greenD, R.color.greenL, R.drawable.progress_bar_green}, stored("Astronomy"));
        // The rename reaches one row in each of the four tables, none keeps the old name, and
        // Biology's rows and theme are untouched.
        assertArrayEquals(new int[]{1, 1, 1, 1}, rowsOf("Astronomy"));
        assertArrayEquals(new int[]{0, 0, 0, 0}, rowsOf("Physics"));
        assertArrayEquals(new int[]{1, 1, 1, 1}, rowsOf("Biology"));
        assertArrayEquals(theme(blue("Biology")), stored("Biology"));

        assertTrue(edit.isFinishing());
        Intent back = shadowOf(edit).getNextStartedActivity();
        // Edit returns with buttonState2 "clicked", which lands MainActivity on Subjects.
        assertEquals("clicked", back.getStringExtra("buttonState2"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_subjects, Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
    }

    /** A rename without a colour pick keeps all six theme ids (app-a G40: the round gradient must travel as "color"). */
    @Test
    public void editRefusesBlankAndTakenNamesAndARenameKeepsTheTheme() {
        save(red("Physics"), blue("Biology"));
        EditSubjectActivity edit = openEdit("Physics");
        EditText name = edit.findViewById(R.id.etEditSubject);
        View save = edit.findViewById(R.id.btnEditSubjectSave);

        // Blank names are refused with the edit screen's own enter_name message.
        name.setText(" ");
        save.performClick();
        assertEquals(edit.getString(R.string.enter_name), ShadowToast.getTextOfLatestToast());

        name.setText("Biology");
        save.performClick();
        // Renaming onto a taken name is refused, and both subjects keep their themes.
        assertEquals(edit.getString(R.string.subject_exists), ShadowToast.getTextOfLatestToast());
        assertArrayEquals(theme(red("Physics")), stored("Physics"));
        assertArrayEquals(theme(blue("Biology")), stored("Biology"));
        assertFalse(edit.isFinishing());

        name.setText("Chemistry");
        save.performClick();
        // Renaming without picking a colour keeps all six red ids under the new name.
        assertArrayEquals(theme(red("Chemistry")), stored("Chemistry"));
    }

    // ---------------------------------------------------------------- Delete a subject

    private static AlertDialog confirmDelete(EditSubjectActivity edit) {
        // Taps the delete icon, checks the confirmation text and presses the positive button. The
        // dialog is returned so callers can check that it stays open.
        edit.findViewById(R.id.imageViewDelete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(edit.getString(R.string.delete_subject), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    /** Request codes of the armed study alarms (those aimed at AlarmReceiver). */
    private List<Integer> studyAlarms() {
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        List<Integer> codes = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (intent.getComponent().getClassName().equals(AlarmReceiver.class.getName())) {
                codes.add(shadowOf(alarm.operation).getRequestCode());
            }
        }
        return codes;
    }

    /**
     * The request code stored on the subject's first timetable row.
     */
    private int requestCodeOf(String subject) {
        TimetableDatabase db = new TimetableDatabase(app);
        int code = db.getTimetableBySubject(subject).get(0).requestCode;
        db.close();
        return code;
    }

    @Test
    public void deleteRemovesTheSubjectItsTimesAndReviewsCancelsItsAlarmsAndReturnsToSubjects() {
        save(red("Physics"), blue("Biology"));
        studyData("Physics", 11);
        studyData("Physics", 13);
        studyData("Biology", 12);
        // Two Physics rows and one Biology row give three study alarms.
        assertEquals(3, studyAlarms().size());

        EditSubjectActivity edit = openEdit("Physics");
        confirmDelete(edit);
        assertEquals(edit.getString(R.string.subject_deleted), ShadowToast.getTextOfLatestToast());
        assertNull(stored("Physics"));
        // Only the Timetable and Review counts are checked for the deleted subject; the task and
        // topic counts are not asserted.
        int[] left = rowsOf("Physics");
        assertEquals(0, left[0]);
        assertEquals(0, left[1]);
        assertArrayEquals(new int[]{1, 1, 1, 1}, rowsOf("Biology"));
        // Only Biology's alarm is left armed, found by the request code stored on its row.
        assertEquals(List.of(requestCodeOf("Biology")), studyAlarms());

        assertTrue(edit.isFinishing());
        Intent back = shadowOf(edit).getNextStartedActivity();
        // Delete returns with buttonState3 "clicked", and Subjects then lists only Biology.
        assertEquals("clicked", back.getStringExtra("buttonState3"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_subjects, Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
        assertEquals("Biology", ((Button) list(main).getChildAt(0).findViewById(R.id.subjectName)).getText().toString());
    }

    /** The delete icon removes the subject the screen was opened for, whatever the name field holds. */
    @Test
    public void deleteRemovesTheOpenedSubjectNotTheTypedName() {
        save(red("Physics"), blue("Biology"));
        EditSubjectActivity edit = openEdit("Physics");
        ((EditText) edit.findViewById(R.id.etEditSubject)).setText("Biology");
        confirmDelete(edit);
        assertNull(stored("Physics"));
        assertArrayEquals(theme(blue("Biology")), stored("Biology"));
    }

    @Test
    public void deleteIsRefusedWhileTheStudyTimerRunsOrIsPaused() {
        save(red("Physics"));
        EditSubjectActivity edit = openEdit("Physics");
        // Both a running and a paused timer block deletion.
        for (StartStudyActivity.TimerState state : new StartStudyActivity.TimerState[]{
                StartStudyActivity.TimerState.Running, StartStudyActivity.TimerState.Paused}) {
            // The timer state is set straight in Preferences, with no session started.
            Preferences.setTimerState(state, app);
            AlertDialog dialog = confirmDelete(edit);
            assertEquals(edit.getString(R.string.cant_delete_with_timer), ShadowToast.getTextOfLatestToast());
            assertNotNull(stored("Physics"));
            // The refused dialog stays open; it is dismissed so the next round starts clean.
            assertTrue(dialog.isShowing());
            dialog.dismiss();
        }
        assertFalse(edit.isFinishing());
    }
}
