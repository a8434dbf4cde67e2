package com.example.studytimetablebeta.activities;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Subjects page, add, edit and delete a subject (issue 4), driven through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class SubjectsJobsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void pastFirstStart() {
        // The app has been opened before: no sign-in gate, the one-time upgrade passes are done.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt("com.example.studytimetablebeta.firstopen", 1)
                .putInt("com.example.studytimetablebeta.update", 1)
                .putInt("com.example.studytimetablebeta.update2", 1)
                .commit();
    }

    private static Subject red(String name) {
        return new Subject(name, R.drawable.round_red_gradient, R.drawable.box_red_gradient, R.color.red,
                R.color.redDark, R.color.redLight, R.drawable.progress_bar_red);
    }

    private static Subject blue(String name) {
        return new Subject(name, R.drawable.round_blue_gradient, R.drawable.box_blue_gradient, R.color.blue,
                R.color.blueDark, R.color.blueLight, R.drawable.progress_bar_blue);
    }

    private void save(Subject... subjects) {
        TimetableDatabase db = new TimetableDatabase(app);
        for (Subject s : subjects) assertTrue(db.insertSubject(s) > 0);
        db.close();
    }

    /** Opens the app and picks Subjects in the drawer. */
    private MainActivity subjectsPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_subjects, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static RecyclerView list(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.recyclerSubjects);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static int resId(Drawable d) {
        return shadowOf(d).getCreatedFromResId();
    }

    private static int[] stored(String name) {
        TimetableDatabase db = new TimetableDatabase(RuntimeEnvironment.getApplication());
        List<Subject> found = db.getSubjectsByName(name);
        db.close();
        if (found.isEmpty()) return null;
        Subject s = found.get(0);
        return new int[]{s.targetHours, s.studiedHours, s.color, s.weekHours, s.monthHours, s.reminderMinutes};
    }

    private static int[] theme(Subject s) {
        return new int[]{s.targetHours, s.studiedHours, s.color, s.weekHours, s.monthHours, s.reminderMinutes};
    }

    // ---------------------------------------------------------------- Subjects page

    @Test
    public void subjectsPageListsSubjectsInOrderInTheirColoursAndFabOpensAdd() {
        save(red("Physics"), blue("Biology"));
        MainActivity main = subjectsPage();

        RecyclerView list = list(main);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("Biology", ((Button) first.findViewById(R.id.subjectName)).getText().toString());
        assertEquals(R.drawable.box_blue_gradient, resId(first.findViewById(R.id.subjectColor).getBackground()));
        assertEquals("Physics", ((Button) list.getChildAt(1).findViewById(R.id.subjectName)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.NoSubjectsLayout).getVisibility());

        main.findViewById(R.id.fab_add).performClick();
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals(AddSubjectsActivity.class.getName(), add.getComponent().getClassName());
    }

    @Test
    public void subjectsPageWithoutSubjectsShowsItsEmptyLayout() {
        MainActivity main = subjectsPage();
        assertEquals(View.VISIBLE, main.findViewById(R.id.NoSubjectsLayout).getVisibility());
        assertNull(((RecyclerView) main.findViewById(R.id.recyclerSubjects)).getAdapter());
    }
}
