/*
 * Initializes process-wide services when the application is created: Twitter with debug output
 * off, Crashlytics through Fabric, the dependency component, and an OkHttp-backed ExoMedia data
 * source. getComponent hands out the component built here.
 */
package net.brabero.myshow.di;

import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.devbrackets.android.exomedia.ExoMedia;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterConfig;

import io.fabric.sdk.android.Fabric;

import okhttp3.OkHttpClient;

public class MyShowApplication extends MultiDexApplication {

  /**
   * Static and assigned in onCreate, so getComponent returns null until onCreate has run.
   */
  private static AppComponent component;

  @Override
  public void onCreate() {
    super.onCreate();
    TwitterConfig twitterConfig = new TwitterConfig.Builder(this)
        .debug(false)
        .build();
    Twitter.initialize(twitterConfig);
    Fabric.with(this, new Crashlytics());
    component = DaggerAppComponent.builder()
            .appModule(new AppModule(this)).build();
    ExoMedia.setDataSourceFactoryProvider(
        (userAgent, listener) ->
            new OkHttpDataSourceFactory(new OkHttpClient(), userAgent, listener)
    );
  }

  public AppComponent getComponent() {
    return component;
  }
}
