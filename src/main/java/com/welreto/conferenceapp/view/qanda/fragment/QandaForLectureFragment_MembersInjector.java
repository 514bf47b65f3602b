/*
 * Sets the repository and preferencesHandler fields of a QandaForLectureFragment from two
 * providers. These are the fields QandaAdapter reads through its fragment, both for row colours
 * and for like toggling. Injection must therefore happen before rows are bound or clicked, or
 * those calls meet null fields.
 */
package com.welreto.conferenceapp.view.qanda.fragment;

import com.welreto.conferenceapp.base.persistance.PreferencesHandler;
import com.welreto.conferenceapp.view.qanda.repository.EcApiQandaRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QandaForLectureFragment_MembersInjector implements MembersInjector<QandaForLectureFragment> {
  private final Provider<EcApiQandaRepository> repositoryProvider;

  /**
   * The handler's value type is String, matching the adapter storing each item id as its own
   * value.
   */
  private final Provider<PreferencesHandler<String>> preferencesHandlerProvider;

  public QandaForLectureFragment_MembersInjector(
      Provider<EcApiQandaRepository> repositoryProvider,
      Provider<PreferencesHandler<String>> preferencesHandlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesHandlerProvider = preferencesHandlerProvider;
  }

  public static MembersInjector<QandaForLectureFragment> create(
      Provider<EcApiQandaRepository> repositoryProvider,
      Provider<PreferencesHandler<String>> preferencesHandlerProvider) {
      return new QandaForLectureFragment_MembersInjector(
          repositoryProvider,
          preferencesHandlerProvider);
  }

  @Override
  public void injectMembers(QandaForLectureFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection; a null target has already been rejected.
    instance.repository = repositoryProvider.get();
    instance.preferencesHandler = preferencesHandlerProvider.get();
  }
}
