/*
 * Implements AppComponent with four scoped providers built once from the AppModule given to the
 * Builder. Each inject call forwards to a private helper that takes instances from those
 * providers, writes them into the target through its members injector, and returns the target.
 * Because DoubleCheck wraps every provider, the first request builds an object and every later
 * request, from any target, gets that same object. Instances are made only through
 * builder().appModule(...).build().
 */
package net.brabero.myshow.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brabero.myshow.BaseActivity;
import net.brabero.myshow.BaseActivity_MembersInjector;
import net.brabero.myshow.MainActivity;
import net.brabero.myshow.MainActivity_MembersInjector;
import net.brabero.myshow.listen.ListenFragment;
import net.brabero.myshow.listen.ListenFragment_MembersInjector;
import net.brabero.myshow.listen.MediaDetailsActivity;
import net.brabero.myshow.listen.MediaDetailsActivity_MembersInjector;
import net.brabero.myshow.people.HomeFragment;
import net.brabero.myshow.people.HomeFragment_MembersInjector;
import net.brabero.myshow.shared.MediaPlayer;
import net.brabero.myshow.shared.PlaybackControlsFragment;
import net.brabero.myshow.shared.PlaybackControlsFragment_MembersInjector;
import net.brabero.myshow.shared.PlaylistManager;
import net.brabero.myshow.shared.PlaylistService;
import net.brabero.myshow.shared.PlaylistService_MembersInjector;
import net.brabero.myshow.shared.Show;
import net.brabero.myshow.social.TwitterTimelineFragment;
import net.brabero.myshow.social.TwitterTimelineFragment_MembersInjector;
import net.brabero.myshow.sponsors.SponsorsFragment;
import net.brabero.myshow.sponsors.SponsorsFragment_MembersInjector;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Written only by initialize and read only by the inject helpers, so they stay fixed for the
  // component's life.
  private Provider<Application> provideApplicationProvider;

  private Provider<PlaylistManager> providePlaylistManagerProvider;

  private Provider<Show> provideShowProvider;

  private Provider<MediaPlayer> provideMediaPlayerProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
    this.providePlaylistManagerProvider = DoubleCheck.provider(AppModule_ProvidePlaylistManagerFactory.create(builder.appModule, provideApplicationProvider));
    this.provideShowProvider = DoubleCheck.provider(AppModule_ProvideShowFactory.create(builder.appModule));
    this.provideMediaPlayerProvider = DoubleCheck.provider(AppModule_ProvideMediaPlayerFactory.create(builder.appModule, provideApplicationProvider, providePlaylistManagerProvider));
  }

  @Override
  public void inject(BaseActivity activity) {
    injectBaseActivity(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(MediaDetailsActivity activity) {
    injectMediaDetailsActivity(activity);
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  @Override
  public void inject(ListenFragment fragment) {
    injectListenFragment(fragment);
  }

  @Override
  public void inject(SponsorsFragment fragment) {
    injectSponsorsFragment(fragment);
  }

  @Override
  public void inject(TwitterTimelineFragment fragment) {
    injectTwitterTimelineFragment(fragment);
  }

  @Override
  public void inject(PlaybackControlsFragment fragment) {
    injectPlaybackControlsFragment(fragment);
  }

  @Override
  public void inject(PlaylistService service) {
    injectPlaylistService(service);
  }

  @CanIgnoreReturnValue
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectPlaylistManager(instance, providePlaylistManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MainActivity injectMainActivity(MainActivity instance) {
    // The BaseActivity field is filled first through the base injector, then MainActivity's own
    // Show field.
    BaseActivity_MembersInjector.injectPlaylistManager(instance, providePlaylistManagerProvider.get());
    MainActivity_MembersInjector.injectShow(instance, provideShowProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MediaDetailsActivity injectMediaDetailsActivity(MediaDetailsActivity instance) {
    BaseActivity_MembersInjector.injectPlaylistManager(instance, providePlaylistManagerProvider.get());
    // The media player's get asks for the PlaylistManager that the line above already cached, so
    // the player is built around the same object the activity holds.
    MediaDetailsActivity_MembersInjector.injectMediaPlayer(instance, provideMediaPlayerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragment_MembersInjector.injectShow(instance, provideShowProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ListenFragment injectListenFragment(ListenFragment instance) {
    // On a first injection the Show get runs provideShow and can throw for an unknown flavor
    // before the media player is touched. After that, the MediaPlayer get builds the
    // PlaylistManager and then the player once, and a later PlaybackControlsFragment injection
    // receives that same PlaylistManager.
    ListenFragment_MembersInjector.injectShow(instance, provideShowProvider.get());
    ListenFragment_MembersInjector.injectMediaPlayer(instance, provideMediaPlayerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SponsorsFragment injectSponsorsFragment(SponsorsFragment instance) {
    SponsorsFragment_MembersInjector.injectShow(instance, provideShowProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TwitterTimelineFragment injectTwitterTimelineFragment(TwitterTimelineFragment instance) {
    TwitterTimelineFragment_MembersInjector.injectShow(instance, provideShowProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private PlaybackControlsFragment injectPlaybackControlsFragment(PlaybackControlsFragment instance) {
    PlaybackControlsFragment_MembersInjector.injectPlaylistManager(instance, providePlaylistManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private PlaylistService injectPlaylistService(PlaylistService instance) {
    // The service gets the Application directly, as well as the PlaylistManager that was built
    // from that same Application.
    PlaylistService_MembersInjector.injectApplication(instance, provideApplicationProvider.get());
    PlaylistService_MembersInjector.injectPlaylistManager(instance, providePlaylistManagerProvider.get());
    return instance;
  }

  // Holds the one required module and is reachable only through builder(). Passing null to the
  // setter fails at once rather than at build.
  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // Catches a build where the setter was never called, and names the module class in the
      // message.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }
}
