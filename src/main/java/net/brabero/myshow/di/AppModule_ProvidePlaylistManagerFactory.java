/*
 * Wraps AppModule.providePlaylistManager as a Provider. get asks the stored application provider
 * for the Application, hands it to the module, and turns a null result into a NullPointerException
 * carrying the message shown. The static create and proxy methods reach the same call, without and
 * with an explicit Application.
 */
package net.brabero.myshow.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brabero.myshow.shared.PlaylistManager;

public final class AppModule_ProvidePlaylistManagerFactory implements Factory<PlaylistManager> {
  private final AppModule module;
  private final Provider<Application> applicationProvider;

  public AppModule_ProvidePlaylistManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PlaylistManager get() {
    // Each call builds a new PlaylistManager; the sharing comes only from the DoubleCheck wrapper
    // the component applies.
    return Preconditions.checkNotNull(
        module.providePlaylistManager(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidePlaylistManagerFactory create(AppModule module,
        Provider<Application> applicationProvider) {
    return new AppModule_ProvidePlaylistManagerFactory(module, applicationProvider);
  }

  public static PlaylistManager proxyProvidePlaylistManager(AppModule instance,
        Application application) {
    return Preconditions.checkNotNull(
        instance.providePlaylistManager(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
