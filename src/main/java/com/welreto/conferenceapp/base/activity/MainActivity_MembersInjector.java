/*
 * Fills four fields of a MainActivity: locale manager, topics handler, remote config and the
 * session repository used for API calls. DaggerSessionFragmentComponent builds this injector
 * through create() with memoizing providers. As a result, every MainActivity it injects receives
 * the same four instances. Each injectMembers call reads every provider once, in declaration
 * order, and writes the results straight into the activity's fields.
 */
package com.welreto.conferenceapp.base.activity;

import com.welreto.conferenceapp.base.context.LocaleManager;
import com.welreto.conferenceapp.base.session.EcApiSessionRepository;
import com.welreto.conferenceapp.firebase.FirebaseTopicsHandler;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<FirebaseTopicsHandler> firebaseTopicsHandlerProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  /**
   * The repository's provider comes last because create() and the constructor take it as the
   * fourth argument.
   */
  private final Provider<EcApiSessionRepository> repositoryProvider;

  public MainActivity_MembersInjector(
      Provider<LocaleManager> localeManagerProvider,
      Provider<FirebaseTopicsHandler> firebaseTopicsHandlerProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<EcApiSessionRepository> repositoryProvider) {
    this.localeManagerProvider = localeManagerProvider;
    this.firebaseTopicsHandlerProvider = firebaseTopicsHandlerProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<LocaleManager> localeManagerProvider,
      Provider<FirebaseTopicsHandler> firebaseTopicsHandlerProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<EcApiSessionRepository> repositoryProvider) {
    return new MainActivity_MembersInjector(
        localeManagerProvider,
        firebaseTopicsHandlerProvider,
        firebaseRemoteConfigProvider,
        repositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Rejecting null first means no provider is called for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.localeManager = localeManagerProvider.get();
    instance.firebaseTopicsHandler = firebaseTopicsHandlerProvider.get();
    instance.firebaseRemoteConfig = firebaseRemoteConfigProvider.get();
    // The repository is assigned last, so it is the only field left unset if the remote config
    // provider throws.
    instance.repository = repositoryProvider.get();
  }
}
