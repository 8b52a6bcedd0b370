package com.devbrackets.android.playlistcore.api;

/**
 * Stand-in for PlaylistCore's player: plays the items it handles and reports their status.
 */
public interface MediaPlayerApi<I extends PlaylistItem> {
    /** The media type of an audio item. */
    int AUDIO = 1;

    boolean handlesItem(I item);

    /** Loads the item; the listener hears onPrepared when it can play. */
    void playItem(I item);

    void play();

    void pause();

    void stop();

    void seekTo(long milliseconds);

    long getCurrentPosition();

    long getDuration();

    int getBufferedPercent();

    void release();

    void setMediaStatusListener(MediaStatusListener listener);

    interface MediaStatusListener {
        void onPrepared();

        void onBufferingUpdate(int percent);

        void onSeekComplete();

        void onCompletion();

        boolean onError();
    }
}
