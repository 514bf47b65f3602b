/*
 * Dagger factory for the download list preferences handler: each get takes the Application and
 * Gson from their providers and passes them to DownloadSharedPreferencesModule's provides method.
 */
package com.welreto.conferenceapp.view.download;

import android.app.Application;

import com.welreto.conferenceapp.base.persistance.PreferencesHandler;
import com.welreto.conferenceapp.view.download.model.Download;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class DownloadSharedPreferencesModule_ProvidesDownloadPreferencesHandler$app_releaseFactory implements Factory<PreferencesHandler<List<Download>>> {
  private final DownloadSharedPreferencesModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Gson> gsonProvider;

  public DownloadSharedPreferencesModule_ProvidesDownloadPreferencesHandler$app_releaseFactory(DownloadSharedPreferencesModule module, Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PreferencesHandler<List<Download>> get() {
    // A null from the module becomes a NullPointerException with the given message; nothing is
    // cached here, so each call yields whatever the module returns.
    return Preconditions.checkNotNull(
        module.providesDownloadPreferencesHandler$app_release(applicationProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry used by the component, which supplies memoized application and Gson providers.
   */
  public static Factory<PreferencesHandler<List<Download>>> create(
      DownloadSharedPreferencesModule module, Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider) {
    return new DownloadSharedPreferencesModule_ProvidesDownloadPreferencesHandler$app_releaseFactory(module, applicationProvider, gsonProvider);
  }
}
