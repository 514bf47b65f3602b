/*
 * Dagger factory for the X509TrustManager binding. It needs no other dependency, and each get()
 * asks the module, which constructs a new SelfSignedTrustManager.
 */
package com.welreto.conferenceapp.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.net.ssl.X509TrustManager;

public final class EcApiServiceModule_ProvidesTrustManagerFactory
    implements Factory<X509TrustManager> {
  private final EcApiServiceModule module;

  public EcApiServiceModule_ProvidesTrustManagerFactory(EcApiServiceModule module) {
    this.module = module;
  }

  @Override
  public X509TrustManager get() {
    // A null from the module is rejected with this message.
    return Preconditions.checkNotNull(
        module.providesTrustManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<X509TrustManager> create(EcApiServiceModule module) {
    return new EcApiServiceModule_ProvidesTrustManagerFactory(module);
  }

  /** Proxies {@link EcApiServiceModule#providesTrustManager()}. */
  public static X509TrustManager proxyProvidesTrustManager(EcApiServiceModule instance) {
    return instance.providesTrustManager();
  }
}
