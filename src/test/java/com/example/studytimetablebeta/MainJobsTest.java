/*
 * Starts MainActivity under Robolectric to test its start-up jobs: deep-link extras, the back
 * press with an in-app review, a restart when the saved "started" flag is "Yes", the one-time data
 * passes, the first-open sign-in gate and the daily Firebase cloud sync. Each test first calls
 * quietStart, which marks every job as done in the default SharedPreferences. The test then resets
 * only the key of the job it examines, so a start runs just that job. Results are read from the
 * database, the preferences, the shadowed AlarmManager and Toast, the intents that were started,
 * and Firestore documents under the signed-in user.
 */
package com.example.studytimetablebeta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.preference.PreferenceManager;
import androidx.navigation.Navigation;
import app.model.Review;
import app.model.Subject;
import app.model.Task;
import app.model.TimetableEntry;
import app.model.Topic;
import app.resources.TimetableDatabase;
import com.gehazijenda.studytimeplanner.R;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    /**
     * Preference keys are this prefix plus a short name, so "update" is stored as
     * "com.example.studytimetablebeta.update". Both put and the direct prefs() reads add the
     * prefix.
     */
    private static final String PREFIX = "com.example.studytimetablebeta.";
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void signOut() {
        // FirebaseAuth.getInstance returns a shared instance. Signing out keeps one test's user
        // from reaching the gate or sync checks of the next test.
        FirebaseAuth.getInstance().signOut();
    }

    // ---------------------------------------------------------------- deep links

    /** Each extra a caller sends with "clicked" opens its drawer page. */
    @Test
    public void deepLinkExtrasOpenTheirDrawerPages() {
        // With every start-up job marked done, the only difference between the starts in the loop
        // is the extra.
        quietStart();
        // Each key is also the assertion message below, so a failure names the extra that opened
        // the wrong page.
        Map<String, Integer> pages = new LinkedHashMap<>();
        pages.put("buttonState", R.id.nav_subjects);
        pages.put("buttonState2", R.id.nav_subjects);
        pages.put("buttonState3", R.id.nav_subjects);
        pages.put("buttonback", R.id.nav_timetable);
        pages.put("reviewDelete", R.id.nav_review);
        pages.put("tasksAdd", R.id.nav_tasks);
        for (Map.Entry<String, Integer> page : pages.entrySet()) {
            // Each pass builds a new MainActivity with just one extra set to "clicked".
            MainActivity main = start(new Intent(app, MainActivity.class).putExtra(page.getKey(), "clicked"));
            assertEquals(page.getKey(), (int) page.getValue(),
                    Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
        }
    }

    // ---------------------------------------------------------------- back press and review

    /** The shipped ReviewManagerFactory hands out Play Core's own FakeReviewManager, recording launches. */
    @Implements(ReviewManagerFactory.class)
    public static class FakeReviewManagerFactory {
        /**
         * Counted in a static field because the shadowed create is static; the test zeroes it
         * before use.
         */
        static int launches;

        @Implementation
        protected static ReviewManager create(Context context) {
            // Counts each launchReviewFlow call and then delegates, so the caller still receives
            // the fake's own task.
            return new FakeReviewManager(context) {
                @Override
                public com.google.android.play.core.tasks.Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
                    launches++;
                    return super.launchReviewFlow(activity, info);
                }
            };
        }
    }

    /** First back press asks for a review (then goes home) and says "press again"; the next one just leaves. */
    @Test
    @Config(shadows = FakeReviewManagerFactory.class, instrumentedPackages = "com.google.android.play.core.review")
    public void firstBackPressAsksForReviewNextLeaves() {
        quietStart();
        // The counter is zeroed here so that only launches from this test are counted.
        FakeReviewManagerFactory.launches = 0;
        MainActivity main = start(new Intent(app, MainActivity.class));

        main.onBackPressed();
        // Runs the work the press posted to the main looper before any assertion.
        idle();
        // Exactly one review launch after the first press.
        assertEquals(1, FakeReviewManagerFactory.launches);
        assertEquals(main.getString(R.string.back_to_exit), ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity removes the intent it returns, so the check after the second
        // press sees only that press's intent.
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

        // Clearing the toast record lets the null check below prove the second press showed no
        // toast.
        ShadowToast.reset();
        main.onBackPressed();
        idle();
        // Still one: the second press does not ask for a review again.
        assertEquals(1, FakeReviewManagerFactory.launches);
        assertNull(ShadowToast.getLatestToast());
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    /** Without the Play Store (the real Play Core here) no review info arrives: the first press still leaves. */
    @Test
    public void withoutReviewInfoFirstBackPressStillLeaves() {
        quietStart();
        MainActivity main = start(new Intent(app, MainActivity.class));
        // No shadow is configured here, so the real ReviewManagerFactory is used.
        main.onBackPressed();
        idle();
        assertEquals(main.getString(R.string.back_to_exit), ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    /** A saved "started" of "Yes" restarts the home screen once on resume, not on every resume of each new instance. */
    @Test
    public void startedFlagRestartsHomeOnlyOnce() {
        quietStart();
        // commit writes synchronously, so the activity built next already reads "Yes".
        prefs().edit().putString(PREFIX + "started", "Yes").commit();
        // The first instance starts another MainActivity; that intent is captured and reused.
        Intent again = shadowOf(start(new Intent(app, MainActivity.class))).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        // The instance built from the captured intent starts nothing, so the flag causes only one
        // restart.
        assertNull(shadowOf(start(again)).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- one-time passes

    /** "update": colours greenish, intDay/intDuration filled, alarms re-armed, Review emptied; "update2" then only resets colours. */
    @Test
    public void oneTimeUpdatePassesRunOnce() {
        quietStart();
        // Resetting both keys to 0 makes both one-time passes due on the next start.
        put("update", 0);
        put("update2", 0);
        TimetableDatabase db = new TimetableDatabase(app);
        // The colour fields are given the primary colours so the assertions can see them replaced
        // by the greenish ones.
        db.insertSubject(new Subject("Maths", R.drawable.round_greenish_gradient, R.drawable.box_greenish_gradient,
                R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimary, R.drawable.progress_bar_greenish));
        // The day number and minutes are left at 0 for the pass to fill in. Monday should become
        // Calendar.MONDAY, and "01:30" should become 1 × 60 + 30 = 90. The request code 7 is also
        // used as the notification id.
        TimetableEntry entry = entry("Maths", "Monday", 0, "09:30", "01:30", 0, 7);
        db.insertTimetableEntry(entry);
        db.insertReview(review("Maths"));

        start(new Intent(app, MainActivity.class));

        Subject maths = db.getSubjectsOrdered().get(0);
        assertEquals(R.color.greenish, maths.realColor);
        assertEquals(R.color.greenishDark, maths.realColorDark);
        assertEquals(R.color.greenishLight, maths.realColorLight);
        TimetableEntry stored = db.getAllTimetableEntries().get(0);
        assertEquals(Calendar.MONDAY, stored.intDay);
        assertEquals(90, stored.intDuration);
        assertEquals(0, db.getAllReviews().size());
        // One alarm is scheduled for the single timetable row.
        assertEquals(1, shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
        assertEquals(1, prefs().getInt(PREFIX + "update", 0));
        assertEquals(1, prefs().getInt(PREFIX + "update2", 0));

        // a second start changes nothing: a review row added now stays
        db.insertReview(review("Maths"));
        start(new Intent(app, MainActivity.class));
        // Both pass keys are now 1, so the review added after the first start survives the second
        // one.
        assertEquals(1, db.getAllReviews().size());
    }

    /** "update2" alone (update already done) resets the colours but keeps Review rows. */
    @Test
    public void secondPassOnlyResetsColours() {
        quietStart();
        // Only "update2" is reset; "update" stays 1 from quietStart.
        put("update2", 0);
        TimetableDatabase db = new TimetableDatabase(app);
        // The 1, 2 and 3 are placeholders; the assertions expect the drawable fields to be
        // replaced as well.
        db.insertSubject(new Subject("Maths", 1, 2, R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimary, 3));
        db.insertReview(review("Maths"));

        start(new Intent(app, MainActivity.class));

        Subject maths = db.getSubjectsOrdered().get(0);
        assertEquals(R.color.greenish, maths.realColor);
        assertEquals(R.drawable.round_greenish_gradient, maths.color);
        // The Review row is kept, unlike in the full "update" pass.
        assertEquals(1, db.getAllReviews().size());
    }

    // ---------------------------------------------------------------- first-open gate

    /** A signed-in user is not sent to the sign-in screen even on a first open. */
    @Test
    public void signedInUserPassesTheFirstOpenGate() {
        quietStart();
        // On its own, a first-open value of 0 sends MainActivity to the sign-in screen, as
        // StartTest shows.
        put("firstopen", 0);
        signIn("gate-user", "gate@example.com");
        MainActivity main = start(new Intent(app, MainActivity.class));
        assertNull(shadowOf(main).getNextStartedActivity());
        // The activity starts nothing else and is not closing itself.
        assertTrue(!main.isFinishing());
    }

    // ---------------------------------------------------------------- cloud sync

    /**
     * A signed-in user's local data is backed up under users/{uid}/..., and on a device with an
     * empty database it is restored, with an alarm for every restored study time.
     */
    @Test
    public void syncBacksUpAndRestoresIntoEmptyDatabase() {
        quietStart();
        // 0 never equals a Calendar day-of-week value (1 to 7), so the sync is due.
        put("sync", 0);
        online(true);
        // The returned uid selects the users/{uid} documents that cloud reads.
        String uid = signIn("sync-user", "sync@example.com");
        TimetableDatabase db = new TimetableDatabase(app);
        db.insertSubject(new Subject("Maths", R.drawable.round_greenish_gradient, R.drawable.box_greenish_gradient,
                R.color.greenish, R.color.greenishDark, R.color.greenishLight, R.drawable.progress_bar_greenish));
        db.insertSubject(new Subject("Physics", R.drawable.round_greenish_gradient, R.drawable.box_greenish_gradient,
                R.color.greenish, R.color.greenishDark, R.color.greenishLight, R.drawable.progress_bar_greenish));
        // Day numbers use Calendar constants, and each row has its own request code (11, 12, 13).
        db.insertTimetableEntry(entry("Maths", "Monday", Calendar.MONDAY, "09:30", "01:00", 60, 11));
        db.insertTimetableEntry(entry("Maths", "Wednesday", Calendar.WEDNESDAY, "10:00", "00:30", 30, 12));
        db.insertTimetableEntry(entry("Physics", "Friday", Calendar.FRIDAY, "14:15", "02:00", 120, 13));
        db.insertReview(review("Physics"));
        db.insertTask(new Task("Maths", "exercise 3", "no"));
        db.insertTopic(new Topic("Physics", "", "optics", "no"));

        start(new Intent(app, MainActivity.class));

        // After a sync, the key holds today's day of the week, which blocks another sync on the
        // same day.
        assertEquals(today(), prefs().getInt(PREFIX + "sync", 0));
        List<Map<String, Object>> subjects = cloud(uid, "subjects");
        assertEquals(2, subjects.size());
        List<String> names = new ArrayList<>();
        // Gathers the "b" value of each subject document and expects both names among them.
        for (Map<String, Object> s : subjects) names.add((String) s.get("b"));
        assertTrue(names.contains("Maths") && names.contains("Physics"));
        assertEquals(3, cloud(uid, "timetable").size());
        assertEquals(1, cloud(uid, "review").size());
        assertEquals(1, cloud(uid, "tasks").size());
        assertEquals(1, cloud(uid, "topics").size());

        // the same weekday again: no second sync (a new local subject stays local)
        db.insertSubject(new Subject("Chemistry", R.drawable.round_greenish_gradient, R.drawable.box_greenish_gradient,
                R.color.greenish, R.color.greenishDark, R.color.greenishLight, R.drawable.progress_bar_greenish));
        // The sync key equals today, so no sync runs and the cloud still holds two subjects.
        start(new Intent(app, MainActivity.class));
        assertEquals(2, cloud(uid, "subjects").size());

        // another weekday: the cloud copy becomes the local data again, nothing doubled
        put("sync", 0);
        // With the sync due again, the cloud ends with three subjects: the two stored plus
        // Chemistry, not five. Timetable and tasks stay at 3 and 1.
        start(new Intent(app, MainActivity.class));
        assertEquals(3, cloud(uid, "subjects").size());
        assertEquals(3, cloud(uid, "timetable").size());
        assertEquals(1, cloud(uid, "tasks").size());

        // a new device: empty database, sync due
        for (String table : new String[] {"Subjects", "Timetable", "Review", "Tasks", "Topics"}) {
            // Empties every table directly through SQLiteDatabase, as on a device that has no
            // local data.
            db.getWritableDatabase().delete(table, null, null);
        }
        put("sync", 0);
        // Read before the start so the alarms scheduled by the restore can be inspected
        // afterwards.
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

        start(new Intent(app, MainActivity.class));

        List<Subject> restored = db.getSubjectsOrdered();
        // All three subjects come back, including Chemistry, which reached the cloud in the
        // previous sync.
        assertEquals(3, restored.size());
        assertEquals(R.color.greenish, restored.get(0).realColor);
        List<TimetableEntry> times = db.getAllTimetableEntries();
        assertEquals(3, times.size());
        assertEquals(1, db.getAllReviews().size());
        assertEquals("exercise 3", db.getAllTasks().get(0).taskDescription);
        // one alarm per restored study time, each naming its new row
        List<Integer> alarmed = new ArrayList<>();
        // Reads the "timetableId" extra from the intent saved in each alarm's PendingIntent.
        // Alarms without that extra are skipped.
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            String id = shadowOf(alarm.operation).getSavedIntent().getStringExtra("timetableId");
            if (id != null) alarmed.add(Integer.parseInt(id));
        }
        List<Integer> rows = new ArrayList<>();
        for (TimetableEntry t : times) rows.add(t.id);
        // Sorting both lists makes the comparison ignore order. Equal lists mean one alarm per
        // row, each carrying its new row id.
        java.util.Collections.sort(alarmed);
        java.util.Collections.sort(rows);
        assertEquals(rows, alarmed);
        // the cloud copy is whole again after the restore re-uploads it
        assertEquals(3, cloud(uid, "subjects").size());
        assertEquals(3, cloud(uid, "timetable").size());
    }

    /** Without a network nothing is synced and the sync stays due. */
    @Test
    public void noSyncWithoutNetwork() {
        quietStart();
        put("sync", 0);
        // The capabilities carry no transport type, so the device counts as offline.
        online(false);
        // With a null email the payload carries only "sub", giving {"sub":"offline-user"}.
        String uid = signIn("offline-user", null);
        new TimetableDatabase(app).insertTask(new Task("Maths", "exercise 3", "no"));
        start(new Intent(app, MainActivity.class));
        // Nothing was uploaded for this user.
        assertEquals(0, cloud(uid, "tasks").size());
        // The key stays 0, so the next start will try the sync again.
        assertEquals(0, prefs().getInt(PREFIX + "sync", 0));
    }

    // ---------------------------------------------------------------- helpers

    private MainActivity start(Intent intent) {
        // setup() takes the activity through create, start and resume. idle then runs the work it
        // posted before the test inspects it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return main;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7. A stored 0 therefore never matches today,
     * and put(key, 0) makes a day-based job due.
     */
    private static int today() {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }

    /** One-time passes, today's day pass, first open and sync all done: MainActivity just opens. */
    private void quietStart() {
        // Marking the passes and the first open as done, and the day-based jobs as done today,
        // lets MainActivity open without side effects.
        put("update", 1);
        put("update2", 1);
        put("firstopen", 1);
        put("day_incomplete", today());
        put("sync", today());
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    private void put(String key, int value) {
        // commit writes synchronously, so an activity built right afterwards reads the new value.
        prefs().edit().putInt(PREFIX + key, value).commit();
    }

    private void online(boolean wifi) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // An empty capabilities object, given a Wi-Fi transport only when asked, is registered for
        // the active network.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (wifi) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Signs in through the Firebase Auth stand-in with a Google id token for this account. */
    static String signIn(String sub, String email) {
        // Builds the token payload: the subject, plus an email only when one is given.
        String payload = "{\"sub\":\"" + sub + "\"" + (email == null ? "" : ",\"email\":\"" + email + "\"") + "}";
        // A token of three parts separated by dots: a fixed first part, the payload encoded in
        // URL-safe Base64 without padding, and a fixed last part.
        String token = "eyJhbGciOiJub25lIn0." + Base64.getUrlEncoder().withoutPadding()
                .encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".sig";
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(token, null));
        // The uid is read right after the sign-in call and returned to the caller.
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    /**
     * Collects the field maps of every document under users/{uid}/{collection}; the tests use the
     * list's size and values.
     */
    private static List<Map<String, Object>> cloud(String uid, String collection) {
        List<Map<String, Object>> docs = new ArrayList<>();
        for (QueryDocumentSnapshot doc : FirebaseFirestore.getInstance().collection("users").document(uid)
                .collection(collection).get().getResult()) {
            docs.add(doc.getData());
        }
        return docs;
    }

    /**
     * Takes the duration text and the minutes separately, so a test can store "01:30" with 0
     * minutes. The request code is also used as the notification id.
     */
    private static TimetableEntry entry(String subject, String day, int intDay, String time, String duration,
                                        int minutes, int requestCode) {
        TimetableEntry e = new TimetableEntry();
        e.subject = subject;
        e.day = day;
        e.intDay = intDay;
        e.time = time;
        e.duration = duration;
        e.intDuration = minutes;
        e.started = "No";
        e.requestCode = requestCode;
        e.notificationId = requestCode;
        return e;
    }

    /**
     * Builds a week-2, month-5, 2026 review with "0" duration texts and week totals of 40 and 20.
     */
    private static Review review(String subject) {
        Review r = new Review();
        r.subjectName = subject;
        r.completeWeek = 2;
        r.completeMonth = 5;
        r.year = 2026;
        r.completeDurationWeek = "0";
        r.incompleteDurationWeek = "0";
        r.completeDurationMonth = "0";
        r.incompleteDurationMonth = "0";
        r.intCompleteDurationWeek = 40;
        r.intIncompleteDurationWeek = 20;
        return r;
    }
}
