/*
 * Dagger factory for the FirebaseTopicsHandler binding. On each get() it resolves the
 * LocaleManager from its provider and passes it to FirebaseModule.providesFirebaseTopicsHandler,
 * which constructs a new handler.
 */
package com.welreto.conferenceapp.module;

import com.welreto.conferenceapp.base.context.LocaleManager;
import com.welreto.conferenceapp.firebase.FirebaseTopicsHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseModule_ProvidesFirebaseTopicsHandlerFactory
    implements Factory<FirebaseTopicsHandler> {
  private final FirebaseModule module;

  /**
   * A provider, so the LocaleManager is looked up lazily at get() time rather than at
   * construction.
   */
  private final Provider<LocaleManager> localeManagerProvider;

  public FirebaseModule_ProvidesFirebaseTopicsHandlerFactory(
      FirebaseModule module, Provider<LocaleManager> localeManagerProvider) {
    this.module = module;
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public FirebaseTopicsHandler get() {
    // The LocaleManager is fetched before the module call, and a null handler is rejected with
    // this message.
    return Preconditions.checkNotNull(
        module.providesFirebaseTopicsHandler(localeManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point with the same arguments as the constructor.
   */
  public static Factory<FirebaseTopicsHandler> create(
      FirebaseModule module, Provider<LocaleManager> localeManagerProvider) {
    return new FirebaseModule_ProvidesFirebaseTopicsHandlerFactory(module, localeManagerProvider);
  }

  /** Proxies {@link FirebaseModule#providesFirebaseTopicsHandler(LocaleManager)}. */
  public static FirebaseTopicsHandler proxyProvidesFirebaseTopicsHandler(
      FirebaseModule instance, LocaleManager localeManager) {
    return instance.providesFirebaseTopicsHandler(localeManager);
  }
}
