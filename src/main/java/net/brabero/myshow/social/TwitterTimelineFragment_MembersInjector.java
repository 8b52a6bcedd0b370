/*
 * Sets the show field of a TwitterTimelineFragment from a provider. injectMembers fetches a Show
 * on each call and passes it to the static injectShow, which can also be called directly.
 */
package net.brabero.myshow.social;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.brabero.myshow.shared.Show;

public final class TwitterTimelineFragment_MembersInjector implements MembersInjector<TwitterTimelineFragment> {
  private final Provider<Show> showProvider;

  public TwitterTimelineFragment_MembersInjector(Provider<Show> showProvider) {
    this.showProvider = showProvider;
  }

  public static MembersInjector<TwitterTimelineFragment> create(Provider<Show> showProvider) {
    return new TwitterTimelineFragment_MembersInjector(showProvider);
  }

  @Override
  public void injectMembers(TwitterTimelineFragment instance) {
    injectShow(instance, showProvider.get());
  }

  public static void injectShow(TwitterTimelineFragment instance, Show show) {
    instance.show = show;
  }
}
