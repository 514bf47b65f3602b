/*
 * Dagger members injector that fills the repository and sharedPreferencesHandler fields of a
 * DownloadFragment from the two providers given at construction. It assigns the fields directly,
 * so they must be visible to this package. They are set only when injectMembers is called, not
 * when the fragment is created.
 */
package com.welreto.conferenceapp.view.download.fragment;

import com.welreto.conferenceapp.base.persistance.PreferencesHandler;
import com.welreto.conferenceapp.view.download.model.Download;
import com.welreto.conferenceapp.view.download.repository.EcApiDownloadRepository;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class DownloadFragment_MembersInjector
    implements MembersInjector<DownloadFragment> {
  private final Provider<EcApiDownloadRepository> repositoryProvider;

  private final Provider<PreferencesHandler<List<Download>>> sharedPreferencesHandlerProvider;

  public DownloadFragment_MembersInjector(
      Provider<EcApiDownloadRepository> repositoryProvider,
      Provider<PreferencesHandler<List<Download>>> sharedPreferencesHandlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sharedPreferencesHandlerProvider = sharedPreferencesHandlerProvider;
  }

  public static MembersInjector<DownloadFragment> create(
      Provider<EcApiDownloadRepository> repositoryProvider,
      Provider<PreferencesHandler<List<Download>>> sharedPreferencesHandlerProvider) {
    return new DownloadFragment_MembersInjector(repositoryProvider, sharedPreferencesHandlerProvider);
  }

  @Override
  public void injectMembers(DownloadFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether fragments share one repository or handler
    // depends on how the providers were built, for example whether they were wrapped in
    // DoubleCheck.
    instance.repository = repositoryProvider.get();
    instance.sharedPreferencesHandler = sharedPreferencesHandlerProvider.get();
  }
}
