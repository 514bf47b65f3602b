/*
 * Lets Dagger obtain Gson from GsonModule: get() calls providesGson() on every call and turns a
 * null result into a NullPointerException, while create() builds the factory and the static proxy
 * calls the module method without that check.
 */
package com.welreto.conferenceapp.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonModule_ProvidesGsonFactory implements Factory<Gson> {
  private final GsonModule module;

  public GsonModule_ProvidesGsonFactory(GsonModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(
        module.providesGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(GsonModule module) {
    return new GsonModule_ProvidesGsonFactory(module);
  }

  /** Proxies {@link GsonModule#providesGson()}. */
  public static Gson proxyProvidesGson(GsonModule instance) {
    return instance.providesGson();
  }
}
