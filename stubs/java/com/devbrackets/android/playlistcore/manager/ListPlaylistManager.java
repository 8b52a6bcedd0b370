/*
 * The invoke methods do nothing until play has started the service and the service has set the
 * handler. The report methods keep the latest value for the getters and notify copies of the
 * listener lists, so a listener may unregister while it is being told.
 */
package com.devbrackets.android.playlistcore.manager;

import android.app.Application;
import android.app.Service;
import android.content.Intent;

import com.devbrackets.android.playlistcore.api.MediaPlayerApi;
import com.devbrackets.android.playlistcore.api.PlaylistItem;
import com.devbrackets.android.playlistcore.components.playlisthandler.PlaylistHandler;
import com.devbrackets.android.playlistcore.data.MediaProgress;
import com.devbrackets.android.playlistcore.data.PlaybackState;
import com.devbrackets.android.playlistcore.data.PlaylistItemChange;
import com.devbrackets.android.playlistcore.listener.PlaylistListener;
import com.devbrackets.android.playlistcore.listener.ProgressListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PlaylistCore's list manager: keeps the items and the current position, starts the
 * service that plays them, hands the controls' requests to the service's handler and passes the
 * handler's reports on to its listeners.
 */
public class ListPlaylistManager<I extends PlaylistItem> {
    public static final String EXTRA_SEEK_POSITION = "playlistcore.seek_position";
    public static final String EXTRA_START_PAUSED = "playlistcore.start_paused";

    private final Application application;
    private final Class<? extends Service> serviceClass;
    private final List<MediaPlayerApi<I>> mediaPlayers = new ArrayList<>();
    private final List<PlaylistListener<I>> playlistListeners = new ArrayList<>();
    private final List<ProgressListener> progressListeners = new ArrayList<>();
    private List<I> items = new ArrayList<>();
    private int currentPosition;
    private PlaylistHandler<I> playlistHandler;
    private PlaybackState currentPlaybackState = PlaybackState.STOPPED;
    private PlaylistItemChange<I> currentItemChange;
    private MediaProgress currentProgress;

    public ListPlaylistManager(Application application, Class<? extends Service> serviceClass) {
        this.application = application;
        this.serviceClass = serviceClass;
    }

    public void setParameters(List<I> items, int startIndex) {
        this.items = items;
        setCurrentPosition(startIndex);
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    public I getCurrentItem() {
        return currentPosition >= 0 && currentPosition < items.size() ? items.get(currentPosition) : null;
    }

    public boolean isNextAvailable() {
        return currentPosition + 1 < items.size();
    }

    public boolean isPreviousAvailable() {
        return currentPosition > 0;
    }

    public I next() {
        currentPosition++;
        return getCurrentItem();
    }

    public List<MediaPlayerApi<I>> getMediaPlayers() {
        return mediaPlayers;
    }

    /** Starts the service, which plays the current item. */
    public void play(long seekPosition, boolean startPaused) {
        application.startService(new Intent(application, serviceClass)
                .putExtra(EXTRA_SEEK_POSITION, seekPosition)
                .putExtra(EXTRA_START_PAUSED, startPaused));
    }

    /** Set by the service while it runs. */
    public void setPlaylistHandler(PlaylistHandler<I> playlistHandler) {
        this.playlistHandler = playlistHandler;
    }

    public void invokePausePlay() {
        if (playlistHandler != null) {
            playlistHandler.togglePlayback();
        }
    }

    public void invokeSeekStarted() {
        if (playlistHandler != null) {
            playlistHandler.startSeek();
        }
    }

    public void invokeSeekEnded(long seekPosition) {
        if (playlistHandler != null) {
            playlistHandler.seek(seekPosition);
        }
    }

    public void registerPlaylistListener(PlaylistListener<I> listener) {
        playlistListeners.add(listener);
    }

    public void unRegisterPlaylistListener(PlaylistListener<I> listener) {
        playlistListeners.remove(listener);
    }

    public void registerProgressListener(ProgressListener listener) {
        progressListeners.add(listener);
    }

    public void unRegisterProgressListener(ProgressListener listener) {
        progressListeners.remove(listener);
    }

    public boolean onPlaybackStateChanged(PlaybackState playbackState) {
        currentPlaybackState = playbackState;
        boolean handled = false;
        for (PlaylistListener<I> listener : new ArrayList<>(playlistListeners)) {
            handled |= listener.onPlaybackStateChanged(playbackState);
        }
        return handled;
    }

    public boolean onPlaylistItemChanged(I currentItem, boolean hasNext, boolean hasPrevious) {
        currentItemChange = new PlaylistItemChange<>(currentItem, hasNext, hasPrevious);
        boolean handled = false;
        for (PlaylistListener<I> listener : new ArrayList<>(playlistListeners)) {
            handled |= listener.onPlaylistItemChanged(currentItem, hasNext, hasPrevious);
        }
        return handled;
    }

    public boolean onProgressUpdated(MediaProgress progress) {
        currentProgress = progress;
        boolean handled = false;
        for (ProgressListener listener : new ArrayList<>(progressListeners)) {
            handled |= listener.onProgressUpdated(progress);
        }
        return handled;
    }

    public PlaybackState getCurrentPlaybackState() {
        return currentPlaybackState;
    }

    public PlaylistItemChange<I> getCurrentItemChange() {
        return currentItemChange;
    }

    public MediaProgress getCurrentProgress() {
        return currentProgress;
    }
}
