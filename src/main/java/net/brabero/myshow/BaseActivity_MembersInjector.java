/*
 * Sets BaseActivity's injected playlistManager field from a provider, taking a value from the
 * provider on each injectMembers call. The static injectPlaylistManager lets subclass injectors
 * reuse the same assignment.
 */
package net.brabero.myshow;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.brabero.myshow.shared.PlaylistManager;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<PlaylistManager> playlistManagerProvider;

  public BaseActivity_MembersInjector(Provider<PlaylistManager> playlistManagerProvider) {
    this.playlistManagerProvider = playlistManagerProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<PlaylistManager> playlistManagerProvider) {
    return new BaseActivity_MembersInjector(playlistManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectPlaylistManager(instance, playlistManagerProvider.get());
  }

  public static void injectPlaylistManager(
      BaseActivity instance, PlaylistManager playlistManager) {
    instance.playlistManager = playlistManager;
  }
}
