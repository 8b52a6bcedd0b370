/*
 * Plays the Listen tab's media through the activity's PlaylistManager and PlaylistService under
 * Robolectric. Each URL is registered with ShadowMediaPlayer with a length and a preparation
 * delay. The tests check the controls bar (spinner, texts, pause, seek and progress), the
 * notification and its artwork, the bar hiding on errors, and how playMedia builds the playlist.
 * Playback needs the started service to be run by hand.
 */
package net.brabero.myshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.devbrackets.android.playlistcore.data.PlaybackState;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import net.brabero.myshow.listen.Media;
import net.brabero.myshow.shared.PlaylistManager;
import net.brabero.myshow.shared.PlaylistService;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    private static final String QUIET = "https://media.soothingpiano.example.com/quiet-reflections.mp3";
    private static final String MORNING = "https://media.soothingpiano.example.com/morning-hymns.mp3";

    private final Application application = RuntimeEnvironment.getApplication();
    private final Screen screen = new Screen();
    /**
     * This is the activity's own manager, so taps and direct playMedia calls change the same state
     * the controls read.
     */
    private final PlaylistManager playlistManager = screen.activity.playlistManager;

    /** Taps play on a Listen row and runs the service that the tap starts. */
    private void play(int row) {
        screen.tap(R.id.nav_listen);
        RecyclerView list = screen.activity.findViewById(R.id.recycler_view);
        // Rows follow the Listen order, newest first, so row 1 is Quiet Reflections and row 2 is
        // Morning Hymns, as ListenFragmentTest lists them.
        list.getChildAt(row).findViewById(R.id.image_button).performClick();
        runService();
    }

    /** Runs the service that playback starts, as the host would. */
    private void runService() {
        // Robolectric records startService calls without running them. Building the recorded
        // service and sending it one start command is what makes playback begin.
        Robolectric.buildService(PlaylistService.class, shadowOf(application).getNextStartedService()).create().startCommand(0, 1);
    }

    private void register(String url) {
        // The media is 300000 ms long, so it shows as 5:00, and takes 1000 ms to prepare.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(application, Uri.parse(url)), new ShadowMediaPlayer.MediaInfo(300000, 1000));
    }

    private Fragment controls() {
        return screen.activity.getSupportFragmentManager().findFragmentById(R.id.fragment_playback_controls);
    }

    private String text(int id) {
        return ((TextView) controls().getView().findViewById(id)).getText().toString();
    }

    @Test
    public void playingAMediaShowsTheControlsBarWhichPausesSeeksAndFollowsProgress() {
        register(QUIET);
        play(1);
        Screen.settle();
        assertFalse(controls().isHidden());
        // After the 50 ms settle, preparation (1000 ms) is still running, so the spinner shows.
        // Idling one more second lets it finish and hides the spinner.
        assertEquals(View.VISIBLE, controls().getView().findViewById(R.id.progress_spinner).getVisibility());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, controls().getView().findViewById(R.id.progress_spinner).getVisibility());
        assertEquals("Quiet Reflections", text(R.id.text_view_title));
        assertEquals("April 14, 2019", text(R.id.text_view_date));
        assertEquals("5:00", text(R.id.text_view_duration));

        // Each tap toggles the state: playing to paused, then back to playing.
        controls().getView().findViewById(R.id.play_pause).performClick();
        assertEquals(PlaybackState.PAUSED, playlistManager.getCurrentPlaybackState());
        controls().getView().findViewById(R.id.play_pause).performClick();
        assertEquals(PlaybackState.PLAYING, playlistManager.getCurrentPlaybackState());

        SeekBar seekBar = controls().getView().findViewById(R.id.seek_bar);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seekBar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seekBar);
        // The drag moves to 60000 ms, which shows as 1:00. Two more seconds of playback give 62000
        // ms, which shows as 1:02.
        drag.onProgressChanged(seekBar, 60000, true);
        drag.onStopTrackingTouch(seekBar);
        Screen.settle();
        assertEquals(PlaybackState.PLAYING, playlistManager.getCurrentPlaybackState());
        assertEquals("1:00", text(R.id.text_view_position));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("1:02", text(R.id.text_view_position));
    }

    @Test
    public void theNotificationShowsTheItemWithItsArtwork() throws InterruptedException {
        register(QUIET);
        play(1);
        NotificationManager notifications = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        // The artwork loads on Glide's threads, so the test polls. Screen.waitFor stops after 500
        // rounds without failing, and the asserts below then decide.
        Screen.waitFor(() -> shadowOf(notifications).getAllNotifications().get(0).getLargeIcon() != null);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Quiet Reflections", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("April 14, 2019", notification.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(notification.getLargeIcon());
    }

    @Test
    public void anErrorHidesTheControlsBar() {
        register(QUIET);
        // The shadow player throws this IOException when MORNING's source is set. AudioApi reports
        // it as a player error.
        ShadowMediaPlayer.addException(DataSource.toDataSource(application, Uri.parse(MORNING)), new IOException("gone"));
        play(1);
        Screen.settle();
        assertFalse(controls().isHidden());
        // Starting the second row replaces the playing item, and its failure must hide the bar the
        // first item showed.
        play(2);
        Screen.settle();
        assertEquals(PlaybackState.ERROR, playlistManager.getCurrentPlaybackState());
        assertTrue(controls().isHidden());
    }

    @Test
    public void reachingAMediaWithoutAUrlEndsInErrorAndHidesTheControlsBar() {
        register(QUIET);
        Media audio = media("audio", "Quiet Reflections");
        audio.setUrl(QUIET);
        Media video = media("video", "Video");
        video.setYouTubeId("abc");
        // Builds the playlist directly, bypassing the list, with the audio as the current item.
        playlistManager.playMedia(Arrays.asList(audio, video), audio);
        runService();
        Screen.settle();
        assertFalse(controls().isHidden());
        // 302 s covers the 1 s preparation plus the 300 s length, so the audio completes and the
        // playlist moves on to the video. The video has no URL for AudioApi to take.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(302));
        assertEquals("Video", playlistManager.getCurrentItem().getTitle());
        assertEquals(PlaybackState.ERROR, playlistManager.getCurrentPlaybackState());
        assertTrue(controls().isHidden());
    }

    @Test
    public void thePlaylistSkipsMediaWithoutAnIdAndStartsAtTheTappedOne() {
        Media first = media("first", "First");
        Media noId = media(null, "No id");
        Media tapped = media("tapped", "Tapped");
        playlistManager.playMedia(Arrays.asList(first, noId, tapped), tapped);
        assertEquals("Tapped", playlistManager.getCurrentItem().getTitle());
        assertEquals(2, playlistManager.getCurrentItem().getId());
        // Previous is available and next is not, so only first precedes tapped: the item without
        // an id was dropped.
        assertTrue(playlistManager.isPreviousAvailable());
        assertFalse(playlistManager.isNextAvailable());
    }

    /**
     * Every media gets the current date. url and the YouTube id stay unset unless a test sets
     * them.
     */
    private static Media media(String id, String title) {
        Media media = new Media();
        media.setId(id);
        media.setTitle(title);
        media.setDate(new Date());
        return media;
    }
}
