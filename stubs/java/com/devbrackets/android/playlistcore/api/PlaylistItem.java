package com.devbrackets.android.playlistcore.api;

/**
 * Stand-in for PlaylistCore's playlist item: what a player and the media controls need of it.
 */
public interface PlaylistItem {
    long getId();

    boolean getDownloaded();

    String getDownloadedMediaUri();

    int getMediaType();

    String getMediaUrl();

    String getThumbnailUrl();

    String getArtworkUrl();

    String getTitle();

    String getAlbum();

    String getArtist();
}
