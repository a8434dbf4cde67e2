/*
 * Follows a fresh install from the launcher through the sign-in screen to Home. The test builds
 * MainActivity from the package's launch intent and builds the StartScreenActivity it starts, then
 * presses Skip. It then builds MainActivity again from the intent Skip starts. It checks the
 * stored first-open value, that the second MainActivity starts nothing, and Home's toolbar title,
 * navigation destination and tabs.
 */
package com.example.studytimetablebeta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.Navigation;
import com.example.studytimetablebeta.activities.StartScreenActivity;
import com.gehazijenda.studytimeplanner.R;
import com.google.android.material.tabs.TabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** A fresh install opens on the sign-in screen; Skip records the first open and shows Home. */
    @Test
    public void launcherGoesThroughSkipToHome() {
        // The package manager supplies the same launch intent a launcher would use.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity first = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // With no stored preferences, MainActivity's first start goes to StartScreenActivity.
        Intent gate = shadowOf(first).getNextStartedActivity();
        assertEquals(StartScreenActivity.class.getName(), gate.getComponent().getClassName());

        StartScreenActivity start = Robolectric.buildActivity(StartScreenActivity.class, gate).setup().get();
        // performClick runs the Skip listener at once, so the preference can be read on the next
        // line using its full key.
        start.findViewById(R.id.btnSkip).performClick();
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(start)
                .getInt("com.example.studytimetablebeta.firstopen", 0));
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs posted main-looper work before the screen is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing is started now, so the first-open gate is passed.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        assertEquals("Home", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(R.id.nav_home, Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
        TabLayout tabs = findTabs(main.getWindow().getDecorView());
        assertEquals(2, tabs.getTabCount());
        // The tab text is compared ignoring case.
        assertTrue(tabs.getTabAt(1).getText().toString().equalsIgnoreCase("Incomplete"));
    }

    /**
     * Depth-first search through the view tree that returns the first TabLayout in child order, or
     * null if there is none.
     */
    private static TabLayout findTabs(android.view.View view) {
        if (view instanceof TabLayout) return (TabLayout) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TabLayout found = findTabs(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
