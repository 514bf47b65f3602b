/*
 * Fills the repository and sharedPreferencesHandler fields of a ComitetFragment from the two
 * providers it was built with. On each injectMembers call it reads one value from each provider,
 * so whether fragments share instances depends on how those providers are scoped.
 */
package com.welreto.conferenceapp.view.comitet.fragment;

import com.welreto.conferenceapp.base.persistance.PreferencesHandler;
import com.welreto.conferenceapp.view.comitet.model.ComitetMember;
import com.welreto.conferenceapp.view.comitet.repository.EcApiComitetRepository;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class ComitetFragment_MembersInjector implements MembersInjector<ComitetFragment> {
  private final Provider<EcApiComitetRepository> repositoryProvider;

  private final Provider<PreferencesHandler<List<ComitetMember>>> sharedPreferencesHandlerProvider;

  public ComitetFragment_MembersInjector(
      Provider<EcApiComitetRepository> repositoryProvider,
      Provider<PreferencesHandler<List<ComitetMember>>> sharedPreferencesHandlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sharedPreferencesHandlerProvider = sharedPreferencesHandlerProvider;
  }

  public static MembersInjector<ComitetFragment> create(
      Provider<EcApiComitetRepository> repositoryProvider,
      Provider<PreferencesHandler<List<ComitetMember>>> sharedPreferencesHandlerProvider) {
    return new ComitetFragment_MembersInjector(repositoryProvider, sharedPreferencesHandlerProvider);
  }

  @Override
  public void injectMembers(ComitetFragment instance) {
    // A null fragment fails right away with a NullPointerException instead of at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly, so ComitetFragment must not declare them private.
    instance.repository = repositoryProvider.get();
    instance.sharedPreferencesHandler = sharedPreferencesHandlerProvider.get();
  }
}
