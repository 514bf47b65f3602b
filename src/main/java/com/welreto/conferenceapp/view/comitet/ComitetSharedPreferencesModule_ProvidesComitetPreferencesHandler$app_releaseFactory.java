/*
 * Dagger factory for the preferences handler that stores a list of ComitetMember. Each get call
 * takes the Application and then the Gson from their providers and passes both to the module's
 * provider method. The factory keeps no result, so every get call invokes the module again. Any
 * reuse comes from the wrapper the component puts around it.
 */
package com.welreto.conferenceapp.view.comitet;

import android.app.Application;

import com.welreto.conferenceapp.base.persistance.PreferencesHandler;
import com.welreto.conferenceapp.view.comitet.model.ComitetMember;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ComitetSharedPreferencesModule_ProvidesComitetPreferencesHandler$app_releaseFactory implements Factory<PreferencesHandler<List<ComitetMember>>> {
  private final ComitetSharedPreferencesModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Gson> gsonProvider;

  public ComitetSharedPreferencesModule_ProvidesComitetPreferencesHandler$app_releaseFactory(
      ComitetSharedPreferencesModule module,
      Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PreferencesHandler<List<ComitetMember>> get() {
    // A null from the provider method is rejected here with a NullPointerException carrying this
    // message, so it is never injected.
    return Preconditions.checkNotNull(
        module.providesComitetPreferencesHandler$app_release(applicationProvider.get(), gsonProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferencesHandler<List<ComitetMember>>> create(
      ComitetSharedPreferencesModule module,
      Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider) {
    return new ComitetSharedPreferencesModule_ProvidesComitetPreferencesHandler$app_releaseFactory(module, applicationProvider, gsonProvider);
  }
}
