/*
 * startItemPlayback stops any old player, picks a new one and waits for onPrepared, which applies
 * the start position and the pause flag. Every state change goes through setState, which tells the
 * manager and refreshes the progress and the notification. Progress repeats each second only while
 * playing, and stopPlayer cancels that repeat. When no player handles the item, the state goes
 * straight to ERROR, or to STOPPED when there is no item.
 */
package com.devbrackets.android.playlistcore.components.playlisthandler;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import com.devbrackets.android.playlistcore.api.MediaPlayerApi;
import com.devbrackets.android.playlistcore.api.PlaylistItem;
import com.devbrackets.android.playlistcore.components.image.ImageProvider;
import com.devbrackets.android.playlistcore.data.MediaProgress;
import com.devbrackets.android.playlistcore.data.PlaybackState;
import com.devbrackets.android.playlistcore.manager.ListPlaylistManager;

/**
 * Stand-in for PlaylistCore's default handler: plays the manager's current item through the first
 * of the manager's players that handles it, reports each state, the item and the progress to the
 * manager, and shows the item in a notification (the media controls).
 */
public class DefaultPlaylistHandler<I extends PlaylistItem, M extends ListPlaylistManager<I>>
        extends PlaylistHandler<I> implements MediaPlayerApi.MediaStatusListener {
    private static final String CHANNEL_ID = "playback";
    private static final int NOTIFICATION_ID = 1;
    private static final long PROGRESS_INTERVAL = 1000;

    private final Context context;
    private final M manager;
    private final ImageProvider<I> imageProvider;
    private final NotificationManager notificationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressUpdate = this::updateProgress;
    private MediaPlayerApi<I> player;
    private I currentItem;
    private PlaybackState state = PlaybackState.STOPPED;
    private PlaybackState stateBeforeSeek;
    private long startPosition;
    private boolean startPaused;

    private DefaultPlaylistHandler(Context context, M manager, ImageProvider<I> imageProvider) {
        this.context = context;
        this.manager = manager;
        this.imageProvider = imageProvider;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Playback", NotificationManager.IMPORTANCE_LOW));
        }
    }

    @Override
    public void startItemPlayback(long positionMillis, boolean startPaused) {
        stopPlayer();
        currentItem = manager.getCurrentItem();
        player = null;
        for (MediaPlayerApi<I> candidate : manager.getMediaPlayers()) {
            if (currentItem != null && candidate.handlesItem(currentItem)) {
                player = candidate;
                break;
            }
        }
        manager.onPlaylistItemChanged(currentItem, manager.isNextAvailable(), manager.isPreviousAvailable());
        if (player == null) {
            setState(currentItem == null ? PlaybackState.STOPPED : PlaybackState.ERROR);
            return;
        }
        startPosition = positionMillis;
        this.startPaused = startPaused;
        imageProvider.updateImages(currentItem);
        player.setMediaStatusListener(this);
        setState(PlaybackState.PREPARING);
        player.playItem(currentItem);
    }

    @Override
    public void onPrepared() {
        if (startPosition > 0) {
            player.seekTo(startPosition);
        }
        if (!startPaused) {
            player.play();
        }
        setState(startPaused ? PlaybackState.PAUSED : PlaybackState.PLAYING);
    }

    @Override
    public void togglePlayback() {
        if (state == PlaybackState.PLAYING) {
            player.pause();
            setState(PlaybackState.PAUSED);
        } else if (state == PlaybackState.PAUSED) {
            player.play();
            setState(PlaybackState.PLAYING);
        }
    }

    @Override
    public void startSeek() {
        if (player != null && state != PlaybackState.SEEKING) {
            stateBeforeSeek = state;
            setState(PlaybackState.SEEKING);
        }
    }

    @Override
    public void seek(long positionMillis) {
        if (player != null) {
            startSeek();
            player.seekTo(positionMillis);
        }
    }

    @Override
    public void onSeekComplete() {
        if (state == PlaybackState.SEEKING) {
            setState(stateBeforeSeek);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        updateProgress();
    }

    @Override
    public void onCompletion() {
        if (manager.isNextAvailable()) {
            manager.next();
            startItemPlayback(0, false);
        } else {
            stopPlayer();
            setState(PlaybackState.STOPPED);
        }
    }

    @Override
    public boolean onError() {
        stopPlayer();
        setState(PlaybackState.ERROR);
        return true;
    }

    @Override
    public void tearDown() {
        stopPlayer();
        setState(PlaybackState.STOPPED);
    }

    @Override
    public void updateMediaControls() {
        if (currentItem == null || state == PlaybackState.STOPPED || state == PlaybackState.ERROR) {
            notificationManager.cancel(NOTIFICATION_ID);
            return;
        }
        notificationManager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(imageProvider.getNotificationIconRes())
                .setLargeIcon(imageProvider.getLargeNotificationImage())
                .setContentTitle(currentItem.getTitle())
                .setContentText(currentItem.getArtist())
                .setOngoing(state == PlaybackState.PLAYING)
                .build());
    }

    private void setState(PlaybackState newState) {
        state = newState;
        manager.onPlaybackStateChanged(newState);
        updateProgress();
        updateMediaControls();
    }

    /** Reports the progress while an item is loaded, again each second while it plays. */
    private void updateProgress() {
        handler.removeCallbacks(progressUpdate);
        if (state != PlaybackState.PLAYING && state != PlaybackState.PAUSED) {
            return;
        }
        manager.onProgressUpdated(new MediaProgress(player.getCurrentPosition(), player.getBufferedPercent(), player.getDuration()));
        if (state == PlaybackState.PLAYING) {
            handler.postDelayed(progressUpdate, PROGRESS_INTERVAL);
        }
    }

    private void stopPlayer() {
        handler.removeCallbacks(progressUpdate);
        if (player != null) {
            player.stop();
        }
    }

    public static class Builder<I extends PlaylistItem, M extends ListPlaylistManager<I>> {
        private final Context context;
        private final M playlistManager;
        private final ImageProvider<I> imageProvider;

        /** The stand-in's notification has no actions, so it sends nothing to the service class. */
        public Builder(Context context, Class<? extends Service> serviceClass, M playlistManager,
                       ImageProvider<I> imageProvider) {
            this.context = context;
            this.playlistManager = playlistManager;
            this.imageProvider = imageProvider;
        }

        public DefaultPlaylistHandler<I, M> build() {
            return new DefaultPlaylistHandler<>(context, playlistManager, imageProvider);
        }
    }
}
