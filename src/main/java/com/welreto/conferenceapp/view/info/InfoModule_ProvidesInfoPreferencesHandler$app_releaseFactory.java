/*
 * Factory that produces the preferences handler for Info lists by passing the application and
 * Gson, each taken from its provider, to the InfoModule method.
 */
package com.welreto.conferenceapp.view.info;

import android.app.Application;

import com.welreto.conferenceapp.base.persistance.PreferencesHandler;
import com.welreto.conferenceapp.view.info.model.Info;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class InfoModule_ProvidesInfoPreferencesHandler$app_releaseFactory
    implements Factory<PreferencesHandler<List<Info>>> {
  private final InfoModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Gson> gsonProvider;

  public InfoModule_ProvidesInfoPreferencesHandler$app_releaseFactory(
      InfoModule module,
      Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PreferencesHandler<List<Info>> get() {
    // Both providers are queried on every get, so any caching comes from how the factory is
    // wrapped; DaggerInfoComponent wraps the result of create in DoubleCheck. A null result raises
    // a NullPointerException instead of being returned.
    return Preconditions.checkNotNull(
        module.providesInfoPreferencesHandler$app_release(
            applicationProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by the component; it stores the module and the providers without
   * calling them.
   */
  public static Factory<PreferencesHandler<List<Info>>> create(
      InfoModule module,
      Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider) {
    return new InfoModule_ProvidesInfoPreferencesHandler$app_releaseFactory(
        module, applicationProvider, gsonProvider);
  }
}
