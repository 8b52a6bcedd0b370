/*
 * Opens the social tab and checks which tweet texts the timeline shows and in what order, that a
 * screen name without tweets gives an empty list, and that changing the setting after leaving the
 * tab does not fail.
 */
package net.brabero.myshow.social;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.brabero.myshow.R;
import net.brabero.myshow.Screen;

@RunWith(RobolectricTestRunner.class)
public class TwitterTimelineFragmentTest {
    private final Screen screen = new Screen();

    @Test
    public void listsTheShowsTweetsNewestFirst() {
        screen.tap(R.id.nav_social);
        assertEquals(Arrays.asList("Thank you for joining us live at sunset!",
                "Tonight's set is up on the Listen tab.", "Quiet Reflections is out now."), screen.content());
    }

    @Test
    public void aScreenNameWithoutTweetsGivesAnEmptyList() {
        screen.tap(R.id.nav_social);
        // The returned Runnable is kept as restore and run in finally, so it runs whether or not
        // the assertion passes.
        Runnable restore = Screen.changeSettings("twitterUsername", "nobody");
        try {
            assertEquals(Collections.emptyList(), screen.content());
        } finally {
            restore.run();
        }
    }

    @Test
    public void leavingTheTabStopsFollowingTheSettings() {
        screen.tap(R.id.nav_social);
        screen.tap(R.id.nav_home);
        // No assertion follows; the test passes as long as applying and settling the change after
        // leaving the tab throws nothing.
        Screen.changeSettings("twitterUsername", "nobody").run();
        Screen.settle();
    }
}
