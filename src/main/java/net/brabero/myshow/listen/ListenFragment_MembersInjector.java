/*
 * Fills a ListenFragment's show and mediaPlayer fields from two providers. injectMembers asks each
 * provider once per call, show first. The static inject methods set one field directly; they write
 * package-private fields, so this class must sit in the same package.
 */
package net.brabero.myshow.listen;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.brabero.myshow.shared.MediaPlayer;
import net.brabero.myshow.shared.Show;

public final class ListenFragment_MembersInjector implements MembersInjector<ListenFragment> {
  private final Provider<Show> showProvider;

  private final Provider<MediaPlayer> mediaPlayerProvider;

  public ListenFragment_MembersInjector(
      Provider<Show> showProvider, Provider<MediaPlayer> mediaPlayerProvider) {
    this.showProvider = showProvider;
    this.mediaPlayerProvider = mediaPlayerProvider;
  }

  /**
   * Builds a new injector on each call; it holds the providers, not the values they return.
   */
  public static MembersInjector<ListenFragment> create(
      Provider<Show> showProvider, Provider<MediaPlayer> mediaPlayerProvider) {
    return new ListenFragment_MembersInjector(showProvider, mediaPlayerProvider);
  }

  @Override
  public void injectMembers(ListenFragment instance) {
    injectShow(instance, showProvider.get());
    injectMediaPlayer(instance, mediaPlayerProvider.get());
  }

  public static void injectShow(ListenFragment instance, Show show) {
    instance.show = show;
  }

  public static void injectMediaPlayer(ListenFragment instance, MediaPlayer mediaPlayer) {
    instance.mediaPlayer = mediaPlayer;
  }
}
