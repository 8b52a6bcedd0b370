package com.devbrackets.android.playlistcore.listener;

import com.devbrackets.android.playlistcore.data.PlaybackState;

/**
 * Stand-in for PlaylistCore's listener of item and state changes.
 */
public interface PlaylistListener<I> {
    boolean onPlaylistItemChanged(I currentItem, boolean hasNext, boolean hasPrevious);

    boolean onPlaybackStateChanged(PlaybackState playbackState);
}
