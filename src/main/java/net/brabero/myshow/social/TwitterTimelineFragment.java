/*
 * Shows a Twitter user timeline for the current show. onCreateView inflates the layout through the
 * base fragment, finds the list, and starts listening to the show's settings document. Each
 * snapshot that yields settings builds a timeline for the stored username and replaces the list's
 * adapter. The listener registration is kept in the base class's listenerRegistration field.
 */
package net.brabero.myshow.social;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.twitter.sdk.android.tweetui.TweetTimelineListAdapter;
import com.twitter.sdk.android.tweetui.UserTimeline;

import javax.inject.Inject;

import net.brabero.myshow.R;
import net.brabero.myshow.di.AppComponent;
import net.brabero.myshow.shared.BaseFragment;
import net.brabero.myshow.shared.Settings;
import net.brabero.myshow.shared.Show;

public class TwitterTimelineFragment extends BaseFragment {

  @Inject Show show;

  private ListView listView;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    listView = view.findViewById(R.id.list_view);

    bind();

    return view;
  }

  private void bind() {
    // Errors and a missing settings document are ignored, which leaves any earlier adapter in
    // place.
    listenerRegistration = show.getSettingsReference().addSnapshotListener((documentSnapshot, e) -> {
      if (e != null) {
        return;
      }

      Settings settings = documentSnapshot.toObject(Settings.class);
      if (settings == null) {
        return;
      }

      initTwitter(settings.getTwitterUsername());
    });
  }

  private void initTwitter(String username) {
    // A new timeline and adapter are built on every settings snapshot, so a changed username swaps
    // the whole list.
    UserTimeline timeline  = new UserTimeline.Builder()
        .screenName(username)
        .build();

    final TweetTimelineListAdapter listAdapter = new TweetTimelineListAdapter
        .Builder(getActivity())
        .setTimeline(timeline)
        .build();

    listView.setAdapter(listAdapter);
  }

  @Override
  protected void injectComponent(AppComponent component) {
    component.inject(this);
  }

  @Override
  protected int getLayoutResourceId() {
    return R.layout.fragment_twitter_timeline;
  }

  @Override
  protected int getTitleId() {
    return R.string.nav_social;
  }
}
