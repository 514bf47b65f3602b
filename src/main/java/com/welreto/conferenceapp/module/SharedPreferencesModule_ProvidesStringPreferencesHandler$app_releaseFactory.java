/*
 * Builds the PreferencesHandler of String that both component classes wrap and feed to the
 * LocaleManager factory, by handing the Application from its one Provider to
 * SharedPreferencesModule. Each get() repeats the Provider and module call, so the components wrap
 * it in DoubleCheck to keep one instance.
 */
package com.welreto.conferenceapp.module;

import android.app.Application;

import com.welreto.conferenceapp.base.persistance.PreferencesHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvidesStringPreferencesHandler$app_releaseFactory
    implements Factory<PreferencesHandler<String>> {
  private final SharedPreferencesModule module;

  private final Provider<Application> applicationProvider;

  public SharedPreferencesModule_ProvidesStringPreferencesHandler$app_releaseFactory(
      SharedPreferencesModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Rejects a null from the module with a NullPointerException carrying this message.
   */
  @Override
  public PreferencesHandler<String> get() {
    return Preconditions.checkNotNull(
        module.providesStringPreferencesHandler$app_release(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferencesHandler<String>>
      create(SharedPreferencesModule module, Provider<Application> applicationProvider) {
    return new SharedPreferencesModule_ProvidesStringPreferencesHandler$app_releaseFactory(
        module, applicationProvider);
  }
}
