/*
 * Sets the playlist manager on a PlaybackControlsFragment for dependency injection, taking it from
 * a provider on each injectMembers call.
 */
package net.brabero.myshow.shared;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaybackControlsFragment_MembersInjector implements MembersInjector<PlaybackControlsFragment> {
  private final Provider<PlaylistManager> playlistManagerProvider;
  public PlaybackControlsFragment_MembersInjector(
      Provider<PlaylistManager> playlistManagerProvider) {
    this.playlistManagerProvider = playlistManagerProvider;
  }

  public static MembersInjector<PlaybackControlsFragment> create(
      Provider<PlaylistManager> playlistManagerProvider) {
    return new PlaybackControlsFragment_MembersInjector(playlistManagerProvider);
  }

  @Override
  public void injectMembers(PlaybackControlsFragment instance) {
    // Each call asks the provider again, so the instance received depends on the provider's scope.
    injectPlaylistManager(instance, playlistManagerProvider.get());
  }

  /**
   * Writes the field directly, which works because the field is package-visible rather than
   * private.
   */
  public static void injectPlaylistManager(PlaybackControlsFragment instance,
      PlaylistManager playlistManager) {
    instance.playlistManager = playlistManager;
  }
}
