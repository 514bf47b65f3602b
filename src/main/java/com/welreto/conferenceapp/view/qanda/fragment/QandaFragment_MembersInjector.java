/*
 * Sets four fields of a QandaFragment from providers given at construction: a lecture repository,
 * a Q&A repository, and two preferences handlers holding lists of Qanda and lists of Lecture.
 * create is a static factory that just calls the constructor. injectMembers throws
 * NullPointerException for a null target, then calls each provider's get once and assigns the
 * result straight to the matching field. Both handler providers have the same raw type
 * PreferencesHandler and differ only in their type argument, so the type argument alone decides
 * which binding fills which field.
 */
package com.welreto.conferenceapp.view.qanda.fragment;

import com.welreto.conferenceapp.base.persistance.PreferencesHandler;
import com.welreto.conferenceapp.view.qanda.model.Lecture;
import com.welreto.conferenceapp.view.qanda.model.Qanda;
import com.welreto.conferenceapp.view.qanda.repository.EcApiLectureRepository;
import com.welreto.conferenceapp.view.qanda.repository.EcApiQandaRepository;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class QandaFragment_MembersInjector implements MembersInjector<QandaFragment> {
  private final Provider<EcApiLectureRepository> repositoryProvider;

  private final Provider<EcApiQandaRepository> qandaRepositoryProvider;

  /**
   * Supplies the handler for lists of Qanda; it must not be swapped with the lecture handler
   * below.
   */
  private final Provider<PreferencesHandler<List<Qanda>>> qandaSharedPreferencesHandlerProvider;

  /**
   * Supplies the handler for lists of Lecture.
   */
  private final Provider<PreferencesHandler<List<Lecture>>> lectureSharedPreferencesHandlerProvider;

  public QandaFragment_MembersInjector(
      Provider<EcApiLectureRepository> repositoryProvider,
      Provider<EcApiQandaRepository> qandaRepositoryProvider,
      Provider<PreferencesHandler<List<Qanda>>> qandaSharedPreferencesHandlerProvider,
      Provider<PreferencesHandler<List<Lecture>>> lectureSharedPreferencesHandlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.qandaRepositoryProvider = qandaRepositoryProvider;
    this.qandaSharedPreferencesHandlerProvider = qandaSharedPreferencesHandlerProvider;
    this.lectureSharedPreferencesHandlerProvider = lectureSharedPreferencesHandlerProvider;
  }

  public static MembersInjector<QandaFragment> create(
      Provider<EcApiLectureRepository> repositoryProvider,
      Provider<EcApiQandaRepository> qandaRepositoryProvider,
      Provider<PreferencesHandler<List<Qanda>>> qandaSharedPreferencesHandlerProvider,
      Provider<PreferencesHandler<List<Lecture>>> lectureSharedPreferencesHandlerProvider) {
      return new QandaFragment_MembersInjector(
          repositoryProvider,
          qandaRepositoryProvider,
          qandaSharedPreferencesHandlerProvider,
          lectureSharedPreferencesHandlerProvider);
  }

  @Override
  public void injectMembers(QandaFragment instance) {
    // Rejecting null first means no provider is queried for a target that cannot hold the results.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The assignment order has no dependencies between fields; each provider is called exactly
    // once per injectMembers call.
    instance.repository = repositoryProvider.get();
    instance.qandaRepository = qandaRepositoryProvider.get();
    instance.qandaSharedPreferencesHandler = qandaSharedPreferencesHandlerProvider.get();
    instance.lectureSharedPreferencesHandler = lectureSharedPreferencesHandlerProvider.get();
  }
}
