/*
 * Dagger factory that builds an EcApiDownloadRepository by passing the Retrofit from
 * retrofitProvider to DownloadModule's provides method.
 */
package com.welreto.conferenceapp.view.download;

import com.welreto.conferenceapp.view.download.repository.EcApiDownloadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DownloadModule_ProvidesDownloadRepository$app_releaseFactory implements Factory<EcApiDownloadRepository> {
  private final DownloadModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DownloadModule_ProvidesDownloadRepository$app_releaseFactory(DownloadModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EcApiDownloadRepository get() {
    // Each get calls the module again, and a null result fails with a NullPointerException
    // carrying the given message instead of reaching the fragment.
    return Preconditions.checkNotNull(
        module.providesDownloadRepository$app_release(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EcApiDownloadRepository> create(DownloadModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DownloadModule_ProvidesDownloadRepository$app_releaseFactory(module, retrofitProvider);
  }
}
