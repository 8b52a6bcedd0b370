/*
 * Fills a MediaDetailsActivity's injected fields from two providers. One is the playlistManager it
 * inherits from BaseActivity, set through BaseActivity's own injector; the other is its own
 * mediaPlayer. Each injectMembers call asks both providers once, inherited field first.
 */
package net.brabero.myshow.listen;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.brabero.myshow.BaseActivity_MembersInjector;
import net.brabero.myshow.shared.MediaPlayer;
import net.brabero.myshow.shared.PlaylistManager;

public final class MediaDetailsActivity_MembersInjector
    implements MembersInjector<MediaDetailsActivity> {
  private final Provider<PlaylistManager> playlistManagerProvider;

  private final Provider<MediaPlayer> mediaPlayerProvider;

  public MediaDetailsActivity_MembersInjector(
      Provider<PlaylistManager> playlistManagerProvider,
      Provider<MediaPlayer> mediaPlayerProvider) {
    this.playlistManagerProvider = playlistManagerProvider;
    this.mediaPlayerProvider = mediaPlayerProvider;
  }

  /**
   * Returns a fresh injector holding the two providers.
   */
  public static MembersInjector<MediaDetailsActivity> create(
      Provider<PlaylistManager> playlistManagerProvider,
      Provider<MediaPlayer> mediaPlayerProvider) {
    return new MediaDetailsActivity_MembersInjector(playlistManagerProvider, mediaPlayerProvider);
  }

  @Override
  public void injectMembers(MediaDetailsActivity instance) {
    BaseActivity_MembersInjector.injectPlaylistManager(instance, playlistManagerProvider.get());
    injectMediaPlayer(instance, mediaPlayerProvider.get());
  }

  /**
   * Sets only mediaPlayer and leaves the inherited playlistManager untouched. It writes a
   * package-private field, so it must stay in this package.
   */
  public static void injectMediaPlayer(MediaDetailsActivity instance, MediaPlayer mediaPlayer) {
    instance.mediaPlayer = mediaPlayer;
  }
}
