/*
 * Robolectric tests that drive the task and topic screens against a real TimetableDatabase on the
 * test application, then check both the views and the stored rows. Each test seeds rows through
 * the database or the add-task screen, builds activities, clicks views, and calls idle() so queued
 * main-thread work has run before anything is read. Moves between screens are checked through the
 * intent an activity starts, and the next screen is built from that captured intent. setUp pins
 * the default time zone to UTC and tearDown restores it, so the 09:00 reminder check reads the
 * same hour on any machine.
 */
package com.example.studytimetablebeta.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Paint;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.studytimetablebeta.MainActivity;
import com.example.studytimetablebeta.util.receivers.TasksAlarmReceiver;
import com.example.studytimetablebeta.util.services.TasksAlarmService;
import com.gehazijenda.studytimeplanner.R;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import app.model.Subject;
import app.model.Task;
import app.model.Topic;
import app.resources.TimetableDatabase;
import app.settings.Preferences;

/** Tasks and topics: the Tasks page, adding tasks, a subject's topics, clearing, the 09:00 reminder. */
@RunWith(RobolectricTestRunner.class)
public class TasksTopicsTest {

    /**
     * The test application, used as the Context for the database, intents, preferences and system
     * services.
     */
    private Application app;
    /**
     * Opened fresh in setUp for every test, and shared by the seeding code and the read-back
     * helpers.
     */
    private TimetableDatabase db;
    /**
     * The default zone as it was before the test, kept so tearDown can put it back and UTC does
     * not leak into other test classes.
     */
    private TimeZone zone;

    @Before
    public void setUp() {
        // Save the old zone before replacing it, otherwise tearDown would have nothing to restore.
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        app = RuntimeEnvironment.getApplication();
        // past the first-open gate, so MainActivity shows its pages
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt("com.example.studytimetablebeta.firstopen", 1).commit();
        db = new TimetableDatabase(app);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    // ---- Job 1: Tasks tab ----

    /** The Tasks page lists every task with its subject; ticking one stores it done; the FAB opens AddTaskActivity. */
    @Test
    public void tasksTabListsTicksAndOpensAddTask() {
        // taskCompleted is the string "yes" or "no", not a boolean. The asserts below expect the
        // open Maths task at row 0 and the done Physics task at row 1.
        db.insertTask(new Task("Maths", "Read chapter 3", "no"));
        db.insertTask(new Task("Physics", "Lab report", "yes"));
        // setup() takes the activity through create, start, resume and visible, and idle() then
        // lets the start fragment finish its work.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // drawer -> Tasks
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_tasks, 0);
        idle();

        RecyclerView list = main.findViewById(R.id.recyclerTasks);
        assertEquals(2, list.getAdapter().getItemCount());
        View open = row(list, 0);
        CheckBox box = open.findViewById(R.id.cbTasks);
        assertEquals("Read chapter 3", box.getText().toString());
        assertFalse(box.isChecked());
        assertEquals("Maths", ((TextView) open.findViewById(R.id.tvSubject)).getText().toString());
        assertEquals(View.VISIBLE, open.findViewById(R.id.tvSubject).getVisibility());
        CheckBox done = row(list, 1).findViewById(R.id.cbTasks);
        assertTrue(done.isChecked());
        // A done task is drawn struck through as well as ticked.
        assertTrue((done.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        // The click is expected to write "yes" to the database. idle() lets the list rebind before
        // row 0 is read again.
        box.performClick();
        idle();
        assertEquals("yes", taskByText("Read chapter 3").taskCompleted);
        CheckBox ticked = row(list, 0).findViewById(R.id.cbTasks);
        assertTrue(ticked.isChecked());
        // A ticked task can no longer be clicked, so it cannot be unticked from this list. The
        // topics list below behaves differently and lets done items be reopened.
        assertFalse(ticked.isClickable());

        // Robolectric records started activities instead of running them, and
        // getNextStartedActivity pops the latest one.
        main.findViewById(R.id.fabAddTasks).performClick();
        assertEquals(AddTaskActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** With no tasks the empty-state text is shown instead of a list. */
    @Test
    public void tasksTabWithoutTasksShowsEmptyState() {
        // Reaches the Tasks page through the "tasksAdd" extra instead of the drawer.
        MainActivity main = openTasksPage();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlNoTasks).getVisibility());
        // With no tasks the list gets no adapter at all, not an empty one.
        assertNull(((RecyclerView) main.findViewById(R.id.recyclerTasks)).getAdapter());
    }

    // ---- Job 2: add a task ----

    /** The picked subject goes to taskName, the text to taskDescription, open; then back to the Tasks page. */
    @Test
    public void addTaskStoresSubjectAndTextThenOpensTasksPage() {
        addSubject("Maths");
        addSubject("Physics");
        AddTaskActivity add = Robolectric.buildActivity(AddTaskActivity.class).setup().get();
        RecyclerView subjects = add.findViewById(R.id.recyclerTasksSubjects);
        assertEquals(2, subjects.getAdapter().getItemCount());

        // single choice: picking Physics after Maths leaves only Physics ticked
        row(subjects, 0).findViewById(R.id.subjectName).performClick();
        idle();
        row(subjects, 1).findViewById(R.id.subjectName).performClick();
        idle();
        assertEquals(View.GONE, row(subjects, 0).findViewById(R.id.ivTick).getVisibility());
        assertEquals(View.VISIBLE, row(subjects, 1).findViewById(R.id.ivTick).getVisibility());

        ((EditText) add.findViewById(R.id.etTaskDescription)).setText("Revise optics");
        add.findViewById(R.id.btnAddTask).performClick();

        List<Task> tasks = db.getAllTasks();
        assertEquals(1, tasks.size());
        // taskName holds the picked subject, not the task text.
        assertEquals("Physics", tasks.get(0).taskName);
        assertEquals("Revise optics", tasks.get(0).taskDescription);
        assertEquals("no", tasks.get(0).taskCompleted);
        // the study screen's open tasks of a subject find it by the subject name
        assertEquals(1, db.getOpenTasksBySubject("Physics").size());
        assertEquals(add.getString(R.string.task_added), ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // This is the same extra that openTasksPage uses, so the new MainActivity opens on the
        // Tasks page.
        assertEquals("clicked", next.getStringExtra("tasksAdd"));
        assertTrue(add.isFinishing());
    }

    /** Tapping the chosen subject again unticks it, and the task is saved without a subject. */
    @Test
    public void addTaskSubjectTappedTwiceIsUnpicked() {
        addSubject("Maths");
        AddTaskActivity add = Robolectric.buildActivity(AddTaskActivity.class).setup().get();
        RecyclerView subjects = add.findViewById(R.id.recyclerTasksSubjects);
        row(subjects, 0).findViewById(R.id.subjectName).performClick();
        idle();
        row(subjects, 0).findViewById(R.id.subjectName).performClick();
        idle();
        assertEquals(View.GONE, row(subjects, 0).findViewById(R.id.ivTick).getVisibility());
        ((EditText) add.findViewById(R.id.etTaskDescription)).setText("Buy pens");
        add.findViewById(R.id.btnAddTask).performClick();
        // A task with no subject is stored with an empty string, not null.
        assertEquals("", db.getAllTasks().get(0).taskName);
    }

    /** A blank task is refused with the enter_task toast and nothing is stored. */
    @Test
    public void addTaskRefusesBlankText() {
        AddTaskActivity add = Robolectric.buildActivity(AddTaskActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.etTaskDescription)).setText("   ");
        add.findViewById(R.id.btnAddTask).performClick();
        assertEquals(add.getString(R.string.enter_task), ShadowToast.getTextOfLatestToast());
        assertEquals(0, db.getAllTasks().size());
        assertFalse(add.isFinishing());
        // A refusal leaves the screen open and starts nothing.
        assertNull(shadowOf(add).getNextStartedActivity());
    }

    // ---- Job 3: Topics tab ----

    /** The Topics tab lists the subjects; a subject opens TopicsActivity with its name and colours. */
    @Test
    public void topicsTabListsSubjectsAndOpensTopics() {
        addSubject("Physics");
        // The subjects are inserted in reverse alphabetical order, yet row 0 is expected to be
        // Maths, so this list is not in insertion order.
        addSubject("Maths");
        MainActivity main = openTasksPage();
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Page index 1 of the pager is the Topics tab, and idle() lets its list bind.
        pager.setCurrentItem(1);
        idle();

        RecyclerView subjects = main.findViewById(R.id.recycler_topics);
        assertEquals(2, subjects.getAdapter().getItemCount());
        TextView first = row(subjects, 0).findViewById(R.id.subjectName);
        assertEquals("Maths", first.getText().toString());
        first.performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TopicsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Maths", next.getStringExtra("name"));
        Subject maths = db.getSubjectsByName("Maths").get(0);
        // Colours travel as strings of the subject's stored ints, the same form that topicsIntent
        // builds.
        assertEquals(String.valueOf(maths.realColor), next.getStringExtra("realColor"));
        TopicsActivity topics = Robolectric.buildActivity(TopicsActivity.class, next).setup().get();
        assertEquals("Maths", ((TextView) topics.findViewById(R.id.tvSubjectName)).getText().toString());
        assertEquals(View.VISIBLE, topics.findViewById(R.id.tvNoTopics).getVisibility());
    }

    // ---- Job 4: a subject's topics ----

    /** Open topics come first; ticking an open one marks it done, ticking a done one reopens it. */
    @Test
    public void topicsListOpenFirstAndTickToggles() {
        addSubject("Maths");
        // The Topic arguments are subject, topicName, topicDescription and completed, in the
        // column order that topicRows reads. The text being checked is the description.
        db.insertTopic(new Topic("Maths", "", "Integrals", "yes"));
        db.insertTopic(new Topic("Maths", "", "Limits", "no"));
        // A topic of another subject, which must be filtered out of the Maths list, hence the
        // count of 2.
        db.insertTopic(new Topic("Physics", "", "Optics", "no"));
        TopicsActivity topics = Robolectric.buildActivity(TopicsActivity.class, topicsIntent("Maths")).setup().get();

        RecyclerView list = topics.findViewById(R.id.recyclerSubjectTopics);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, topics.findViewById(R.id.tvNoTopics).getVisibility());
        CheckBox open = row(list, 0).findViewById(R.id.cbTopics);
        CheckBox done = row(list, 1).findViewById(R.id.cbTopics);
        // Limits was inserted after Integrals but is shown first because it is still open.
        assertEquals("Limits", open.getText().toString());
        assertFalse(open.isChecked());
        assertEquals("Integrals", done.getText().toString());
        assertTrue(done.isChecked());

        open.performClick();
        idle();
        assertEquals("yes", topicByText("Limits").topicCompleted);
        assertTrue(((CheckBox) row(list, 0).findViewById(R.id.cbTopics)).isChecked());

        ((CheckBox) row(list, 1).findViewById(R.id.cbTopics)).performClick();
        idle();
        assertEquals("no", topicByText("Integrals").topicCompleted);
        // The reopened topic is expected to stay at row 1. The toggle updates the row in place
        // rather than moving it to the top.
        CheckBox reopened = row(list, 1).findViewById(R.id.cbTopics);
        assertFalse(reopened.isChecked());
        assertTrue(reopened.isClickable());
        // Reopening also removes the strike-through and makes the box clickable again.
        assertEquals(0, reopened.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /** Add topic: empty is refused with enter_topic; text is stored open and the topics list shows it. */
    @Test
    public void addTopicRefusesEmptyAndStoresText() {
        addSubject("Maths");
        TopicsActivity topics = Robolectric.buildActivity(TopicsActivity.class, topicsIntent("Maths")).setup().get();
        // The add screen is built from the intent TopicsActivity made, so it receives the subject
        // from that intent.
        topics.findViewById(R.id.fabAddTopic).performClick();
        Intent toAdd = shadowOf(topics).getNextStartedActivity();
        assertEquals(AddTopicActivity.class.getName(), toAdd.getComponent().getClassName());
        AddTopicActivity add = Robolectric.buildActivity(AddTopicActivity.class, toAdd).setup().get();

        // Pressed with the field still empty.
        add.findViewById(R.id.btnAddTopic).performClick();
        assertEquals(add.getString(R.string.enter_topic), ShadowToast.getTextOfLatestToast());
        assertEquals(0, topicRows().size());

        ((EditText) add.findViewById(R.id.etTopic)).setText("Vectors");
        add.findViewById(R.id.btnAddTopic).performClick();
        Topic stored = topicByText("Vectors");
        // The subject comes from the extras passed along from TopicsActivity, not from anything
        // typed.
        assertEquals("Maths", stored.subjectName);
        assertEquals("no", stored.topicCompleted);
        Intent back = shadowOf(add).getNextStartedActivity();
        // Adding starts a new TopicsActivity. A list built from that intent must show the new
        // topic.
        TopicsActivity again = Robolectric.buildActivity(TopicsActivity.class, back).setup().get();
        RecyclerView list = again.findViewById(R.id.recyclerSubjectTopics);
        assertEquals("Vectors", ((CheckBox) row(list, 0).findViewById(R.id.cbTopics)).getText().toString());
    }

    /** The row's edit button opens EditTopicActivity showing the topic's text; save stores text and done box. */
    @Test
    public void editTopicShowsTextAndSavesChanges() {
        addSubject("Maths");
        db.insertTopic(new Topic("Maths", "", "Limits", "no"));
        EditTopicActivity edit = openEditorOfFirstTopic();

        EditText text = edit.findViewById(R.id.etTopic);
        assertEquals("Limits", text.getText().toString());
        CheckBox complete = edit.findViewById(R.id.cbComplete);
        assertFalse(complete.isChecked());

        text.setText("Limits and continuity");
        // performClick flips the unticked box to ticked, so the save should store "yes".
        complete.performClick();
        edit.findViewById(R.id.btnSaveChanges).performClick();
        Topic stored = topicRows().get(0);
        assertEquals("Limits and continuity", stored.topicDescription);
        assertEquals("yes", stored.topicCompleted);
        assertEquals(edit.getString(R.string.topic_updated), ShadowToast.getTextOfLatestToast());
        Intent back = shadowOf(edit).getNextStartedActivity();
        assertEquals(TopicsActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("Maths", back.getStringExtra("name"));
    }

    /** Edit topic refuses an emptied text; delete removes the topic and returns to the topics list. */
    @Test
    public void editTopicRefusesEmptyAndDeletes() {
        addSubject("Maths");
        db.insertTopic(new Topic("Maths", "", "Limits", "no"));
        EditTopicActivity edit = openEditorOfFirstTopic();

        ((EditText) edit.findViewById(R.id.etTopic)).setText("");
        edit.findViewById(R.id.btnSaveChanges).performClick();
        assertEquals(edit.getString(R.string.enter_topic), ShadowToast.getTextOfLatestToast());
        assertEquals("Limits", topicRows().get(0).topicDescription);
        assertNull(shadowOf(edit).getNextStartedActivity());

        // Delete needs no confirmation here. The row is gone right after the click.
        edit.findViewById(R.id.ibDelete).performClick();
        assertEquals(0, topicRows().size());
        assertEquals(edit.getString(R.string.topic_deleted), ShadowToast.getTextOfLatestToast());
        Intent back = shadowOf(edit).getNextStartedActivity();
        TopicsActivity topics = Robolectric.buildActivity(TopicsActivity.class, back).setup().get();
        assertEquals(View.VISIBLE, topics.findViewById(R.id.tvNoTopics).getVisibility());
    }

    /** The editor's back button returns to the subject's topics list; the list's back button closes it. */
    @Test
    public void backButtonsReturnToTopicsList() {
        addSubject("Maths");
        db.insertTopic(new Topic("Maths", "", "Limits", "no"));
        EditTopicActivity edit = openEditorOfFirstTopic();
        // The editor's back arrow starts TopicsActivity for the subject, while the list's own back
        // arrow finishes itself.
        edit.findViewById(R.id.imageViewBack).performClick();
        Intent back = shadowOf(edit).getNextStartedActivity();
        assertEquals(TopicsActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("Maths", back.getStringExtra("name"));

        TopicsActivity topics = Robolectric.buildActivity(TopicsActivity.class, back).setup().get();
        topics.findViewById(R.id.imageViewBack).performClick();
        assertTrue(topics.isFinishing());
    }

    // ---- Job 5: delete completed tasks ----

    /** Three tasks for two subjects are added, one is ticked, and Settings' button deletes only that one. */
    @Test
    public void settingsDeletesCompletedTasks() {
        addSubject("Maths");
        addSubject("Physics");
        // Tasks are added through the picker so each one stores a real subject name. Picker row 0
        // is Maths and row 1 is Physics.
        addTaskThroughScreen(0, "Read chapter 3");
        addTaskThroughScreen(0, "Exercises 1-10");
        addTaskThroughScreen(1, "Lab report");
        MainActivity main = openTasksPage();
        RecyclerView list = main.findViewById(R.id.recyclerTasks);
        assertEquals(3, list.getAdapter().getItemCount());
        ((CheckBox) row(list, 1).findViewById(R.id.cbTasks)).performClick();
        idle();

        // Navigates straight to the settings destination, because the clear button lives in that
        // fragment.
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.nav_settings);
        idle();
        main.findViewById(R.id.btnClearTasks).performClick();
        List<Task> left = db.getAllTasks();
        assertEquals(2, left.size());
        for (Task task : left) {
            assertEquals("no", task.taskCompleted);
        }
        assertEquals(main.getString(R.string.completed_tasks_deleted), ShadowToast.getTextOfLatestToast());

        // A second press finds nothing to delete: the count stays 2 and a different toast is
        // shown.
        main.findViewById(R.id.btnClearTasks).performClick();
        assertEquals(2, db.getAllTasks().size());
        assertEquals(main.getString(R.string.no_completed_tasks), ShadowToast.getTextOfLatestToast());
    }

    // ---- Job 6: daily open-tasks reminder ----

    /** With an open task MainActivity arms the reminder for the next 09:00, repeating daily; with none it cancels it. */
    @Test
    public void mainActivityArmsDailyReminderWhileOpenTasksExist() {
        db.insertTask(new Task("Maths", "Read chapter 3", "no"));
        // before and after bracket the moment the activity schedules the alarm. The trigger must
        // therefore be strictly in the future and at most one day past after.
        long before = System.currentTimeMillis();
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        long after = System.currentTimeMillis();

        ShadowAlarmManager.ScheduledAlarm alarm = tasksAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        assertTrue(alarm.triggerAtTime > before);
        assertTrue(alarm.triggerAtTime <= after + AlarmManager.INTERVAL_DAY);
        // This Calendar uses the default zone, which setUp fixed to UTC.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(9, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));

        Task task = db.getAllTasks().get(0);
        task.taskCompleted = "yes";
        db.updateTaskCompleted(task, task.taskId);
        // A new launch with no open task left. tasksAlarm() returning null means the earlier alarm
        // was cancelled.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertNull(tasksAlarm());
    }

    /** The alarm starts TasksAlarmService, whose notification opens MainActivity on the Tasks page. */
    @Test
    public void reminderNotificationOpensTasksPage() {
        // Calls the receiver directly as the alarm would. It is expected to start
        // TasksAlarmService.
        new TasksAlarmReceiver().onReceive(app, new Intent(app, TasksAlarmReceiver.class));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(TasksAlarmService.class.getName(), service.getComponent().getClassName());

        Notification notification = postReminder(service);
        assertEquals(app.getString(R.string.incomplete_tasks),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(R.string.incomplete_tasks_description),
                String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // The intent saved in the notification's PendingIntent is what a tap would deliver.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("clicked", tap.getStringExtra("tasksAdd"));
        // Feeding that intent to MainActivity must land on the Tasks destination.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        idle();
        assertEquals(R.id.nav_tasks,
                Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
        assertNotNull(main.findViewById(R.id.recyclerTasks));
    }

    /** While a study timer runs, the reminder's tap opens MainActivity without jumping to the Tasks page. */
    @Test
    public void reminderDuringStudyTimerOpensPlainMain() {
        // Stored in preferences, where the reminder service is expected to read it when it builds
        // its tap intent.
        Preferences.setTimerState(StartStudyActivity.TimerState.Running, app);
        Notification notification = postReminder(new Intent(app, TasksAlarmService.class));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertNull(tap.getStringExtra("tasksAdd"));
    }

    // ---- helpers ----

    private static void idle() {
        // Runs everything queued on the main looper, so fragment changes and list rebinding have
        // finished before views are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity openTasksPage() {
        // Carries the same "tasksAdd" extra that the add-task screen and the reminder use to land
        // on the Tasks page.
        Intent intent = new Intent(app, MainActivity.class).putExtra("tasksAdd", "clicked");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return main;
    }

    private static View row(RecyclerView list, int position) {
        // The holder is null for a row that is not laid out. The assert then names the position
        // instead of failing with a NullPointerException.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private void addSubject(String name) {
        // Every test subject gets the same greenish styling, so only the name differs.
        db.insertSubject(new Subject(name, R.drawable.round_greenish_gradient, R.drawable.box_greenish_gradient,
                R.color.greenish, R.color.greenishDark, R.color.greenishLight, R.drawable.progress_bar_greenish));
    }

    /**
     * subjectRow is a position in the picker list. No idle() follows the add, so the insert is
     * expected to happen during the click itself.
     */
    private void addTaskThroughScreen(int subjectRow, String text) {
        AddTaskActivity add = Robolectric.buildActivity(AddTaskActivity.class).setup().get();
        row(add.findViewById(R.id.recyclerTasksSubjects), subjectRow).findViewById(R.id.subjectName).performClick();
        idle();
        ((EditText) add.findViewById(R.id.etTaskDescription)).setText(text);
        add.findViewById(R.id.btnAddTask).performClick();
    }

    private Intent topicsIntent(String subject) {
        // get(0) throws if the subject was never added, so callers must call addSubject first.
        Subject s = db.getSubjectsByName(subject).get(0);
        return new Intent(app, TopicsActivity.class)
                .putExtra("name", subject)
                .putExtra("realColor", String.valueOf(s.realColor))
                .putExtra("realColorDark", String.valueOf(s.realColorDark))
                .putExtra("realColorLight", String.valueOf(s.realColorLight));
    }

    /**
     * Expects a Maths subject with at least one topic. The Maths subject's topics list is built
     * and row 0's edit button is tapped.
     */
    private EditTopicActivity openEditorOfFirstTopic() {
        TopicsActivity topics = Robolectric.buildActivity(TopicsActivity.class, topicsIntent("Maths")).setup().get();
        RecyclerView list = topics.findViewById(R.id.recyclerSubjectTopics);
        row(list, 0).findViewById(R.id.ibEdit).performClick();
        Intent toEdit = shadowOf(topics).getNextStartedActivity();
        assertEquals(EditTopicActivity.class.getName(), toEdit.getComponent().getClassName());
        return Robolectric.buildActivity(EditTopicActivity.class, toEdit).setup().get();
    }

    private Task taskByText(String text) {
        for (Task task : db.getAllTasks()) {
            // Returns the first task whose text matches. A missing task fails the test with its
            // text in the message.
            if (task.taskDescription.equals(text)) return task;
        }
        throw new AssertionError("no task " + text);
    }

    private List<Topic> topicRows() {
        List<Topic> topics = new ArrayList<>();
        // Reads the Topics table with raw SQL rather than the app's own queries, so topics of
        // every subject and both states come back. The column "subject" fills subjectName.
        try (Cursor c = db.getReadableDatabase().rawQuery("Select * from Topics", null)) {
            while (c.moveToNext()) {
                Topic topic = new Topic(c.getString(c.getColumnIndexOrThrow("subject")),
                        c.getString(c.getColumnIndexOrThrow("topicName")),
                        c.getString(c.getColumnIndexOrThrow("topicDescription")),
                        c.getString(c.getColumnIndexOrThrow("topicCompleted")));
                topic.topicId = c.getInt(c.getColumnIndexOrThrow("id"));
                topics.add(topic);
            }
        }
        // Closes the helper after each read. SQLiteOpenHelper reopens the database on the next
        // getReadableDatabase call.
        db.close();
        return topics;
    }

    private Topic topicByText(String text) {
        for (Topic topic : topicRows()) {
            // text.equals is used so that a topic with a null description does not throw.
            if (text.equals(topic.topicDescription)) return topic;
        }
        throw new AssertionError("no topic " + text);
    }

    /**
     * Scans every scheduled alarm for one whose PendingIntent targets TasksAlarmReceiver. It
     * returns null when there is none, which the reminder test reads as cancelled.
     */
    private ShadowAlarmManager.ScheduledAlarm tasksAlarm() {
        AlarmManager manager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(manager).getScheduledAlarms()) {
            // Alarms without a PendingIntent, such as listener alarms, have no saved intent and
            // are skipped.
            Intent target = alarm.operation == null ? null : shadowOf(alarm.operation).getSavedIntent();
            if (target != null && target.getComponent() != null
                    && TasksAlarmReceiver.class.getName().equals(target.getComponent().getClassName())) {
                return alarm;
            }
        }
        return null;
    }

    private Notification postReminder(Intent start) {
        ServiceController<TasksAlarmService> controller = Robolectric.buildService(TasksAlarmService.class, start);
        // Runs onCreate and then onStartCommand with flags 0 and start id 1, as the system would
        // for a started service.
        controller.create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The service is expected to post its reminder under notification id 1. The assert below
        // fails the test if it did not.
        Notification notification = shadowOf(manager).getNotification(1);
        assertNotNull(notification);
        return notification;
    }
}
