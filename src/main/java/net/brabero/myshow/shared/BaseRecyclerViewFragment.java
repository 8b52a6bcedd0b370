/*
 * Adds a vertical list and a multi-state container to the base fragment. onCreateView finds both
 * views in the layout the parent inflates, gives the list a linear layout manager and adds a
 * divider decoration when asked to. setState maps a Firestore query callback to the error, empty
 * or content view.
 */
package net.brabero.myshow.shared;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.kennyc.view.MultiStateView;

import net.brabero.myshow.R;

public abstract class BaseRecyclerViewFragment extends BaseFragment {
    protected RecyclerView recyclerView;
    protected MultiStateView multiStateView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The layout inflated by the parent must contain recycler_view and multi_state_view,
        // because both lookups are used right away.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        recyclerView = view.findViewById(R.id.recycler_view);
        multiStateView = view.findViewById(R.id.multi_state_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        if (this.shouldShowDividers()) {
            recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        }

        return view;
    }

    /**
     * An exception wins over any result; otherwise zero documents show the empty view and one or
     * more show the content.
     */
    protected void setState(QuerySnapshot snapshots,
                            FirebaseFirestoreException e) {
        if (e != null) {
            Log.e("Firebase exception", "", e);
            setState(MultiStateView.VIEW_STATE_ERROR);
            return;
        }

        if (snapshots.size() == 0) {
            setState(MultiStateView.VIEW_STATE_EMPTY);
            return;
        }

        setState(MultiStateView.VIEW_STATE_CONTENT);
    }

    protected void setState(int state) {
        multiStateView.setViewState(state);
    }

    /**
     * Subclasses can override this to return false, which skips the divider decoration.
     */
    protected Boolean shouldShowDividers() {
        return true;
    }
}
