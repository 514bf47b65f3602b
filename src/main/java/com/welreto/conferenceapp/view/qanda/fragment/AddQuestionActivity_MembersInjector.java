/*
 * Fills an AddQuestionActivity's locale manager, topics handler and Q&A repository fields from
 * three providers given at construction. create is a static factory that just calls the
 * constructor. injectMembers throws NullPointerException for a null target, then calls each
 * provider's get once per injection and assigns the result directly to the field. Whether two
 * injections receive the same objects therefore depends on the providers. The direct assignments
 * require those activity fields to be visible in this package.
 */
package com.welreto.conferenceapp.view.qanda.fragment;

import com.welreto.conferenceapp.base.context.LocaleManager;
import com.welreto.conferenceapp.firebase.FirebaseTopicsHandler;
import com.welreto.conferenceapp.view.qanda.repository.EcApiQandaRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddQuestionActivity_MembersInjector implements MembersInjector<AddQuestionActivity> {
  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<FirebaseTopicsHandler> firebaseTopicsHandlerProvider;

  private final Provider<EcApiQandaRepository> qandaRepositoryProvider;

  public AddQuestionActivity_MembersInjector(
      Provider<LocaleManager> localeManagerProvider,
      Provider<FirebaseTopicsHandler> firebaseTopicsHandlerProvider,
      Provider<EcApiQandaRepository> qandaRepositoryProvider) {
    this.localeManagerProvider = localeManagerProvider;
    this.firebaseTopicsHandlerProvider = firebaseTopicsHandlerProvider;
    this.qandaRepositoryProvider = qandaRepositoryProvider;
  }

  public static MembersInjector<AddQuestionActivity> create(
      Provider<LocaleManager> localeManagerProvider,
      Provider<FirebaseTopicsHandler> firebaseTopicsHandlerProvider,
      Provider<EcApiQandaRepository> qandaRepositoryProvider) {
      return new AddQuestionActivity_MembersInjector(
          localeManagerProvider,
          firebaseTopicsHandlerProvider,
          qandaRepositoryProvider);
  }

  @Override
  public void injectMembers(AddQuestionActivity instance) {
    // The null check comes first, so no provider is queried for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.localeManager = localeManagerProvider.get();
    instance.firebaseTopicsHandler = firebaseTopicsHandlerProvider.get();
    instance.qandaRepository = qandaRepositoryProvider.get();
  }
}
