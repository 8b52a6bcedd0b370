package com.devbrackets.android.playlistcore.components.playlisthandler;

import com.devbrackets.android.playlistcore.api.PlaylistItem;

/**
 * Stand-in for PlaylistCore's handler: plays the manager's current item for the service.
 */
public abstract class PlaylistHandler<I extends PlaylistItem> {
    public abstract void startItemPlayback(long positionMillis, boolean startPaused);

    public abstract void togglePlayback();

    public abstract void startSeek();

    public abstract void seek(long positionMillis);

    public abstract void updateMediaControls();

    /** Stops playback when the service goes. */
    public abstract void tearDown();
}
