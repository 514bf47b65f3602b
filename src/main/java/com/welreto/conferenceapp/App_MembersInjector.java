/*
 * Supplies the App instance's firebaseTopicsHandler field from a provider given at construction.
 * injectMembers must run before that field is read, and each call asks the provider again.
 */
package com.welreto.conferenceapp;

import com.welreto.conferenceapp.firebase.FirebaseTopicsHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<FirebaseTopicsHandler> firebaseTopicsHandlerProvider;

  public App_MembersInjector(Provider<FirebaseTopicsHandler> firebaseTopicsHandlerProvider) {
    this.firebaseTopicsHandlerProvider = firebaseTopicsHandlerProvider;
  }

  public static MembersInjector<App> create(
      Provider<FirebaseTopicsHandler> firebaseTopicsHandlerProvider) {
    return new App_MembersInjector(firebaseTopicsHandlerProvider);
  }

  @Override
  public void injectMembers(App instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned directly, so it must stay visible from this package.
    instance.firebaseTopicsHandler = firebaseTopicsHandlerProvider.get();
  }
}
