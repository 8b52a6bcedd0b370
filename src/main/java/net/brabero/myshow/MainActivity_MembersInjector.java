/*
 * Injects MainActivity's show and its inherited playlistManager, taking new values from both
 * providers on each injectMembers call. The playlistManager assignment goes through
 * BaseActivity_MembersInjector's static method, so that field is set in a single place.
 */
package net.brabero.myshow;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.brabero.myshow.shared.PlaylistManager;
import net.brabero.myshow.shared.Show;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PlaylistManager> playlistManagerProvider;

  private final Provider<Show> showProvider;

  public MainActivity_MembersInjector(
      Provider<PlaylistManager> playlistManagerProvider, Provider<Show> showProvider) {
    this.playlistManagerProvider = playlistManagerProvider;
    this.showProvider = showProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<PlaylistManager> playlistManagerProvider, Provider<Show> showProvider) {
    return new MainActivity_MembersInjector(playlistManagerProvider, showProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    BaseActivity_MembersInjector.injectPlaylistManager(instance, playlistManagerProvider.get());
    injectShow(instance, showProvider.get());
  }

  public static void injectShow(MainActivity instance, Show show) {
    instance.show = show;
  }
}
