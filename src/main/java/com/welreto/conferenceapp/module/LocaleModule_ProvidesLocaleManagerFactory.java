/*
 * Dagger factory for the LocaleManager binding. On each get() it resolves the string
 * PreferencesHandler from its provider and passes it to LocaleModule.providesLocaleManager, which
 * returns one shared manager.
 */
package com.welreto.conferenceapp.module;

import com.welreto.conferenceapp.base.context.LocaleManager;
import com.welreto.conferenceapp.base.persistance.PreferencesHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocaleModule_ProvidesLocaleManagerFactory implements Factory<LocaleManager> {
  private final LocaleModule module;

  /**
   * Resolved on every get(), even though the module keeps only the handler from its first call.
   */
  private final Provider<PreferencesHandler<String>> preferencesHandlerProvider;

  public LocaleModule_ProvidesLocaleManagerFactory(
      LocaleModule module, Provider<PreferencesHandler<String>> preferencesHandlerProvider) {
    this.module = module;
    this.preferencesHandlerProvider = preferencesHandlerProvider;
  }

  @Override
  public LocaleManager get() {
    // The handler is fetched before the module call, and a null manager is rejected with this
    // message.
    return Preconditions.checkNotNull(
        module.providesLocaleManager(preferencesHandlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point with the same arguments as the constructor.
   */
  public static Factory<LocaleManager> create(
      LocaleModule module, Provider<PreferencesHandler<String>> preferencesHandlerProvider) {
    return new LocaleModule_ProvidesLocaleManagerFactory(module, preferencesHandlerProvider);
  }

  /** Proxies {@link LocaleModule#providesLocaleManager(PreferencesHandler)}. */
  public static LocaleManager proxyProvidesLocaleManager(
      LocaleModule instance, PreferencesHandler<String> preferencesHandler) {
    return instance.providesLocaleManager(preferencesHandler);
  }
}
