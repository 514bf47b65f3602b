/*
 * Dagger factory that builds the Comitet API repository. Each get call first takes a Retrofit
 * instance from its provider, then hands it to the module's provider method and rejects a null
 * result. create is the static entry point the component uses, and the factory caches nothing
 * itself.
 */
package com.welreto.conferenceapp.view.comitet;

import com.welreto.conferenceapp.view.comitet.repository.EcApiComitetRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ComitetModule_ProvidesComitetRepository$app_releaseFactory implements Factory<EcApiComitetRepository> {
  private final ComitetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ComitetModule_ProvidesComitetRepository$app_releaseFactory(
      ComitetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EcApiComitetRepository get() {
    // A null from the module would otherwise reach injected fields. checkNotNull turns it into an
    // immediate NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesComitetRepository$app_release(retrofitProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EcApiComitetRepository> create(
      ComitetModule module, Provider<Retrofit> retrofitProvider) {
    return new ComitetModule_ProvidesComitetRepository$app_releaseFactory(module, retrofitProvider);
  }
}
