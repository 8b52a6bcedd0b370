/*
 * Fills a HomeFragment's show field from a provider, asking it once per injectMembers call. The
 * static injectShow writes the package-private field directly, so this class stays in the same
 * package.
 */
package net.brabero.myshow.people;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.brabero.myshow.shared.Show;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<Show> showProvider;

  public HomeFragment_MembersInjector(Provider<Show> showProvider) {
    this.showProvider = showProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<Show> showProvider) {
    return new HomeFragment_MembersInjector(showProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectShow(instance, showProvider.get());
  }

  public static void injectShow(HomeFragment instance, Show show) {
    instance.show = show;
  }
}
