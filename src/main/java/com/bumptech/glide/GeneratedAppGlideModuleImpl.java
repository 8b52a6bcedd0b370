/*
 * Sets Glide up from the app's MyShowGlideModule. One module instance is created with this object,
 * and every configuration hook forwards to it, so the options, registered components and
 * manifest-parsing switch all come from that module.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

import net.brabero.myshow.shared.GlideRequests;
import net.brabero.myshow.shared.MyShowGlideModule;

/**
 * Written in place of Glide's annotation processor: Glide looks this class up by name, applies the
 * app's module and makes its requests through GlideRequests.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final MyShowGlideModule appGlideModule = new MyShowGlideModule();

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @NonNull
  @Override
  Set<Class<?>> getExcludedModuleClasses() {
    // An empty set excludes no module class.
    return Collections.emptySet();
  }

  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    // Every RequestManager that Glide creates is a GlideRequests, built from the arguments passed
    // to the factory.
    return GlideRequests::new;
  }
}
