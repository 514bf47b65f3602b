/*
 * Dagger factory for the hostname verifier binding. On each get() it resolves the Application from
 * its provider and passes it to EcApiServiceModule.providesHostnameVerifier.
 */
package com.welreto.conferenceapp.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.HostnameVerifier;

public final class EcApiServiceModule_ProvidesHostnameVerifierFactory
    implements Factory<HostnameVerifier> {
  private final EcApiServiceModule module;

  /**
   * Held as a provider, so the Application is looked up at get() time rather than at construction.
   */
  private final Provider<Application> appProvider;

  public EcApiServiceModule_ProvidesHostnameVerifierFactory(
      EcApiServiceModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public HostnameVerifier get() {
    // The Application is fetched before the module call, and a null verifier is rejected with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providesHostnameVerifier(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that takes the same module and provider as the constructor.
   */
  public static Factory<HostnameVerifier> create(
      EcApiServiceModule module, Provider<Application> appProvider) {
    return new EcApiServiceModule_ProvidesHostnameVerifierFactory(module, appProvider);
  }

  /** Proxies {@link EcApiServiceModule#providesHostnameVerifier(Application)}. */
  public static HostnameVerifier proxyProvidesHostnameVerifier(
      EcApiServiceModule instance, Application app) {
    return instance.providesHostnameVerifier(app);
  }
}
