/*
 * Drives the sponsors fragment under Robolectric to check the view states of its list: loading
 * until the first snapshot, then content, empty for a query without documents, error for a
 * listener failure, and no further updates once the tab is left. Each test first places the
 * fragment in the activity's container with open.
 */
package net.brabero.myshow.shared;

import static org.junit.Assert.assertEquals;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.kennyc.view.MultiStateView;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.brabero.myshow.R;
import net.brabero.myshow.Screen;
import net.brabero.myshow.sponsors.SponsorsFragment;

@RunWith(RobolectricTestRunner.class)
public class BaseRecyclerViewFragmentTest {
    private final Screen screen = new Screen();
    private final SponsorsFragment fragment = new SponsorsFragment();

    private void open() {
        // commitNow runs the transaction at once, so the fragment is added before open returns and
        // the test can read its state straight after.
        screen.activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
    }

    @Test
    public void aListIsLoadingUntilItsFirstSnapshot() {
        open();
        assertEquals(MultiStateView.VIEW_STATE_LOADING, fragment.multiStateView.getViewState());
        Screen.settle();
        assertEquals(MultiStateView.VIEW_STATE_CONTENT, fragment.multiStateView.getViewState());
    }

    @Test
    public void aQueryWithoutDocumentsShowsTheEmptyState() {
        open();
        // Feeds a second query into the fragment's own setState; the test expects this query's
        // snapshot to hold no documents, which is what drives the empty state.
        FirebaseFirestore.getInstance().collection("sponsors").whereEqualTo("show", "none").addSnapshotListener(fragment::setState);
        Screen.settle();
        assertEquals(MultiStateView.VIEW_STATE_EMPTY, fragment.multiStateView.getViewState());
    }

    @Test
    public void aListenerErrorShowsTheErrorState() {
        open();
        Screen.settle();
        // Settling first lets the first snapshot arrive, so it cannot overwrite the error state
        // set here.
        fragment.setState(null, new FirebaseFirestoreException("PERMISSION_DENIED"));
        assertEquals(MultiStateView.VIEW_STATE_ERROR, fragment.multiStateView.getViewState());
    }

    @Test
    public void leavingATabRemovesItsListener() {
        open();
        Screen.settle();
        screen.tap(R.id.nav_listen);
        // Resets the state after leaving the tab, so any snapshot still reaching the fragment
        // would change it; after the write to notes it must still read loading.
        fragment.multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        FirebaseFirestore.getInstance().collection("notes").document("change").set(new HashMap<>());
        Screen.settle();
        assertEquals(MultiStateView.VIEW_STATE_LOADING, fragment.multiStateView.getViewState());
    }
}
