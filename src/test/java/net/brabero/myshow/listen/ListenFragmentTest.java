/*
 * Checks the Listen tab: its rows in date order, opening a media's details screen and playing from
 * there, how the details screen handles a missing or unknown id, and how a YouTube item opens with
 * and without the YouTube app.
 */
package net.brabero.myshow.listen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import net.brabero.myshow.R;
import net.brabero.myshow.Screen;
import net.brabero.myshow.shared.PlaylistService;

@RunWith(RobolectricTestRunner.class)
public class ListenFragmentTest {
    /**
     * JUnit creates a new instance for each test, so every test starts from a freshly launched
     * MainActivity on Home.
     */
    private final Screen screen = new Screen();
    private final Application application = RuntimeEnvironment.getApplication();
    private RecyclerView list;

    private void openListen() {
        // The tap settles the looper, so the list is laid out before its rows are read.
        screen.tap(R.id.nav_listen);
        list = screen.activity.findViewById(R.id.recycler_view);
    }

    private void play(int row) {
        list.getChildAt(row).findViewById(R.id.image_button).performClick();
    }

    @Test
    public void listsTheShowsMediaNewestFirst() {
        openListen();
        // content() gives each row's title, then its date. The dates run May, April, March, so the
        // list is newest first.
        assertEquals(Arrays.asList("Live at Sunset", "May 2, 2019", "Quiet Reflections", "April 14, 2019",
                "Morning Hymns", "March 10, 2019"), screen.content());
    }

    @Test
    public void tappingARowShowsTheMediaDetailsWhosePlayButtonPlaysIt() {
        openListen();
        // Row 2 is the oldest item, Morning Hymns. Tapping the row itself opens details rather
        // than playing.
        list.getChildAt(2).performClick();
        Intent intent = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(MediaDetailsActivity.class.getName(), intent.getComponent().getClassName());
        MediaDetailsActivity details = Robolectric.buildActivity(MediaDetailsActivity.class, intent).setup().get();
        Screen.settle();
        // subList(1, 4) skips the first visible text on the details screen and keeps the title,
        // date and description.
        assertEquals(Arrays.asList("Morning Hymns", "March 10, 2019", "Hymns for the start of the day."),
                Screen.texts(details.findViewById(R.id.text_view_title).getRootView()).subList(1, 4));
        details.findViewById(R.id.image_button).performClick();
        // The details play button starts PlaylistService rather than playing in place. Only that
        // request is checked here.
        Intent service = shadowOf(application).getNextStartedService();
        assertEquals(PlaylistService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void mediaDetailsWithoutAnIdCloseAndOfAMissingMediaStayEmpty() {
        // Without the media id extra, the activity finishes immediately.
        assertTrue(Robolectric.buildActivity(MediaDetailsActivity.class).setup().get().isFinishing());
        Intent missing = new Intent(application, MediaDetailsActivity.class).putExtra(MediaDetailsActivity.EXTRA_KEY_MEDIA_ID, "gone");
        MediaDetailsActivity details = Robolectric.buildActivity(MediaDetailsActivity.class, missing).setup().get();
        Screen.settle();
        // An id that matches no media leaves the screen open with an empty title.
        assertEquals("", ((TextView) details.findViewById(R.id.text_view_title)).getText().toString());
    }

    @Test
    public void aYouTubeMediaOpensTheYouTubeApp() {
        openListen();
        // Row 0, the newest item, is a YouTube video. With no extra setup, its play button starts
        // an app URI built from its YouTube id.
        play(0);
        assertEquals("vnd.youtube:sunsetLive01", shadowOf(application).getNextStartedActivity().getDataString());
    }

    @Test
    public void aYouTubeMediaFallsBackToTheWebWithoutTheApp() {
        openListen();
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=sunsetLive01"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web watch URL gets a resolver. With checkActivities on, starting the app URI
        // fails, so the fragment must fall back to this web intent.
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(application).checkActivities(true);
        play(0);
        assertEquals(web.getData(), shadowOf(application).getNextStartedActivity().getData());
    }
}
