/*
 * Builds MediaPlayer instances for dependency injection, pulling a context and a playlist manager
 * from their providers on each get() call.
 */
package net.brabero.myshow.shared;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaPlayer_Factory implements Factory<MediaPlayer> {
  private final Provider<Context> contextProvider;
  private final Provider<PlaylistManager> playlistManagerProvider;
  public MediaPlayer_Factory(Provider<Context> contextProvider,
      Provider<PlaylistManager> playlistManagerProvider) {
    this.contextProvider = contextProvider;
    this.playlistManagerProvider = playlistManagerProvider;
  }

  @Override
  public MediaPlayer get() {
    // A new MediaPlayer is made on every call; whether the playlist manager is shared depends on
    // its provider's scope.
    return new MediaPlayer(contextProvider.get(), playlistManagerProvider.get());
  }

  public static MediaPlayer_Factory create(Provider<Context> contextProvider,
      Provider<PlaylistManager> playlistManagerProvider) {
    return new MediaPlayer_Factory(contextProvider, playlistManagerProvider);
  }
}
