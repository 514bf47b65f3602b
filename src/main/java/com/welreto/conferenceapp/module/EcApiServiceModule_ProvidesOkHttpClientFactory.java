/*
 * Dagger factory for the OkHttpClient binding. It keeps providers for the socket factory, trust
 * manager and hostname verifier and passes their values to
 * EcApiServiceModule.providesOkHttpClient. It caches no client, and the module method builds a new
 * one, so each get() returns a fresh OkHttpClient.
 */
package com.welreto.conferenceapp.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public final class EcApiServiceModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final EcApiServiceModule module;

  /**
   * Providers rather than resolved values, so none of the three dependencies is created until
   * get() runs.
   */
  private final Provider<SSLSocketFactory> sslSocketFactoryProvider;

  private final Provider<X509TrustManager> trustManagerProvider;

  private final Provider<HostnameVerifier> hostnameVerifierProvider;

  public EcApiServiceModule_ProvidesOkHttpClientFactory(
      EcApiServiceModule module,
      Provider<SSLSocketFactory> sslSocketFactoryProvider,
      Provider<X509TrustManager> trustManagerProvider,
      Provider<HostnameVerifier> hostnameVerifierProvider) {
    this.module = module;
    this.sslSocketFactoryProvider = sslSocketFactoryProvider;
    this.trustManagerProvider = trustManagerProvider;
    this.hostnameVerifierProvider = hostnameVerifierProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates the three provider calls left to right: the socket factory first, then the
    // trust manager, then the verifier. A null client from the module is rejected with the message
    // below.
    return Preconditions.checkNotNull(
        module.providesOkHttpClient(
            sslSocketFactoryProvider.get(), trustManagerProvider.get(), hostnameVerifierProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, taking the same four arguments in the same order.
   */
  public static Factory<OkHttpClient> create(
      EcApiServiceModule module,
      Provider<SSLSocketFactory> sslSocketFactoryProvider,
      Provider<X509TrustManager> trustManagerProvider,
      Provider<HostnameVerifier> hostnameVerifierProvider) {
    return new EcApiServiceModule_ProvidesOkHttpClientFactory(
        module, sslSocketFactoryProvider, trustManagerProvider, hostnameVerifierProvider);
  }

  /** Proxies {@link EcApiServiceModule#providesOkHttpClient(SSLSocketFactory, X509TrustManager, HostnameVerifier)}. */
  public static OkHttpClient proxyProvidesOkHttpClient(
      EcApiServiceModule instance,
      SSLSocketFactory sslFactory,
      X509TrustManager trustManager,
      HostnameVerifier hostnameVerifier) {
    return instance.providesOkHttpClient(sslFactory, trustManager, hostnameVerifier);
  }
}
