/*
 * Supplies the lecture API repository by passing the Retrofit instance from its provider to the
 * module's provider method and rejecting a null result. The component wraps this factory in
 * DoubleCheck, so get() here runs at most once per component.
 */
package com.welreto.conferenceapp.view.qanda;

import com.welreto.conferenceapp.view.qanda.repository.EcApiLectureRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class QandaModule_ProvidesLectureRepository$app_releaseFactory implements Factory<EcApiLectureRepository> {
  private final QandaModule module;

  private final Provider<Retrofit> retrofitProvider;

  public QandaModule_ProvidesLectureRepository$app_releaseFactory(
      QandaModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EcApiLectureRepository get() {
    // Each get() reads retrofitProvider and calls the module method again; a null return throws
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.providesLectureRepository$app_release(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the arguments, so nothing is built until get() is called.
   */
  public static Factory<EcApiLectureRepository> create(
      QandaModule module, Provider<Retrofit> retrofitProvider) {
    return new QandaModule_ProvidesLectureRepository$app_releaseFactory(module, retrofitProvider);
  }
}
