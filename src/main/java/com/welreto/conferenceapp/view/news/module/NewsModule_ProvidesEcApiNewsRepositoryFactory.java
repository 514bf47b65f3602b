/*
 * Adapts NewsModule.providesEcApiNewsRepository to the Factory interface: on every call, get asks
 * the Retrofit provider for a value and passes it to the module method. The single instance comes
 * from the DoubleCheck wrapper the component applies, not from this class.
 */
package com.welreto.conferenceapp.view.news.module;

import com.welreto.conferenceapp.view.news.repository.EcApiNewsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NewsModule_ProvidesEcApiNewsRepositoryFactory
    implements Factory<EcApiNewsRepository> {
  private final NewsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NewsModule_ProvidesEcApiNewsRepositoryFactory(
      NewsModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EcApiNewsRepository get() {
    // A null result from the module method raises a NullPointerException with this message instead
    // of being injected.
    return Preconditions.checkNotNull(
        module.providesEcApiNewsRepository(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EcApiNewsRepository> create(
      NewsModule module, Provider<Retrofit> retrofitProvider) {
    return new NewsModule_ProvidesEcApiNewsRepositoryFactory(module, retrofitProvider);
  }

  /** Proxies {@link NewsModule#providesEcApiNewsRepository(Retrofit)}. */
  public static EcApiNewsRepository proxyProvidesEcApiNewsRepository(
      NewsModule instance, Retrofit retrofit) {
    // Calls the module directly with a Retrofit supplied by the caller, skipping both the provider
    // and the null check.
    return instance.providesEcApiNewsRepository(retrofit);
  }
}
