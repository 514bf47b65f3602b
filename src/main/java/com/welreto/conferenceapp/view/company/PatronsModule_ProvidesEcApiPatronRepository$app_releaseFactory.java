/*
 * Supplies an EcApiPatronRepository by passing a Retrofit from its provider to PatronsModule's
 * method. The constructor and create only keep their two arguments; get does the work.
 */
package com.welreto.conferenceapp.view.company;

import com.welreto.conferenceapp.view.company.repository.EcApiPatronRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PatronsModule_ProvidesEcApiPatronRepository$app_releaseFactory implements Factory<EcApiPatronRepository> {
  private final PatronsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PatronsModule_ProvidesEcApiPatronRepository$app_releaseFactory(
      PatronsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EcApiPatronRepository get() {
    // Every get fetches a Retrofit and calls the module again; a null from the module throws
    // NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.providesEcApiPatronRepository$app_release(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EcApiPatronRepository> create(
      PatronsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PatronsModule_ProvidesEcApiPatronRepository$app_releaseFactory(module, retrofitProvider);
  }
}
