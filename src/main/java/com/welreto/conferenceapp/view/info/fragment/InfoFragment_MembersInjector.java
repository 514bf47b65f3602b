/*
 * Fills the two injectable fields of an InfoFragment, its info API repository and its preferences
 * handler for a list of Info, from the providers given at construction. create is a static alias
 * for the constructor. injectMembers is the single entry point: it rejects a null fragment, then
 * pulls one value from each provider on every call.
 */
package com.welreto.conferenceapp.view.info.fragment;

import com.welreto.conferenceapp.base.persistance.PreferencesHandler;
import com.welreto.conferenceapp.view.info.model.Info;
import com.welreto.conferenceapp.view.info.repository.EcApiInfoRepository;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class InfoFragment_MembersInjector implements MembersInjector<InfoFragment> {
  private final Provider<EcApiInfoRepository> repositoryProvider;

  private final Provider<PreferencesHandler<List<Info>>> infoSharedPreferencesHandlerProvider;

  public InfoFragment_MembersInjector(
      Provider<EcApiInfoRepository> repositoryProvider,
      Provider<PreferencesHandler<List<Info>>> infoSharedPreferencesHandlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.infoSharedPreferencesHandlerProvider = infoSharedPreferencesHandlerProvider;
  }

  public static MembersInjector<InfoFragment> create(
      Provider<EcApiInfoRepository> repositoryProvider,
      Provider<PreferencesHandler<List<Info>>> infoSharedPreferencesHandlerProvider) {
    return new InfoFragment_MembersInjector(repositoryProvider, infoSharedPreferencesHandlerProvider);
  }

  @Override
  public void injectMembers(InfoFragment instance) {
    // A null target fails fast with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
    instance.infoSharedPreferencesHandler = infoSharedPreferencesHandlerProvider.get();
  }
}
