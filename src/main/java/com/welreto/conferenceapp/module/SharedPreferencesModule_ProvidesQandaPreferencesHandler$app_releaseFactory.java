/*
 * Builds a PreferencesHandler for a list of Qanda by passing an Application and a Gson from two
 * Providers to SharedPreferencesModule's Qanda provider method. Construction through the
 * constructor or create only stores references. Every get() queries both Providers and calls the
 * module anew, so a single shared handler must come from a caching wrapper around this factory.
 */
package com.welreto.conferenceapp.module;

import android.app.Application;

import com.welreto.conferenceapp.base.persistance.PreferencesHandler;
import com.welreto.conferenceapp.view.qanda.model.Qanda;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvidesQandaPreferencesHandler$app_releaseFactory
    implements Factory<PreferencesHandler<List<Qanda>>> {
  private final SharedPreferencesModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Gson> gsonProvider;

  public SharedPreferencesModule_ProvidesQandaPreferencesHandler$app_releaseFactory(
      SharedPreferencesModule module,
      Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Throws NullPointerException with this message when the module returns null, so consumers never
   * receive null.
   */
  @Override
  public PreferencesHandler<List<Qanda>> get() {
    return Preconditions.checkNotNull(
        module.providesQandaPreferencesHandler$app_release(
            applicationProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor.
   */
  public static Factory<PreferencesHandler<List<Qanda>>> create(
      SharedPreferencesModule module,
      Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider) {
    return new SharedPreferencesModule_ProvidesQandaPreferencesHandler$app_releaseFactory(
        module, applicationProvider, gsonProvider);
  }
}
