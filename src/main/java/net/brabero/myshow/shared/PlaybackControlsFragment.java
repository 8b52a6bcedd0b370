/*
 * Shows a compact playback bar for the injected playlist manager: play/pause button, title and
 * date, position and duration, and a seek bar. While resumed, the fragment listens for playlist
 * and progress events and replays the manager's current item, state and progress so the views
 * catch up at once. The inner seek listener freezes progress updates during a drag and sends the
 * chosen position to the manager when the touch ends.
 */
package net.brabero.myshow.shared;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.devbrackets.android.exomedia.util.TimeFormatUtil;
import com.devbrackets.android.playlistcore.data.MediaProgress;
import com.devbrackets.android.playlistcore.data.PlaybackState;
import com.devbrackets.android.playlistcore.data.PlaylistItemChange;
import com.devbrackets.android.playlistcore.listener.PlaylistListener;
import com.devbrackets.android.playlistcore.listener.ProgressListener;

import javax.inject.Inject;

import net.brabero.myshow.R;
import net.brabero.myshow.di.MyShowApplication;

public class PlaybackControlsFragment extends Fragment implements PlaylistListener<PlaylistItem>, ProgressListener {
    @Inject PlaylistManager playlistManager;
    private ImageButton playPauseButton;
    private TextView titleTextView;
    private TextView subtitleTextView;
    private TextView positionView;
    private TextView durationView;
    private SeekBar seekBar;
    private boolean shouldSetDuration;
    private boolean userInteracting = false;

    /**
     * The playlist manager is injected first, because the click handler, onResume and the seek
     * listener all call it.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MyShowApplication) getActivity().getApplication()).getComponent().inject(this);
        View rootView = inflater.inflate(R.layout.fragment_playback_controls, container, false);

        playPauseButton = rootView.findViewById(R.id.play_pause);
        // The button only toggles playback; its icon is set later by the playback state callbacks.
        playPauseButton.setOnClickListener(view -> {
            playlistManager.invokePausePlay();
        });

        titleTextView = rootView.findViewById(R.id.text_view_title);
        subtitleTextView = rootView.findViewById(R.id.text_view_date);
        positionView = rootView.findViewById(R.id.text_view_position);
        durationView = rootView.findViewById(R.id.text_view_duration);

        seekBar = rootView.findViewById(R.id.seek_bar);
         seekBar.setOnSeekBarChangeListener(new SeekBarChanged());

        return rootView;
    }

    /**
     * Removing the listeners here mirrors the registration in onResume, so a paused fragment gets
     * no view updates.
     */
    @Override
    public void onPause() {
        super.onPause();
        playlistManager.unRegisterPlaylistListener(this);
        playlistManager.unRegisterProgressListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        //Registers to be updated each time the playlist item or playback state changes
        playlistManager.registerPlaylistListener(this);

        //Registers to be updated with the playback progress
        playlistManager.registerProgressListener(this);

        //Updates the UI if there are any current playlist items
        updateCurrentPlaybackInformation();
    }

    /**
     * Registering a listener does not deliver the current state, so this pulls the item, state and
     * progress from the manager and feeds them through the same callbacks. A STOPPED state is
     * skipped, which leaves the button as it was.
     */
    private void updateCurrentPlaybackInformation() {
        PlaylistItemChange<PlaylistItem> playlistItem = playlistManager.getCurrentItemChange();
        if (playlistItem != null) {
            onPlaylistItemChanged(playlistItem.getCurrentItem(), playlistItem.getHasNext(), playlistItem.getHasPrevious());
        }

        PlaybackState currentState = playlistManager.getCurrentPlaybackState();
        if (currentState != PlaybackState.STOPPED) {
            onPlaybackStateChanged(currentState);
        }

        MediaProgress currentProgress = playlistManager.getCurrentProgress();
        if (currentProgress != null) {
            onProgressUpdated(currentProgress);
        }
    }

    /**
     * Shows the button again once loading ends, with the pause icon while playing and the play
     * icon while paused.
     */
    private void doneLoading(boolean play) {
        loadCompleted();
        updatePlayPauseImage(play);
    }

    private void updatePlayPauseImage(boolean isPlaying) {
        playPauseButton.setImageResource(isPlaying ? R.drawable.ic_pause_black : R.drawable.ic_play_arrow_black);
    }

    public void loadCompleted() {
        playPauseButton.setVisibility(View.VISIBLE);
    }

    public void restartLoading() {
        playPauseButton.setVisibility(View.INVISIBLE);
    }

    private void setDuration(long duration) {
        // The seek bar's max is the duration in milliseconds cast to int, so progress and seek
        // positions share that unit.
        seekBar.setMax((int) duration);
        durationView.setText(TimeFormatUtil.formatMs(duration));
    }

    @Override
    public boolean onPlaylistItemChanged(@Nullable PlaylistItem currentItem, boolean hasNext, boolean hasPrevious) {
        // Makes the next progress update that has a known duration reset the seek bar range for
        // the new item.
        shouldSetDuration = true;

        //Updates the UI with the current items information
        if (currentItem != null) {
            titleTextView.setText(currentItem.getTitle());
            subtitleTextView.setText(currentItem.getArtist());
        }

        return true;
    }

    @Override
    public boolean onPlaybackStateChanged(PlaybackState playbackState) {
        // Loading states hide the button; PLAYING and PAUSED show it with the matching icon; other
        // states leave the views unchanged.
        switch (playbackState) {
            case RETRIEVING:
            case PREPARING:
            case SEEKING:
                restartLoading();
                break;
            case PLAYING:
                doneLoading(true);
                break;
            case PAUSED:
                doneLoading(false);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onProgressUpdated(MediaProgress mediaProgress) {
        // We aren't able to show duration info without having first obtained the duration
        if (shouldSetDuration && mediaProgress.getDuration() > 0) {
            // Clearing the flag means the range is set once per item, on the first update whose
            // duration is positive.
            shouldSetDuration = false;
            setDuration(mediaProgress.getDuration());
        }

        // During a drag these updates are skipped, so they don't overwrite the position the user
        // is choosing.
        if (!userInteracting) {
            // The buffered amount is the duration times the buffer fraction, e.g. 200000 ms at
            // 0.25 gives a secondary progress of 50000.
            seekBar.setSecondaryProgress((int) (mediaProgress.getDuration() * mediaProgress.getBufferPercentFloat()));
            seekBar.setProgress((int) mediaProgress.getPosition());
            positionView.setText(TimeFormatUtil.formatMs(mediaProgress.getPosition()));
        }

        return true;
    }

    /**
     * Tracks a drag on the seek bar: only changes made by the user are recorded, and the final
     * value is sent to the manager when the touch ends.
     */
    private class SeekBarChanged implements SeekBar.OnSeekBarChangeListener {
        private int seekPosition = -1;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!fromUser) {
                return;
            }

            seekPosition = progress;
            positionView.setText(TimeFormatUtil.formatMs(progress));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            userInteracting = true;
            // Starts from the current progress, so a tap without movement seeks to where the bar
            // already is.
            seekPosition = seekBar.getProgress();
            playlistManager.invokeSeekStarted();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            userInteracting = false;
            playlistManager.invokeSeekEnded(seekPosition);
            seekPosition = -1;
        }
    }
}
