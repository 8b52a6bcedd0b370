/*
 * Opens the sponsors tab and checks each row: the sponsor names in order, each logo's colour
 * sampled at one pixel, and the view intent a tap starts for a sponsor with a site. It also checks
 * that nothing starts for a sponsor without a site, or when no activity can handle the intent.
 */
package net.brabero.myshow.sponsors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.brabero.myshow.R;
import net.brabero.myshow.Screen;

@RunWith(RobolectricTestRunner.class)
public class SponsorsFragmentTest {
    private final Screen screen = new Screen();
    private RecyclerView list;

    private void openSponsors() {
        screen.tap(R.id.nav_sponsors);
        list = screen.activity.findViewById(R.id.recycler_view);
    }

    @Test
    public void showsTheShowsSponsorsInOrderWithTheirLogos() throws InterruptedException {
        openSponsors();
        assertEquals(Arrays.asList("Keys and Co", "Harbor Music"), screen.content());
        // Expected logo colours per row, in the same order as the names above: row 0 is Keys and
        // Co, row 1 is Harbor Music.
        int[] colors = {Color.rgb(239, 108, 0), Color.rgb(2, 119, 189)};
        for (int row = 0; row < colors.length; row++) {
            ImageView logo = list.getChildAt(row).findViewById(R.id.image_view);
            // The test waits until the logo has a drawable before reading its pixel.
            Screen.waitFor(() -> logo.getDrawable() != null);
            assertEquals(colors[row], ((BitmapDrawable) logo.getDrawable()).getBitmap().getPixel(8, 8));
        }
    }

    @Test
    public void tappingASponsorOpensItsSiteAndNothingWithoutOneOrAnAppForIt() {
        openSponsors();
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://harbor.example.com", intent.getDataString());
        // Row 0 has no site, so its tap must start nothing.
        list.getChildAt(0).performClick();
        assertNull(shadowOf(screen.activity).getNextStartedActivity());
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no registered activity resolves. The second tap on row 1 must therefore start nothing
        // and let no exception escape.
        shadowOf(screen.activity.getApplication()).checkActivities(true);
        list.getChildAt(1).performClick();
        assertNull(shadowOf(screen.activity).getNextStartedActivity());
    }
}
