package com.devbrackets.android.playlistcore.data;

/**
 * Stand-in for PlaylistCore's playback states.
 */
public enum PlaybackState {
    RETRIEVING, PREPARING, PLAYING, PAUSED, SEEKING, STOPPED, ERROR
}
