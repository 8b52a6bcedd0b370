/*
 * Declares the application-wide injector built from AppModule. Each inject overload fills the
 * fields of one activity, fragment or service type with scoped objects, so all targets share the
 * same instances.
 */
package net.brabero.myshow.di;

import dagger.Component;

import javax.inject.Singleton;

import net.brabero.myshow.BaseActivity;
import net.brabero.myshow.MainActivity;
import net.brabero.myshow.listen.ListenFragment;
import net.brabero.myshow.listen.MediaDetailsActivity;
import net.brabero.myshow.people.HomeFragment;
import net.brabero.myshow.shared.PlaybackControlsFragment;
import net.brabero.myshow.shared.PlaylistService;
import net.brabero.myshow.social.TwitterTimelineFragment;
import net.brabero.myshow.sponsors.SponsorsFragment;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
  /**
   * Overloads are picked by static type, so a subclass passed as BaseActivity only gets
   * BaseActivity's fields.
   */
  void inject(BaseActivity activity);
  void inject(MainActivity activity);
  void inject(MediaDetailsActivity activity);
  void inject(HomeFragment fragment);
  void inject(ListenFragment fragment);
  void inject(SponsorsFragment fragment);
  void inject(TwitterTimelineFragment fragment);
  void inject(PlaybackControlsFragment fragment);
  void inject(PlaylistService service);
}
