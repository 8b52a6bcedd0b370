/*
 * Fills the two injected fields of a PlaylistService from providers. The constructor or create
 * stores the providers. injectMembers asks each provider for a value on every call and assigns it
 * through the static helpers. Those helpers can also set one field directly, and they reach the
 * fields because they share the service's package.
 */
package net.brabero.myshow.shared;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaylistService_MembersInjector implements MembersInjector<PlaylistService> {
  private final Provider<Application> applicationProvider;

  private final Provider<PlaylistManager> playlistManagerProvider;

  public PlaylistService_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<PlaylistManager> playlistManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.playlistManagerProvider = playlistManagerProvider;
  }

  public static MembersInjector<PlaylistService> create(
      Provider<Application> applicationProvider,
      Provider<PlaylistManager> playlistManagerProvider) {
    return new PlaylistService_MembersInjector(applicationProvider, playlistManagerProvider);
  }

  @Override
  public void injectMembers(PlaylistService instance) {
    // Each get runs on every injection, so whether the service receives a shared or a new instance
    // depends on the provider's binding.
    injectApplication(instance, applicationProvider.get());
    injectPlaylistManager(instance, playlistManagerProvider.get());
  }

  public static void injectApplication(PlaylistService instance, Application application) {
    instance.application = application;
  }

  public static void injectPlaylistManager(
      PlaylistService instance, PlaylistManager playlistManager) {
    instance.playlistManager = playlistManager;
  }
}
