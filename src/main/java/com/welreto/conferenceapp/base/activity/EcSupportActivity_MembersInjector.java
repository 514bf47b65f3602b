/*
 * Fills the locale manager and topics handler fields of an EcSupportActivity from two providers.
 * injectMembers draws one value from each provider per call, so the activity must be injected
 * before either field is used.
 */
package com.welreto.conferenceapp.base.activity;

import com.welreto.conferenceapp.base.context.LocaleManager;
import com.welreto.conferenceapp.firebase.FirebaseTopicsHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EcSupportActivity_MembersInjector implements MembersInjector<EcSupportActivity> {
  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<FirebaseTopicsHandler> firebaseTopicsHandlerProvider;

  public EcSupportActivity_MembersInjector(
      Provider<LocaleManager> localeManagerProvider,
      Provider<FirebaseTopicsHandler> firebaseTopicsHandlerProvider) {
    this.localeManagerProvider = localeManagerProvider;
    this.firebaseTopicsHandlerProvider = firebaseTopicsHandlerProvider;
  }

  public static MembersInjector<EcSupportActivity> create(
      Provider<LocaleManager> localeManagerProvider,
      Provider<FirebaseTopicsHandler> firebaseTopicsHandlerProvider) {
    // Does the same as the constructor; it only gives callers a factory-style entry point.
    return new EcSupportActivity_MembersInjector(localeManagerProvider, firebaseTopicsHandlerProvider);
  }

  @Override
  public void injectMembers(EcSupportActivity instance) {
    // A null target throws before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.localeManager = localeManagerProvider.get();
    // Assigned after the locale manager; a failure here leaves localeManager already set.
    instance.firebaseTopicsHandler = firebaseTopicsHandlerProvider.get();
  }

}
