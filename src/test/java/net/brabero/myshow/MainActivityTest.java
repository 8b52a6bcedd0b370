/*
 * Launches MainActivity through Screen and checks the app shell: the start state, the title each
 * bottom tab sets, and when the website tab starts an intent and when it starts none. Two tests
 * build the activity themselves to check how long the settings listener lives.
 */
package net.brabero.myshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import net.brabero.myshow.people.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsHomeWithControlsHiddenAndSubscribesToTheShow() {
        Screen screen = new Screen();
        assertEquals("Home", screen.title());
        assertTrue(screen.activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        assertTrue(screen.activity.findViewById(R.id.nav_home).isSelected());
        // The playback controls fragment exists from the start but stays hidden until something
        // plays.
        assertTrue(screen.activity.getSupportFragmentManager().findFragmentById(R.id.fragment_playback_controls).isHidden());
        // The topic is the same id Screen uses for the show's settings document.
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("soothing-piano-workshop"));
    }

    @Test
    public void eachTabSetsTheTitle() {
        Screen screen = new Screen();
        // Home comes last, so the loop ends where it began; tabs and titles pair up by index.
        int[] tabs = {R.id.nav_listen, R.id.nav_social, R.id.nav_sponsors, R.id.nav_home};
        String[] titles = {"Listen", "Social", "Sponsors", "Home"};
        for (int i = 0; i < tabs.length; i++) {
            screen.tap(tabs[i]);
            assertEquals(titles[i], screen.title());
        }
    }

    @Test
    public void websiteTabOpensTheSiteAndStaysUnselectedAndOpensNothingWithoutABrowser() {
        Screen screen = new Screen();
        screen.tap(R.id.nav_website);
        Intent intent = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://soothingpiano.example.com", intent.getDataString());
        // The website tab opens a page instead of switching screens, so Home stays selected and
        // keeps its title.
        assertTrue(screen.activity.findViewById(R.id.nav_home).isSelected());
        assertEquals("Home", screen.title());
        // From here, starting an activity that nothing resolves fails, and no browser is
        // registered, so the second tap must start nothing.
        shadowOf(screen.activity.getApplication()).checkActivities(true);
        screen.tap(R.id.nav_website);
        assertNull(shadowOf(screen.activity).getNextStartedActivity());
    }

    @Test
    public void aDestroyedActivityStopsFollowingTheSettings() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Screen.settle();
        controller.pause().stop().destroy();
        // The change is made after destroy, and run() undoes it straight away. The old address
        // still opening shows the listener was removed when the activity was destroyed.
        Screen.changeSettings("websiteUrl", "https://elsewhere.example.com").run();
        controller.get().findViewById(R.id.nav_website).performClick();
        assertEquals("https://soothingpiano.example.com", shadowOf(controller.get()).getNextStartedActivity().getDataString());
    }

    @Test
    public void websiteTabBeforeTheSettingsArriveOpensNothing() {
        // Only create() runs and the looper is never settled, so the settings have not arrived
        // yet.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        activity.findViewById(R.id.nav_website).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
