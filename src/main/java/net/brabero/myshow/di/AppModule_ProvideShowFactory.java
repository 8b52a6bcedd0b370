/*
 * Exposes AppModule.provideShow through the Provider interface; both get and proxyProvideShow call
 * the module and reject a null result.
 */
package net.brabero.myshow.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.brabero.myshow.shared.Show;

public final class AppModule_ProvideShowFactory implements Factory<Show> {
  private final AppModule module;

  public AppModule_ProvideShowFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Show get() {
    // An invalid-flavor exception from provideShow surfaces here on every call, because this
    // factory stores nothing.
    return Preconditions.checkNotNull(
        module.provideShow(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideShowFactory create(AppModule module) {
    return new AppModule_ProvideShowFactory(module);
  }

  public static Show proxyProvideShow(AppModule instance) throws RuntimeException {
    return Preconditions.checkNotNull(
        instance.provideShow(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
