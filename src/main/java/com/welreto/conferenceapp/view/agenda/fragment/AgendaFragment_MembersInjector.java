/*
 * Fills the two injected fields of an AgendaFragment from Dagger providers. create only wraps the
 * providers. injectMembers asks each provider for a value at call time and writes it straight into
 * the fragment's repository and sharedPreferencesHandler fields. Whether each injection gets a new
 * or a shared instance depends on the providers passed in.
 */
package com.welreto.conferenceapp.view.agenda.fragment;

import com.welreto.conferenceapp.base.persistance.PreferencesHandler;
import com.welreto.conferenceapp.view.agenda.model.AgendaDay;
import com.welreto.conferenceapp.view.agenda.repository.EcApiAgendaRepository;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class AgendaFragment_MembersInjector implements MembersInjector<AgendaFragment> {
  private final Provider<EcApiAgendaRepository> repositoryProvider;

  private final Provider<PreferencesHandler<List<AgendaDay>>> sharedPreferencesHandlerProvider;

  public AgendaFragment_MembersInjector(
      Provider<EcApiAgendaRepository> repositoryProvider,
      Provider<PreferencesHandler<List<AgendaDay>>> sharedPreferencesHandlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sharedPreferencesHandlerProvider = sharedPreferencesHandlerProvider;
  }

  public static MembersInjector<AgendaFragment> create(
      Provider<EcApiAgendaRepository> repositoryProvider,
      Provider<PreferencesHandler<List<AgendaDay>>> sharedPreferencesHandlerProvider) {
    return new AgendaFragment_MembersInjector(repositoryProvider, sharedPreferencesHandlerProvider);
  }

  @Override
  public void injectMembers(AgendaFragment instance) {
    // Fails at once with a clear message instead of on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
    instance.sharedPreferencesHandler = sharedPreferencesHandlerProvider.get();
  }
}
