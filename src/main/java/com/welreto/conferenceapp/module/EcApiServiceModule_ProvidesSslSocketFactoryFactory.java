/*
 * Dagger factory for the SSL socket factory binding. On each get() it takes the trust manager from
 * its provider and passes it to EcApiServiceModule.providesSslSocketFactory.
 */
package com.welreto.conferenceapp.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class EcApiServiceModule_ProvidesSslSocketFactoryFactory
    implements Factory<SSLSocketFactory> {
  private final EcApiServiceModule module;

  private final Provider<X509TrustManager> trustManagerProvider;

  public EcApiServiceModule_ProvidesSslSocketFactoryFactory(
      EcApiServiceModule module, Provider<X509TrustManager> trustManagerProvider) {
    this.module = module;
    this.trustManagerProvider = trustManagerProvider;
  }

  @Override
  public SSLSocketFactory get() {
    // providesSslSocketFactory returns null when setting up the SSLContext throws. This check
    // turns that null into a NullPointerException with the message below, so the setup failure
    // appears when the binding is first requested.
    return Preconditions.checkNotNull(
        module.providesSslSocketFactory(trustManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point with the same arguments as the constructor.
   */
  public static Factory<SSLSocketFactory> create(
      EcApiServiceModule module, Provider<X509TrustManager> trustManagerProvider) {
    return new EcApiServiceModule_ProvidesSslSocketFactoryFactory(module, trustManagerProvider);
  }

  /** Proxies {@link EcApiServiceModule#providesSslSocketFactory(X509TrustManager)}. */
  public static SSLSocketFactory proxyProvidesSslSocketFactory(
      EcApiServiceModule instance, X509TrustManager trustManager) {
    return instance.providesSslSocketFactory(trustManager);
  }
}
