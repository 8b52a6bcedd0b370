/*
 * Creates a new PlaylistManager from the application supplied by its provider each time get() is
 * called, for dependency injection.
 */
package net.brabero.myshow.shared;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaylistManager_Factory implements Factory<PlaylistManager> {
  private final Provider<Application> applicationProvider;
  public PlaylistManager_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PlaylistManager get() {
    // Nothing is cached here, so each call yields a separate manager.
    return new PlaylistManager(applicationProvider.get());
  }

  public static PlaylistManager_Factory create(Provider<Application> applicationProvider) {
    return new PlaylistManager_Factory(applicationProvider);
  }
}
