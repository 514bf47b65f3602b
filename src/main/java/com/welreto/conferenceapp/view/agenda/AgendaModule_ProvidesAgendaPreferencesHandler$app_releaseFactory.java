/*
 * Supplies the agenda's preferences handler to Dagger: each get() pulls the Application and Gson
 * from their providers and passes them to the agenda module's provides method. A null result is
 * rejected with a NullPointerException carrying the message below. The factory itself keeps no
 * instance; DaggerAgendaFragmentComponent wraps it in DoubleCheck so the handler is built once per
 * component.
 */
package com.welreto.conferenceapp.view.agenda;

import android.app.Application;

import com.welreto.conferenceapp.base.persistance.PreferencesHandler;
import com.welreto.conferenceapp.view.agenda.model.AgendaDay;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class AgendaModule_ProvidesAgendaPreferencesHandler$app_releaseFactory
    implements Factory<PreferencesHandler<List<AgendaDay>>> {
  private final AgendaModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Gson> gsonProvider;

  public AgendaModule_ProvidesAgendaPreferencesHandler$app_releaseFactory(
      AgendaModule module, Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PreferencesHandler<List<AgendaDay>> get() {
    return Preconditions.checkNotNull(
        module.providesAgendaPreferencesHandler$app_release(
            applicationProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by the component, equivalent to calling the constructor.
   */
  public static Factory<PreferencesHandler<List<AgendaDay>>> create(
      AgendaModule module, Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    return new AgendaModule_ProvidesAgendaPreferencesHandler$app_releaseFactory(
        module, applicationProvider, gsonProvider);
  }
}
