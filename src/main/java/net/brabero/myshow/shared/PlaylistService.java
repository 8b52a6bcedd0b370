/*
 * Runs the media playback service and connects injected dependencies to the playlist base class.
 * onCreate injects the fields, then registers an AudioApi player on the PlaylistManager. onDestroy
 * releases and removes every registered player. newPlaylistHandler builds the default handler with
 * an image provider whose callback refreshes the media controls.
 */
package net.brabero.myshow.shared;

import android.app.Application;
import android.support.annotation.NonNull;

import com.devbrackets.android.playlistcore.api.MediaPlayerApi;
import com.devbrackets.android.playlistcore.components.playlisthandler.DefaultPlaylistHandler;
import com.devbrackets.android.playlistcore.components.playlisthandler.PlaylistHandler;
import com.devbrackets.android.playlistcore.service.BasePlaylistService;

import javax.inject.Inject;

import net.brabero.myshow.di.MyShowApplication;

import org.jetbrains.annotations.NotNull;

public class PlaylistService extends BasePlaylistService<PlaylistItem, PlaylistManager> {

    @Inject PlaylistManager playlistManager;
    @Inject Application application;

    @Override
    public void onCreate() {
        ((MyShowApplication)getApplication()).getComponent().inject(this);
        super.onCreate();

        getPlaylistManager().getMediaPlayers().add(new AudioApi(getApplicationContext()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each player is released and the list then cleared, so a later onCreate on the same
        // manager starts from an empty list instead of keeping released players.
        for (MediaPlayerApi<PlaylistItem> mediaPlayerApi : getPlaylistManager().getMediaPlayers()) {
            mediaPlayerApi.release();
        }
        getPlaylistManager().getMediaPlayers().clear();
    }

    @Override
    protected @NonNull PlaylistManager getPlaylistManager() {
        return playlistManager;
    }

    @Override
    public @NotNull PlaylistHandler<PlaylistItem> newPlaylistHandler() {
        // The handler is looked up when the callback runs, not now, so the callback can refer to
        // the handler still being built on the next line.
        final PlaylistImageProvider imageProvider = new PlaylistImageProvider(application, () -> getPlaylistHandler().updateMediaControls());
        return new DefaultPlaylistHandler.Builder<>(getApplicationContext(), getClass(), getPlaylistManager(), imageProvider).build();
    }
}
