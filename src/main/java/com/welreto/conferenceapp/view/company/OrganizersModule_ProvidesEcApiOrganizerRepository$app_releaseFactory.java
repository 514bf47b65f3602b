/*
 * Supplies an EcApiOrganizerRepository by handing a Retrofit from its provider to
 * OrganizersModule's method. The constructor and create only store their two arguments; the work
 * happens in get.
 */
package com.welreto.conferenceapp.view.company;

import com.welreto.conferenceapp.view.company.repository.EcApiOrganizerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OrganizersModule_ProvidesEcApiOrganizerRepository$app_releaseFactory implements Factory<EcApiOrganizerRepository> {
  private final OrganizersModule module;

  private final Provider<Retrofit> retrofitProvider;

  public OrganizersModule_ProvidesEcApiOrganizerRepository$app_releaseFactory(
      OrganizersModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EcApiOrganizerRepository get() {
    // Each get asks retrofitProvider for a Retrofit and calls the module again; a null result
    // throws NullPointerException with this message instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.providesEcApiOrganizerRepository$app_release(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EcApiOrganizerRepository> create(
      OrganizersModule module,
      Provider<Retrofit> retrofitProvider) {
    return new OrganizersModule_ProvidesEcApiOrganizerRepository$app_releaseFactory(module, retrofitProvider);
  }
}
