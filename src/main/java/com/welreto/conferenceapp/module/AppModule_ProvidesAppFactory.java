/*
 * Dagger factory for the Application binding; each get() asks the held AppModule for its
 * Application.
 */
package com.welreto.conferenceapp.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesAppFactory implements Factory<Application> {
  private final AppModule module;

  public AppModule_ProvidesAppFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    // A null from providesApp(), for example a module built with a null Application, becomes a
    // NullPointerException with this message here instead of failing later in a consumer.
    return Preconditions.checkNotNull(
        module.providesApp(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that takes the same module as the constructor.
   */
  public static Factory<Application> create(AppModule module) {
    return new AppModule_ProvidesAppFactory(module);
  }

  /** Proxies {@link AppModule#providesApp()}. */
  public static Application proxyProvidesApp(AppModule instance) {
    return instance.providesApp();
  }
}
