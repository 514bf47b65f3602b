/*
 * Builds a PreferencesHandler of String for Qanda scores by handing the Application from its
 * single Provider to SharedPreferencesModule's QandaScore provider method; no Gson is involved.
 * Construction only stores references, and each get() calls the Provider and module again unless a
 * caching wrapper sits in front.
 */
package com.welreto.conferenceapp.module;

import android.app.Application;

import com.welreto.conferenceapp.base.persistance.PreferencesHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvidesQandaScorePreferencesHandler$app_releaseFactory
    implements Factory<PreferencesHandler<String>> {
  private final SharedPreferencesModule module;

  private final Provider<Application> applicationProvider;

  public SharedPreferencesModule_ProvidesQandaScorePreferencesHandler$app_releaseFactory(
      SharedPreferencesModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * A null result from the module is turned into a NullPointerException here.
   */
  @Override
  public PreferencesHandler<String> get() {
    return Preconditions.checkNotNull(
        module.providesQandaScorePreferencesHandler$app_release(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferencesHandler<String>>
      create(SharedPreferencesModule module, Provider<Application> applicationProvider) {
    return new SharedPreferencesModule_ProvidesQandaScorePreferencesHandler$app_releaseFactory(
        module, applicationProvider);
  }
}
