/*
 * Fills a NewsFragment's news API repository and its preferences handler for a list of News,
 * taking one value from each provider on every injectMembers call. The component builds this
 * object through create and passes in its memoizing providers, so repeated injections receive the
 * same repository and handler instances.
 */
package com.welreto.conferenceapp.view.news.fragment;

import com.welreto.conferenceapp.base.persistance.PreferencesHandler;
import com.welreto.conferenceapp.view.news.model.News;
import com.welreto.conferenceapp.view.news.repository.EcApiNewsRepository;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<EcApiNewsRepository> repositoryProvider;

  private final Provider<PreferencesHandler<List<News>>> newsSharedPreferencesHandlerProvider;

  public NewsFragment_MembersInjector(
      Provider<EcApiNewsRepository> repositoryProvider,
      Provider<PreferencesHandler<List<News>>> newsSharedPreferencesHandlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.newsSharedPreferencesHandlerProvider = newsSharedPreferencesHandlerProvider;
  }

  public static MembersInjector<NewsFragment> create(
      Provider<EcApiNewsRepository> repositoryProvider,
      Provider<PreferencesHandler<List<News>>> newsSharedPreferencesHandlerProvider) {
    return new NewsFragment_MembersInjector(repositoryProvider, newsSharedPreferencesHandlerProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    // Null targets are refused with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
    instance.newsSharedPreferencesHandler = newsSharedPreferencesHandlerProvider.get();
  }
}
