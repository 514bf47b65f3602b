/*
 * Dagger factory for the PreferencesHandler that stores a List of Lecture. On each get() it
 * resolves the Application and Gson from their providers and passes them to the module's
 * providesLecturePreferencesHandler$app_release. This class keeps no handler between calls, and
 * any reuse depends on that module method.
 */
package com.welreto.conferenceapp.module;

import android.app.Application;

import com.welreto.conferenceapp.base.persistance.PreferencesHandler;
import com.welreto.conferenceapp.view.qanda.model.Lecture;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class SharedPreferencesModule_ProvidesLecturePreferencesHandler$app_releaseFactory
    implements Factory<PreferencesHandler<List<Lecture>>> {
  private final SharedPreferencesModule module;

  /**
   * Together with gsonProvider, looked up only at get() time, not when the factory is built.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<Gson> gsonProvider;

  public SharedPreferencesModule_ProvidesLecturePreferencesHandler$app_releaseFactory(
      SharedPreferencesModule module,
      Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PreferencesHandler<List<Lecture>> get() {
    // The Application is resolved before Gson, and a null handler from the module is rejected with
    // a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providesLecturePreferencesHandler$app_release(
            applicationProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that takes the module and both providers, in the same order as the
   * constructor.
   */
  public static Factory<PreferencesHandler<List<Lecture>>> create(
      SharedPreferencesModule module,
      Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider) {
    return new SharedPreferencesModule_ProvidesLecturePreferencesHandler$app_releaseFactory(
        module, applicationProvider, gsonProvider);
  }
}
