/*
 * onCreate makes the handler and hands it to the manager; onDestroy tears it down and clears it. A
 * null intent starts nothing.
 */
package com.devbrackets.android.playlistcore.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.devbrackets.android.playlistcore.api.PlaylistItem;
import com.devbrackets.android.playlistcore.components.playlisthandler.PlaylistHandler;
import com.devbrackets.android.playlistcore.manager.ListPlaylistManager;

/**
 * Stand-in for PlaylistCore's service: each start plays the manager's current item through the
 * handler that the subclass makes.
 */
public abstract class BasePlaylistService<I extends PlaylistItem, M extends ListPlaylistManager<I>> extends Service {
    private PlaylistHandler<I> playlistHandler;

    protected abstract M getPlaylistManager();

    public abstract PlaylistHandler<I> newPlaylistHandler();

    public PlaylistHandler<I> getPlaylistHandler() {
        return playlistHandler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        playlistHandler = newPlaylistHandler();
        getPlaylistManager().setPlaylistHandler(playlistHandler);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            playlistHandler.startItemPlayback(intent.getLongExtra(ListPlaylistManager.EXTRA_SEEK_POSITION, 0),
                    intent.getBooleanExtra(ListPlaylistManager.EXTRA_START_PAUSED, false));
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        playlistHandler.tearDown();
        getPlaylistManager().setPlaylistHandler(null);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
