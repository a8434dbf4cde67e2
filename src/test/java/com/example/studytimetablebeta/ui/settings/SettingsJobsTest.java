/*
 * Robolectric tests for the Settings page and the sign-in screen. The settings tests open
 * MainActivity with its startup passes marked done, pick Settings from the drawer, change a choice
 * through its dialog, and then drive the part of the app that reads that choice: a study session's
 * Add time, the Monday timetable, or AlarmService's ringtone. The sign-in tests set the network
 * state through Robolectric's connectivity shadows, tap Sign in, and hand a built result intent
 * back to StartScreenActivity. They then check FirebaseAuth's current user, the "sync" preference
 * and the started activity. FirebaseAuth keeps its user between tests, so each test ends by
 * signing out.
 */
package com.example.studytimetablebeta.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.model.Subject;
import app.model.TimetableEntry;
import app.resources.TimetableDatabase;
import com.example.studytimetablebeta.MainActivity;
import com.example.studytimetablebeta.activities.StartScreenActivity;
import com.example.studytimetablebeta.activities.StartStudyActivity;
import com.example.studytimetablebeta.util.services.AlarmService;
import com.gehazijenda.studytimeplanner.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Every preference key written by put is this prefix followed by a short name.
     */
    private static final String PREFIX = "com.example.studytimetablebeta.";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * FirebaseAuth.getInstance keeps its signed-in user across tests, so the next test starts
     * signed out only because of this.
     */
    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    // ---------------------------------------------------------------- settings dialogs

    /** Add time: 30 then back to 15 minutes; the study screen's Add time uses the choice, and the hint shows it. */
    @Test
    public void addTimeChoiceIsUsedByStudyScreen() {
        // The hint is checked on a fresh MainActivity each time, so it has to come from the stored
        // choice and not from the dialog's leftover state.
        MainActivity main = openSettings();
        assertEquals(main.getString(R.string.addTimeHint1), hint(main, R.id.tvAddTimeHint));
        choose(main, R.id.btnAddTime, R.id.btnAddTime2);
        assertEquals(main.getString(R.string.addTimeHint2), hint(main, R.id.tvAddTimeHint));
        main = openSettings();
        assertEquals(main.getString(R.string.addTimeHint2), hint(main, R.id.tvAddTimeHint));
        choose(main, R.id.btnAddTime, R.id.btnAddTime1);
        assertEquals(main.getString(R.string.addTimeHint1), hint(openSettings(), R.id.tvAddTimeHint));

        // a session that runs out, whose user picks "Add time" on the completion dialog
        TimetableDatabase db = new TimetableDatabase(app);
        // The new row id is passed on to the study screen as a string.
        int id = (int) db.insertTimetableEntry(entry("Maths", Calendar.MONDAY, "14:30", 60));
        Intent session = new Intent(app, StartStudyActivity.class)
                .putExtra("name for subject", "Maths")
                .putExtra("background", String.valueOf(R.drawable.round_greenish_gradient))
                .putExtra("background box", String.valueOf(R.drawable.box_greenish_gradient))
                .putExtra("color for subject", String.valueOf(R.color.greenish))
                .putExtra("color dark for subject", String.valueOf(R.color.greenishDark))
                .putExtra("color light for subject", String.valueOf(R.color.greenishLight))
                .putExtra("duration", "60")
                .putExtra("started", "No")
                .putExtra("progressBar", String.valueOf(R.drawable.progress_bar_greenish))
                .putExtra("timetableID", String.valueOf(id));
        StartStudyActivity study = Robolectric.buildActivity(StartStudyActivity.class, session).setup().get();
        study.findViewById(R.id.btnStart).performClick();
        // The clock moves 61 minutes, one past the 60 minute session, so the session runs out and
        // its completion dialog shows.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(61));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        done.findViewById(R.id.btnAddTime).performClick();
        idle();
        Intent again = shadowOf(study).getNextStartedActivity();
        assertEquals(StartStudyActivity.class.getName(), again.getComponent().getClassName());
        // The follow-on session has 15 minutes because the choice was set back to 15 above.
        assertEquals("15", again.getStringExtra("duration"));
    }

    /** Time format: 24-hour by default; after choosing 12-hour the timetable shows AM/PM, and 24-hour again after that. */
    @Test
    public void timeFormatChoiceIsUsedByTimetable() {
        // One Monday entry at 14:30 lasting 60 minutes, so the list shows a start and an end time.
        new TimetableDatabase(app).insertTimetableEntry(entry("Maths", Calendar.MONDAY, "14:30", 60));
        MainActivity main = openSettings();
        assertEquals(main.getString(R.string.timeFormatHint1), hint(main, R.id.tvTimeFormatHint));
        assertTrue(texts(mondayPage(main)).contains("14:30"));

        main = openSettings();
        choose(main, R.id.btnTimeFormat, R.id.btnTimeFormat2);
        assertEquals(main.getString(R.string.timeFormatHint2), hint(main, R.id.tvTimeFormatHint));
        List<String> shown = texts(mondayPage(main));
        // The list text is the failure message; the 14:30 start shows as 02:30 PM and the 15:30
        // end as 03:30 PM.
        assertTrue(shown.toString(), shown.contains("02:30 PM"));
        assertTrue(shown.toString(), shown.contains("03:30 PM"));

        main = openSettings();
        assertEquals(main.getString(R.string.timeFormatHint2), hint(main, R.id.tvTimeFormatHint));
        choose(main, R.id.btnTimeFormat, R.id.btnTimeFormat1);
        assertEquals(main.getString(R.string.timeFormatHint1), hint(main, R.id.tvTimeFormatHint));
        assertTrue(texts(mondayPage(main)).contains("14:30"));
    }

    /**
     * Records which ringtone the app asks RingtoneManager for. Under Robolectric the real lookup of a
     * default-sound URI finds no sound and returns null, so a silent Ringtone is handed out.
     */
    @Implements(RingtoneManager.class)
    public static class RecordingRingtoneManager {
        /**
         * Static so that the shadow and the test read the same list; the test clears it before
         * use.
         */
        static final List<Uri> asked = new ArrayList<>();

        @Implementation
        protected static Ringtone getRingtone(Context context, Uri uri) {
            asked.add(uri);
            // Handing back a Ringtone, rather than null, lets the service go on and play it.
            return new Ringtone(context, false);
        }
    }

    /** Notification sound: the study alarm rings the notification tone by default, the alarm tone once chosen. */
    @Test
    @Config(shadows = RecordingRingtoneManager.class)
    public void notificationSoundChoiceIsUsedByStudyAlarm() {
        TimetableDatabase db = new TimetableDatabase(app);
        db.insertSubject(new Subject("Maths", R.drawable.round_greenish_gradient, R.drawable.box_greenish_gradient,
                R.color.greenish, R.color.greenishDark, R.color.greenishLight, R.drawable.progress_bar_greenish));
        int id = (int) db.insertTimetableEntry(entry("Maths", Calendar.MONDAY, "14:30", 60));
        // The static list may hold URIs from earlier tests, so it is emptied before the indexes
        // below are read.
        RecordingRingtoneManager.asked.clear();

        MainActivity main = openSettings();
        assertEquals(main.getString(R.string.notification_sound_hint1), hint(main, R.id.tvNotificationSoundHint));
        // The first ring is the one recorded at index 0.
        ring(id);
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), RecordingRingtoneManager.asked.get(0));

        choose(main, R.id.btnNotificationSound, R.id.btnNotificationSound2);
        assertEquals(main.getString(R.string.notification_sound_hint2), hint(main, R.id.tvNotificationSoundHint));
        ring(id);
        // After the change the next lookup, at index 1, asks for the default alarm sound.
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM), RecordingRingtoneManager.asked.get(1));
        assertEquals(main.getString(R.string.notification_sound_hint2), hint(openSettings(), R.id.tvNotificationSoundHint));
    }

    // ---------------------------------------------------------------- sign-in status

    /** Signed out: no Sync row; Sign in opens the sign-in screen marked as coming from Settings. */
    @Test
    public void signedOutSettingsSignInOpensSignInScreen() {
        MainActivity main = openSettings();
        // Signed out, the Sync row is GONE, not just invisible.
        assertEquals(View.GONE, main.findViewById(R.id.btnSync).getVisibility());
        main.findViewById(R.id.btnSignIn).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(StartScreenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("yes", next.getStringExtra("settings"));
        // Settings finishes MainActivity as it opens the sign-in screen.
        assertTrue(main.isFinishing());
    }

    /** Signed in: the user's email and the Sync row instead of Sign in. */
    @Test
    public void signedInSettingsShowsEmailAndSync() {
        signIn("settings-user", "pupil@example.com");
        MainActivity main = openSettings();
        assertEquals("pupil@example.com", ((TextView) main.findViewById(R.id.tvSignInStatus)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnSync).getVisibility());
        // Signed in, the Sign in row is INVISIBLE, so it still takes up space in the layout.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.btnSignIn).getVisibility());
    }

    // ---------------------------------------------------------------- sign-in screen

    /** Sign in with no Wi-Fi or cellular network: a no_internet toast and nothing is started. */
    @Test
    public void signInWithoutNetworkToastsNoInternet() {
        // online(false) installs capabilities with no transport, so neither Wi-Fi nor cellular is
        // present.
        online(false);
        StartScreenActivity start = signInScreen("no");
        start.findViewById(R.id.btnSignIn).performClick();
        assertEquals(start.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        // No activity is started for a result, so Google sign-in is never launched.
        assertNull(shadowOf(start).getNextStartedActivityForResult());
    }

    /**
     * From Settings: Google sign-in (play-services-auth's own intent and result parsing), then
     * Firebase Auth with the Google credential; the sync day is reset and MainActivity opens.
     */
    @Test
    public void googleSignInFromSettingsSignsInResetsSyncAndOpensMain() throws Exception {
        online(true);
        // Sync is set to today so that the reset to 0 below can be told apart from its earlier
        // value.
        put("sync", Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
        StartScreenActivity start = signInScreen("yes");
        start.findViewById(R.id.btnSignIn).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult google = shadowOf(start).getNextStartedActivityForResult();
        // The sign-in screen asks for Google sign-in with request code 100.
        assertEquals(100, google.requestCode);
        System.out.println("Google sign-in intent: " + google.intent);

        // The result goes back to the screen's onActivityResult, matched to the intent it started.
        shadowOf(start).receiveResult(google.intent, Activity.RESULT_OK, googleResult("g-42", "pupil@example.com"));
        // Idling lets the sign-in callbacks that FirebaseAuth posts run before the user and the
        // preference are read.
        idle();

        assertEquals("g-42", FirebaseAuth.getInstance().getCurrentUser().getUid());
        assertEquals("pupil@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        // A default of -1 keeps a missing key apart from a reset to 0.
        assertEquals(0, prefs().getInt(PREFIX + "sync", -1));
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    /** From the first-open gate the sync day is left as it is. */
    @Test
    public void googleSignInFromFirstOpenKeepsSyncDay() throws Exception {
        online(true);
        put("sync", 3);
        StartScreenActivity start = signInScreen("no");
        start.findViewById(R.id.btnSignIn).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult google = shadowOf(start).getNextStartedActivityForResult();
        // With a null email, both the token and the account JSON leave the email field out.
        shadowOf(start).receiveResult(google.intent, Activity.RESULT_OK, googleResult("g-43", null));
        idle();
        assertEquals("g-43", FirebaseAuth.getInstance().getCurrentUser().getUid());
        // Coming from the first-open gate, the sync value 3 stays unchanged.
        assertEquals(3, prefs().getInt(PREFIX + "sync", -1));
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    /** A cancelled Google sign-in toasts the error, signs nobody in and stays on the screen. */
    @Test
    public void cancelledGoogleSignInToastsAndStays() {
        online(true);
        StartScreenActivity start = signInScreen("yes");
        start.findViewById(R.id.btnSignIn).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult google = shadowOf(start).getNextStartedActivityForResult();
        // The cancelled result carries only a status, under the "googleSignInStatus" extra.
        Intent cancelled = new Intent().putExtra("googleSignInStatus", new Status(CommonStatusCodes.CANCELED));
        shadowOf(start).receiveResult(google.intent, Activity.RESULT_CANCELED, cancelled);
        idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // The toast text starts with the numeric status code.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(String.valueOf(CommonStatusCodes.CANCELED)));
        // No activity is started after the Google intent, so the screen stays where it was.
        assertEquals(google.intent, shadowOf(start).getNextStartedActivity()); // the last one started
        assertTrue(!start.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    private void put(String key, int value) {
        prefs().edit().putInt(PREFIX + key, value).commit();
    }

    /** Opens MainActivity (first open, one-time passes and today's passes done) and picks Settings in the drawer. */
    private MainActivity openSettings() {
        // Today's weekday is stored as already handled, so MainActivity does no per-day work when
        // it opens.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        put("update", 1);
        put("update2", 1);
        put("firstopen", 1);
        put("day_incomplete", today);
        // An existing sync value is kept, and today is written only when none is stored, so a
        // value set earlier in the test is not overwritten.
        put("sync", prefs().getInt(PREFIX + "sync", today));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        idle();
        drawer(main, R.id.nav_settings);
        return main;
    }

    private static void drawer(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        idle();
    }

    /** Opens the Timetable page and its Monday tab. */
    private static View mondayPage(MainActivity main) {
        drawer(main, R.id.nav_timetable);
        // The first TabLayout found in the window, searched depth-first, is taken as the
        // timetable's day tabs.
        TabLayout tabs = find(main.getWindow().getDecorView(), TabLayout.class);
        tabs.getTabAt(0).select();
        idle();
        View page = main.findViewById(R.id.recyclerTimetableMonday);
        // Only the Monday list is laid out, at 1080 x 1920, so its rows attach before their texts
        // are read.
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 1920);
        return page;
    }

    /** Taps the settings row, then the dialog's option. */
    private static void choose(MainActivity main, int row, int option) {
        main.findViewById(row).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(option).performClick();
        // Tapping an option must also close the dialog.
        assertTrue(!dialog.isShowing());
    }

    private static String hint(MainActivity main, int id) {
        // getHint can return null; String.valueOf then gives "null", which fails against a real
        // hint.
        return String.valueOf(((TextView) main.findViewById(id)).getHint());
    }

    private StartScreenActivity signInScreen(String settings) {
        return Robolectric.buildActivity(StartScreenActivity.class,
                new Intent(app, StartScreenActivity.class).putExtra("settings", settings)).setup().get();
    }

    private void online(boolean wifi) {
        // Capabilities are set on whatever network getActiveNetwork returns, so that network is
        // treated as Wi-Fi or as having no transport.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (wifi) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** A Google id token (JWT) for this account. */
    private static String idToken(String sub, String email) {
        // The email claim is left out entirely when email is null.
        String payload = "{\"sub\":\"" + sub + "\"" + (email == null ? "" : ",\"email\":\"" + email + "\"") + "}";
        // The token is three dot-separated parts: a fixed first part, the payload as unpadded
        // base64url, and a dummy ".sig" last part.
        return "eyJhbGciOiJub25lIn0." + Base64.getUrlEncoder().withoutPadding()
                .encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".sig";
    }

    private static void signIn(String sub, String email) {
        // The returned task is not awaited, so the user is set only once its callbacks have run.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(idToken(sub, email), null));
    }

    /**
     * The result Google's sign-in activity returns: the signed-in account under "googleSignInAccount",
     * built with play-services-auth's own restore-from-JSON.
     */
    private static Intent googleResult(String sub, String email) throws Exception {
        // expirationTime is in seconds, one hour past the current time.
        String json = "{\"id\":\"" + sub + "\",\"tokenId\":\"" + idToken(sub, email) + "\""
                + (email == null ? "" : ",\"email\":\"" + email + "\"")
                + ",\"expirationTime\":\"" + (System.currentTimeMillis() / 1000 + 3600) + "\""
                + ",\"obfuscatedIdentifier\":\"x\",\"grantedScopes\":[\"email\",\"openid\"]}";
        return new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa(json));
    }

    /**
     * Duration text is always "01:00" whatever minutes are passed; requestCode and notificationId
     * are both 21.
     */
    private static TimetableEntry entry(String subject, int intDay, String time, int minutes) {
        TimetableEntry e = new TimetableEntry();
        e.subject = subject;
        e.day = "Monday";
        e.intDay = intDay;
        e.time = time;
        e.duration = "01:00";
        e.intDuration = minutes;
        e.started = "No";
        e.requestCode = 21;
        e.notificationId = 21;
        return e;
    }

    /**
     * Collects every TextView's text below the view, depth-first, including rows inside nested
     * groups.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /**
     * Depth-first search that returns the first view of the type, the root itself included, or
     * null if there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void ring(int timetableId) {
        // The timetable id travels as a string; startCommand is called with flags 0 and start id
        // 1.
        Robolectric.buildService(AlarmService.class, new Intent(app, AlarmService.class)
                .putExtra("timetableId", String.valueOf(timetableId))).create().startCommand(0, 1);
    }
}
