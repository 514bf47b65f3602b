/*
 * Factory that produces the EcApiInfoRepository by passing the Retrofit instance from its provider
 * to the InfoModule method.
 */
package com.welreto.conferenceapp.view.info;

import com.welreto.conferenceapp.view.info.repository.EcApiInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InfoModule_ProvidesEcApiInfoRepository$app_releaseFactory
    implements Factory<EcApiInfoRepository> {
  private final InfoModule module;

  private final Provider<Retrofit> retrofitProvider;

  public InfoModule_ProvidesEcApiInfoRepository$app_releaseFactory(
      InfoModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EcApiInfoRepository get() {
    // Retrofit is fetched again on every get. A null from the module method is not returned; it
    // becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesEcApiInfoRepository$app_release(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Called by DaggerInfoComponent; it only forwards its arguments to the constructor.
   */
  public static Factory<EcApiInfoRepository> create(
      InfoModule module, Provider<Retrofit> retrofitProvider) {
    return new InfoModule_ProvidesEcApiInfoRepository$app_releaseFactory(
        module, retrofitProvider);
  }
}
