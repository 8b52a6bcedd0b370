/*
 * Adapts a single android.media.MediaPlayer to the playlist library's player interface. playItem
 * resets the player, gives it the item's URL and prepares it asynchronously. The callbacks wired
 * in the constructor record readiness and buffering in fields and pass each event on to the status
 * listener. Position and duration are read only after preparation.
 */
package net.brabero.myshow.shared;

import android.content.Context;
import android.net.Uri;

import com.devbrackets.android.playlistcore.api.MediaPlayerApi;

import java.io.IOException;

/**
 * Plays an audio item's media URL through android.media.MediaPlayer and reports its status to the
 * playlist handler.
 */
public class AudioApi implements MediaPlayerApi<PlaylistItem> {
    private final Context context;
    private final android.media.MediaPlayer mediaPlayer = new android.media.MediaPlayer();
    private MediaStatusListener listener;
    private boolean prepared;
    private int bufferedPercent;

    public AudioApi(Context context) {
        this.context = context;
        // setMediaStatusListener must run before playback starts, because every callback and the
        // failure path in playItem call listener directly.
        mediaPlayer.setOnPreparedListener(player -> {
            prepared = true;
            listener.onPrepared();
        });
        mediaPlayer.setOnBufferingUpdateListener((player, percent) -> {
            bufferedPercent = percent;
            listener.onBufferingUpdate(percent);
        });
        mediaPlayer.setOnSeekCompleteListener(player -> listener.onSeekComplete());
        mediaPlayer.setOnCompletionListener(player -> listener.onCompletion());
        mediaPlayer.setOnErrorListener((player, what, extra) -> listener.onError());
    }

    @Override
    public boolean handlesItem(PlaylistItem item) {
        return item.getMediaType() == AUDIO && item.getMediaUrl() != null;
    }

    @Override
    public void playItem(PlaylistItem item) {
        // reset returns the player to its idle state, the only state from which setDataSource may
        // be called, and stop also clears prepared and the buffered figure.
        stop();
        try {
            mediaPlayer.setDataSource(context, Uri.parse(item.getMediaUrl()));
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // A bad source is reported as a player error instead of being thrown. PlaybackTest
            // expects this to hide the controls bar.
            listener.onError();
        }
    }

    @Override
    public void play() {
        mediaPlayer.start();
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
    }

    @Override
    public void stop() {
        prepared = false;
        bufferedPercent = 0;
        mediaPlayer.reset();
    }

    @Override
    public void seekTo(long milliseconds) {
        mediaPlayer.seekTo((int) milliseconds);
    }

    @Override
    public long getCurrentPosition() {
        // Before preparation MediaPlayer has no valid position or length, so this and getDuration
        // report 0.
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public int getBufferedPercent() {
        return bufferedPercent;
    }

    @Override
    public void release() {
        mediaPlayer.release();
    }

    @Override
    public void setMediaStatusListener(MediaStatusListener listener) {
        this.listener = listener;
    }
}
