/*
 * Shows or hides the playback-controls fragment and its progress spinner to match the shared
 * playlist manager's playback state, but only while the activity is in the foreground. onCreate
 * injects the playlist manager and then subscribes. onResume and onPause flip a visibility
 * subject, and the subscription pairs the latest playback state with that flag and drops pairs
 * while hidden. onDestroy disposes the subscription. Subclass layouts must contain the
 * fragment_playback_controls fragment, which is looked up by id and cast.
 */
package net.brabero.myshow;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Pair;
import android.view.View;
import android.widget.ProgressBar;

import com.devbrackets.android.playlistcore.data.PlaybackState;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;

import net.brabero.myshow.di.MyShowApplication;
import net.brabero.myshow.shared.PlaybackControlsFragment;
import net.brabero.myshow.shared.PlaylistManager;

public abstract class BaseActivity extends AppCompatActivity {

    private Disposable disposable;
    /**
     * Starts false so that no state is applied before the first onResume; as a BehaviorSubject it
     * hands its latest value to each new subscriber.
     */
    private BehaviorSubject<Boolean> activityVisible = BehaviorSubject.createDefault(false);

    @Inject
    PlaylistManager playlistManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MyShowApplication) getApplication()).getComponent().inject(this);
        bind();
    }

    protected void bind() {
        // combineLatest keeps the last value from each source, so becoming visible re-emits the
        // stored state. For example, PLAYING arrives while paused and is filtered out; onResume
        // then emits (PLAYING, true), which passes and shows the controls. Results move to the
        // main thread because fragment transactions and view changes run there.
        disposable = Observable.combineLatest(playlistManager.playbackState, activityVisible.hide(), Pair::new)
                .filter(pair -> pair.second).observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> setPlaybackState(pair.first));
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityVisible.onNext(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityVisible.onNext(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null check because subclasses may override bind without assigning disposable.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    // Handles managing the UI display for the different playback states
    private void setPlaybackState(PlaybackState playbackState) {
        // Skips UI work once the activity is finishing, so no fragment transaction is started
        // during teardown.
        if (isFinishing()) {
            return;
        }

        PlaybackControlsFragment controlsFragment = (PlaybackControlsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_playback_controls);
        ProgressBar progressBar = controlsFragment.getView().findViewById(R.id.progress_spinner);

        // Shows the retrieving url and preparing progress bar UI
        if (playbackState == PlaybackState.RETRIEVING || playbackState == PlaybackState.PREPARING) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }

        // STOPPED and ERROR hide the controls, while the other listed states show them with a
        // fade; any state not listed leaves the fragment as it is.
        switch (playbackState) {
            case STOPPED:
            case ERROR:
                getSupportFragmentManager().beginTransaction()
                        .hide(controlsFragment)
                        .commit();
                break;

            case RETRIEVING:
            case PREPARING:
            case SEEKING:
            case PAUSED:
            case PLAYING:
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                        .show(controlsFragment)
                        .commit();
                break;
        }

    }

}
