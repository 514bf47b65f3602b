/*
 * Supplies the agenda repository to Dagger by passing the Retrofit instance from its provider to
 * the agenda module, and fails with a NullPointerException if the module returns null. Each get()
 * call yields a new repository unless the caller caches it, as the component does with
 * DoubleCheck.
 */
package com.welreto.conferenceapp.view.agenda;

import com.welreto.conferenceapp.view.agenda.repository.EcApiAgendaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AgendaModule_ProvidesAgendaRepository$app_releaseFactory
    implements Factory<EcApiAgendaRepository> {
  private final AgendaModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AgendaModule_ProvidesAgendaRepository$app_releaseFactory(
      AgendaModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EcApiAgendaRepository get() {
    return Preconditions.checkNotNull(
        module.providesAgendaRepository$app_release(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EcApiAgendaRepository> create(
      AgendaModule module, Provider<Retrofit> retrofitProvider) {
    return new AgendaModule_ProvidesAgendaRepository$app_releaseFactory(module, retrofitProvider);
  }
}
