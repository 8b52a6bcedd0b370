/*
 * Lists a show's sponsors and opens a sponsor's web page on tap. onCreateView queries the sponsors
 * collection for documents whose show field references this show, ordered by the order field. It
 * feeds that query to a SponsorsAdapter whose listening follows this fragment's lifecycle. A
 * second snapshot listener on the same query drives the loading, content or error state of the
 * base class's view.
 */
package net.brabero.myshow.sponsors;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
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
import net.brabero.myshow.shared.Show;

public class SponsorsFragment extends BaseRecyclerViewFragment {
  @Inject Show show;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    Query query = db.collection(Collections.SPONSORS).whereEqualTo(Fields.SHOW, show.getReference()).orderBy(Fields.ORDER);
    FirestoreRecyclerOptions<Sponsor> options = new FirestoreRecyclerOptions.Builder<Sponsor>()
      .setQuery(query, Sponsor.class)
      .setLifecycleOwner(this)
      .build();
    recyclerView.setAdapter(new SponsorsAdapter(options, getContext()) {
      @Override
      public void onSponsorSelected(Sponsor sponsor) {
        openSponsor(sponsor);
      }
    });

    // Loading shows until the first snapshot or error reaches setState through the listener below.
    setState(MultiStateView.VIEW_STATE_LOADING);
    listenerRegistration = query.addSnapshotListener((snapshots, exception) -> setState(snapshots, exception));

    return view;
  }

  private void openSponsor(Sponsor sponsor) {
    String url = sponsor.getUrl();
    // Without a url the tap does nothing, which avoids building a view intent from an empty
    // address.
    if (url == null || url.isEmpty()) {
      return;
    }

    Uri webpage = Uri.parse(url);

    Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
    try {
      startActivity(intent);
    } catch (ActivityNotFoundException ex) {
      // No app can open the URL, so the tap does nothing.
    }
  }

  @Override
  protected void injectComponent(AppComponent component) {
    component.inject(this);
  }

  @Override
  protected int getLayoutResourceId() {
    return R.layout.fragment_recycler_view;
  }

  @Override
  protected int getTitleId() {
    return R.string.nav_sponsors;
  }
}
