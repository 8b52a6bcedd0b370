/*
 * Plays a media item. An item with a non-empty YouTube id opens in the YouTube app or browser. Any
 * other item goes to the playlist manager together with the list last given to setMedia, so
 * playback can run on through that list.
 */
package net.brabero.myshow.shared;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.brabero.myshow.listen.Media;

public class MediaPlayer {
    private Context context;
    private PlaylistManager playlistManager;
    private List<Media> allMedia = new ArrayList<>();

    @Inject
    public MediaPlayer(Context context, PlaylistManager playlistManager) {
        this.context = context;
        this.playlistManager = playlistManager;
    }

    public void setMedia(List<Media> media) {
        // Keeps a reference to the given list; until this is first called, the playlist receives
        // an empty list.
        allMedia = media;
    }

    public void playMedia(Media media) {
        String youTubeId = media.getYouTubeId();

        if (youTubeId != null && !youTubeId.isEmpty()) {
            playYoutubeVideo(youTubeId);
        } else {
            playlistManager.playMedia(allMedia, media);
        }
    }

    private void playYoutubeVideo(String id) {
        // The app scheme is tried first; the web page is opened only when no activity handles the
        // app scheme.
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id));
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + id));

        try {
            context.startActivity(appIntent);
        } catch (ActivityNotFoundException ex) {
            context.startActivity(webIntent);
        }
    }
}
