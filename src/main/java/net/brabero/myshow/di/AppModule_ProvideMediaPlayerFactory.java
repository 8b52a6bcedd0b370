/*
 * Adapts AppModule.provideMediaPlayer to the Provider interface. get pulls an Application and a
 * PlaylistManager from the two stored providers, passes them to the module, and turns a null
 * result into a NullPointerException. create is the constructor shortcut the component uses, and
 * proxyProvideMediaPlayer runs the same null check on arguments supplied directly.
 */
package net.brabero.myshow.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brabero.myshow.shared.MediaPlayer;
import net.brabero.myshow.shared.PlaylistManager;

public final class AppModule_ProvideMediaPlayerFactory implements Factory<MediaPlayer> {
  private final AppModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<PlaylistManager> playlistManagerProvider;

  public AppModule_ProvideMediaPlayerFactory(AppModule module,
      Provider<Application> applicationProvider,
      Provider<PlaylistManager> playlistManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.playlistManagerProvider = playlistManagerProvider;
  }

  @Override
  public MediaPlayer get() {
    // Nothing is cached here; the component wraps this factory in DoubleCheck so that repeated get
    // calls return one MediaPlayer. The application provider is called before the playlist manager
    // provider.
    return Preconditions.checkNotNull(
        module.provideMediaPlayer(
            applicationProvider.get(), playlistManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideMediaPlayerFactory create(AppModule module,
        Provider<Application> applicationProvider,
        Provider<PlaylistManager> playlistManagerProvider) {
    return new AppModule_ProvideMediaPlayerFactory(module, applicationProvider, playlistManagerProvider);
  }

  public static MediaPlayer proxyProvideMediaPlayer(AppModule instance,
        Application application, PlaylistManager playlistManager) {
    return Preconditions.checkNotNull(
        instance.provideMediaPlayer(application, playlistManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
