package com.devbrackets.android.playlistcore.listener;

import com.devbrackets.android.playlistcore.data.MediaProgress;

/**
 * Stand-in for PlaylistCore's progress listener.
 */
public interface ProgressListener {
    boolean onProgressUpdated(MediaProgress mediaProgress);
}
