/*
 * Supplies the app's shared objects: the Application handed in at construction, the Show for the
 * current build flavor, the default SharedPreferences, a PlaylistManager, and a MediaPlayer built
 * around that same PlaylistManager. Singleton scoping in the component means these objects are
 * built once and then reused.
 */
package net.brabero.myshow.di;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import net.brabero.myshow.BuildConfig;
import net.brabero.myshow.shared.MediaPlayer;
import net.brabero.myshow.shared.PlaylistManager;
import net.brabero.myshow.shared.Show;

@Module
public class AppModule {

  /**
   * Set once by the constructor and returned whenever an Application is requested; the other
   * providers take the Application as a parameter rather than reading this field.
   */
  private Application application;

  public AppModule(Application application) {
    this.application = application;
  }

  @Provides
  @Singleton
  Application provideApplication() {
    return application;
  }

  @Provides
  @Singleton
  Show provideShow() throws RuntimeException {
    Show showObject;
    // The flavor is fixed by the build, so only its matching case runs. Any other value throws
    // when Show is first requested.
    String flavor = BuildConfig.FLAVOR;
    Log.i("Product flavor", flavor);
    switch (flavor) {
      case "theFranchise":     showObject = new Show("the-franchise", false); break;
      case "soothingPianoWorship": showObject = new Show("soothing-piano-workshop", true); break;
      default:
        throw new RuntimeException ("Invalid product flavor");
    }
    return showObject;
  }

  @Provides
  @Singleton
  SharedPreferences provideSharedPreferences(Application application) {
    return PreferenceManager.getDefaultSharedPreferences(application);
  }

  @Provides
  @Singleton
  PlaylistManager providePlaylistManager (Application application) {
    return new PlaylistManager(application);
  }

  @Provides
  @Singleton
  MediaPlayer provideMediaPlayer (Application application, PlaylistManager playlistManager) {
    return new MediaPlayer(application, playlistManager);
  }
}
