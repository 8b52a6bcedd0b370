/*
 * Checks the Home tab's list: a logo row, one row per person and an introduction footer from the
 * settings. It also covers the row background and missing dividers, the mail intent from a row,
 * the footer following the settings only while the tab is shown, and circular photos loaded from
 * Storage.
 */
package net.brabero.myshow.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.brabero.myshow.R;
import net.brabero.myshow.Screen;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private final Screen screen = new Screen();
    /**
     * Home is the start tab, so its list exists as soon as Screen has launched the activity.
     */
    private final RecyclerView list = screen.activity.findViewById(R.id.recycler_view);

    @Test
    public void showsTheShowsPeopleInOrderBetweenLogoAndIntro() {
        assertTrue(list.getChildAt(0) instanceof ImageView);
        // The third person has no email, so that row shows only a name and title. The last text
        // comes from the introduction footer.
        assertEquals(Arrays.asList("David Moore", "Host", "david@soothingpiano.example.com",
                "Grace Lee", "Pianist", "grace@soothingpiano.example.com", "Ruth Park", "Producer",
                "Quiet piano worship for your week, recorded live every Sunday evening."), screen.content());
    }

    @Test
    public void highlightsRowsWithoutDividers() {
        assertEquals(0, list.getItemDecorationCount());
        // Row 0 is the logo, so row 1 is the first person.
        assertEquals(screen.activity.getResources().getColor(R.color.backgroundSecondary),
                ((ColorDrawable) list.getChildAt(1).getBackground()).getColor());
    }

    @Test
    public void anEmptyIntroductionLeavesOutTheFooter() {
        // The settings are shared data, so the change is undone in finally even if an assert
        // fails.
        Runnable restore = Screen.changeSettings("introduction", "");
        try {
            // The logo plus three people give 4 rows once the footer is gone.
            assertEquals(4, list.getAdapter().getItemCount());
            assertEquals("Producer", screen.content().get(screen.content().size() - 1));
        } finally {
            restore.run();
        }
    }

    @Test
    public void leavingTheTabStopsFollowingTheIntroduction() {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        screen.tap(R.id.nav_listen);
        Screen.changeSettings("introduction", "").run();
        // After leaving the tab, the old adapter keeps its 5 rows (logo, three people, footer)
        // because its listener was removed. run() restores the introduction immediately.
        assertEquals(5, adapter.getItemCount());
    }

    @Test
    public void tappingAPersonWritesToTheirEmailAndNothingWithoutOneOrAMailApp() {
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("mailto:david@soothingpiano.example.com", intent.getDataString());
        // Row 3 is the person without an email, so nothing starts.
        list.getChildAt(3).performClick();
        assertNull(shadowOf(screen.activity).getNextStartedActivity());
        // From now on, no mail app resolves a mailto intent, so even a person with an email starts
        // nothing.
        shadowOf(screen.activity.getApplication()).checkActivities(true);
        list.getChildAt(1).performClick();
        assertNull(shadowOf(screen.activity).getNextStartedActivity());
    }

    @Test
    public void loadsEachPhotoFromItsStoragePathCircular() throws InterruptedException {
        int[] colors = {Color.rgb(94, 53, 177), Color.rgb(194, 24, 91), Color.rgb(0, 131, 143)};
        for (int row = 1; row <= colors.length; row++) {
            ImageView photo = list.getChildAt(row).findViewById(R.id.image_view);
            // Photos load on Glide's threads, so the test polls each row until it has a drawable.
            Screen.waitFor(() -> photo.getDrawable() != null);
            RoundedBitmapDrawable drawable = (RoundedBitmapDrawable) photo.getDrawable();
            assertTrue(drawable.isCircular());
            // Row r is checked against colors[r - 1] at pixel (8, 8) of the decoded bitmap.
            assertEquals(colors[row - 1], drawable.getBitmap().getPixel(8, 8));
        }
    }
}
