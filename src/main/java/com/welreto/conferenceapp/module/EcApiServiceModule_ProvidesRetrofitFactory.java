/*
 * Dagger factory for the Retrofit binding. On each get() it resolves the Application, Gson and
 * OkHttpClient from their providers and hands them to EcApiServiceModule.providesRetrofit, which
 * builds a new Retrofit instance.
 */
package com.welreto.conferenceapp.module;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class EcApiServiceModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final EcApiServiceModule module;

  /**
   * Supplies the Application whose api_address string becomes the base URL.
   */
  private final Provider<Application> appProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public EcApiServiceModule_ProvidesRetrofitFactory(
      EcApiServiceModule module,
      Provider<Application> appProvider,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The arguments resolve in order: Application, Gson, then the client. Resolving the client
    // pulls in the whole TLS chain, so a failure there surfaces from this call.
    return Preconditions.checkNotNull(
        module.providesRetrofit(appProvider.get(), gsonProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point with the same arguments as the constructor.
   */
  public static Factory<Retrofit> create(
      EcApiServiceModule module,
      Provider<Application> appProvider,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new EcApiServiceModule_ProvidesRetrofitFactory(
        module, appProvider, gsonProvider, okHttpClientProvider);
  }

  /** Proxies {@link EcApiServiceModule#providesRetrofit(Application, Gson, OkHttpClient)}. */
  public static Retrofit proxyProvidesRetrofit(
      EcApiServiceModule instance, Application app, Gson gson, OkHttpClient client) {
    return instance.providesRetrofit(app, gson, client);
  }
}
