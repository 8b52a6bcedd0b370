/*
 * Lists one show's media, newest first, and keeps the shared media player's list in step with it.
 * The same query feeds two consumers. A FirebaseUI adapter bound to the fragment's lifecycle draws
 * the rows, and a separate snapshot listener sets the loading, error or content state and hands
 * the full list to the media player. Row taps open the details screen, and play taps go straight
 * to the player. The injected show and media player must be set before onCreateView runs, since
 * the query needs the show's reference.
 */
package net.brabero.myshow.listen;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.kennyc.view.MultiStateView;

import javax.inject.Inject;

import net.brabero.myshow.R;
import net.brabero.myshow.di.AppComponent;
import net.brabero.myshow.shared.BaseRecyclerViewFragment;
import net.brabero.myshow.shared.Collections;
import net.brabero.myshow.shared.Fields;
import net.brabero.myshow.shared.MediaPlayer;
import net.brabero.myshow.shared.Show;

public class ListenFragment extends BaseRecyclerViewFragment {
    @Inject
    Show show;
    @Inject
    MediaPlayer mediaPlayer;

    @Override
    protected void injectComponent(AppComponent component) {
        component.inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        Query query = firestore.collection(Collections.MEDIA).whereEqualTo(Fields.SHOW, show.getReference()).orderBy(Fields.DATE, Query.Direction.DESCENDING);
        // The lifecycle owner lets the adapter start and stop listening along with the fragment,
        // so no manual startListening call is needed here.
        FirestoreRecyclerOptions options = new FirestoreRecyclerOptions.Builder<Media>().setQuery(query, Media.class).setLifecycleOwner(this).build();
        recyclerView.setAdapter(new MediaAdapter(options) {
            @Override
            public void onMediaSelected(Media media) {
                openMediaDetails(media);
            }

            @Override
            public void onPlayButtonPressed(Media media) {
                mediaPlayer.playMedia(media);
            }
        });
        // loading state until the first snapshot arrives
        setState(MultiStateView.VIEW_STATE_LOADING);
        // The registration is kept in the inherited listenerRegistration field. On error the
        // player keeps whatever list it had, because the early return skips setMedia.
        listenerRegistration = query.addSnapshotListener((snapshot, error) -> {
            setState(snapshot, error);
            if (error != null) {
                return;
            }
            mediaPlayer.setMedia(snapshot.toObjects(Media.class));
        });
        return view;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    protected int getTitleId() {
        return R.string.nav_listen;
    }

    /**
     * Only the id travels in the intent, and the details screen reads the document again itself.
     */
    public void openMediaDetails(Media media) {
        Intent intent = new Intent(getActivity(), MediaDetailsActivity.class);
        intent.putExtra(MediaDetailsActivity.EXTRA_KEY_MEDIA_ID, media.getId());
        startActivity(intent);
    }
}
