/*
 * Extends the list-based playlist manager to build playlists from Media lists and to publish
 * playback state as an observable stream. playMedia turns the media into playlist items and starts
 * at the chosen one. State changes go through the base handling first and are then re-emitted.
 */
package net.brabero.myshow.shared;

import android.app.Application;
import android.support.annotation.NonNull;

import com.devbrackets.android.playlistcore.data.PlaybackState;
import com.devbrackets.android.playlistcore.manager.ListPlaylistManager;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.brabero.myshow.listen.Media;

public class PlaylistManager extends ListPlaylistManager<PlaylistItem> {
    /**
     * Starts at STOPPED and replays the latest state to each new subscriber; hide() stops outside
     * code from pushing states.
     */
    private BehaviorSubject<PlaybackState> playbackStateSubject = BehaviorSubject.createDefault(PlaybackState.STOPPED);
    public Observable<PlaybackState> playbackState = playbackStateSubject.hide();

    @Inject
    public PlaylistManager(@NonNull Application app) {
        super(app, PlaylistService.class);
    }

    public void playMedia(List<Media> allMedia, Media firstMedia) {
        List<PlaylistItem> newItems = new ArrayList<>();
        int startAt = 0;

        for (int index = 0; index < allMedia.size(); index++) {
            Media anotherMedia = allMedia.get(index);
            String id = anotherMedia.getId();

            if (id == null || id.isEmpty()) {
                continue;
            }

            if (id.equals(firstMedia.getId())) {
                // position within the playlist, which skips media without an id
                startAt = newItems.size();
            }

            // The item id is the index in the full list, while startAt counts only the kept items:
            // for [A without id, B, C] with C chosen, startAt is 1 and the ids are 1 and 2. If no
            // id matches, playback starts at 0.
            newItems.add(new PlaylistItem(anotherMedia, DateFormats.standard, index));
        }

        setParameters(newItems, startAt);
        setCurrentPosition(startAt);
        play(0, false);
    }

    @Override
    public boolean onPlaybackStateChanged(PlaybackState playbackState) {
        boolean result = super.onPlaybackStateChanged(playbackState);
        playbackStateSubject.onNext(playbackState);

        return result;
    }
}
