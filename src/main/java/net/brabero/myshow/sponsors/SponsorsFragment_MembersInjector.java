/*
 * Sets the show field of a SponsorsFragment. injectMembers obtains a Show from the stored provider
 * on each call and passes it to the static injectShow, which assigns the field directly.
 */
package net.brabero.myshow.sponsors;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.brabero.myshow.shared.Show;

public final class SponsorsFragment_MembersInjector implements MembersInjector<SponsorsFragment> {
  private final Provider<Show> showProvider;

  public SponsorsFragment_MembersInjector(Provider<Show> showProvider) {
    this.showProvider = showProvider;
  }

  public static MembersInjector<SponsorsFragment> create(Provider<Show> showProvider) {
    return new SponsorsFragment_MembersInjector(showProvider);
  }

  @Override
  public void injectMembers(SponsorsFragment instance) {
    injectShow(instance, showProvider.get());
  }

  public static void injectShow(SponsorsFragment instance, Show show) {
    instance.show = show;
  }
}
