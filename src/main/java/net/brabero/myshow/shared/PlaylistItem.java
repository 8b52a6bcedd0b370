/*
 * Adapts a Media record into the item type the playlist library plays. The URL and title come from
 * the media, the subtitle is the media date formatted with the given format, and every item uses
 * the app logo as its artwork. Items are always audio and never downloaded, so the media URL also
 * serves as the download URI.
 */
package net.brabero.myshow.shared;

import android.net.Uri;

import com.devbrackets.android.playlistcore.api.MediaPlayerApi;

import java.text.SimpleDateFormat;

import net.brabero.myshow.BuildConfig;
import net.brabero.myshow.R;
import net.brabero.myshow.listen.Media;

public class PlaylistItem implements com.devbrackets.android.playlistcore.api.PlaylistItem {
    private String title;
    private String subtitle;
    private String url;
    private String thumbnailUrl;
    private int id;

    public PlaylistItem(Media media, SimpleDateFormat dateFormat, int id) {
        url = media.getUrl();
        title = media.getTitle();
        this.id = id;

        subtitle = dateFormat.format(media.getDate());
        // The android.resource URI points at the logo drawable inside this app's package.
        thumbnailUrl = Uri.parse("android.resource://" + BuildConfig.APPLICATION_ID + "/" + R.drawable.logo).toString();
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getMediaUrl() {
        return url;
    }

    @Override
    public String getDownloadedMediaUri() {
        return url;
    }

    @Override
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    public String getArtworkUrl() {
        return thumbnailUrl;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getArtist() {
        return subtitle;
    }

    @Override
    public String getAlbum() {
        return "";
    }

    @Override
    public boolean getDownloaded() {
        return false;
    }

    @Override
    public int getMediaType() {
        return MediaPlayerApi.AUDIO;
    }
}
