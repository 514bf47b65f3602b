/*
 * Dagger members injector that fills the repository and sharedPreferencesHandler fields of an
 * OrganizersFragment from the two providers given at construction.
 */
package com.welreto.conferenceapp.view.company.fragment;

import com.welreto.conferenceapp.base.persistance.PreferencesHandler;
import com.welreto.conferenceapp.view.company.model.CompanyDetail;
import com.welreto.conferenceapp.view.company.repository.EcApiOrganizerRepository;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class OrganizersFragment_MembersInjector implements MembersInjector<OrganizersFragment> {
  private final Provider<EcApiOrganizerRepository> repositoryProvider;

  private final Provider<PreferencesHandler<List<CompanyDetail>>> sharedPreferencesHandlerProvider;

  public OrganizersFragment_MembersInjector(
      Provider<EcApiOrganizerRepository> repositoryProvider,
      Provider<PreferencesHandler<List<CompanyDetail>>> sharedPreferencesHandlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sharedPreferencesHandlerProvider = sharedPreferencesHandlerProvider;
  }

  /**
   * Static factory used by generated components; it only wraps the two providers.
   */
  public static MembersInjector<OrganizersFragment> create(
      Provider<EcApiOrganizerRepository> repositoryProvider,
      Provider<PreferencesHandler<List<CompanyDetail>>> sharedPreferencesHandlerProvider) {
    return new OrganizersFragment_MembersInjector(repositoryProvider, sharedPreferencesHandlerProvider);
  }

  @Override
  public void injectMembers(OrganizersFragment instance) {
    // Rejects a null target before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again; whether the fragment gets a shared or a new instance
    // depends on how those providers were built.
    instance.repository = repositoryProvider.get();
    instance.sharedPreferencesHandler = sharedPreferencesHandlerProvider.get();
  }
}
