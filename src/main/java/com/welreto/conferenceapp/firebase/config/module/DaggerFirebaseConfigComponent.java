/*
 * Wires the dependency graph used to inject DynamicBackgroundActivity. The Builder collects module
 * instances, and initialize chains their factories into providers, each fed by the providers built
 * before it. inject hands three of those providers to the activity's members injector. Every
 * provider is wrapped in DoubleCheck, so each object is created at most once, on first use, and
 * shared for the life of this component instance. AppModule is the only module that must be
 * supplied; the others fall back to new default instances.
 */
package com.welreto.conferenceapp.firebase.config.module;

import android.app.Application;

import com.welreto.conferenceapp.base.activity.DynamicBackgroundActivity;
import com.welreto.conferenceapp.base.activity.DynamicBackgroundActivity_MembersInjector;
import com.welreto.conferenceapp.base.context.LocaleManager;
import com.welreto.conferenceapp.base.persistance.PreferencesHandler;
import com.welreto.conferenceapp.firebase.FirebaseTopicsHandler;
import com.welreto.conferenceapp.module.AppModule;
import com.welreto.conferenceapp.module.AppModule_ProvidesAppFactory;
import com.welreto.conferenceapp.module.FirebaseModule;
import com.welreto.conferenceapp.module.FirebaseModule_ProvidesFirebaseTopicsHandlerFactory;
import com.welreto.conferenceapp.module.GsonModule;
import com.welreto.conferenceapp.module.LocaleModule;
import com.welreto.conferenceapp.module.LocaleModule_ProvidesLocaleManagerFactory;
import com.welreto.conferenceapp.module.SharedPreferencesModule;
import com.welreto.conferenceapp.module.SharedPreferencesModule_ProvidesStringPreferencesHandler$app_releaseFactory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFirebaseConfigComponent implements FirebaseConfigComponent {
  private Provider<Application> providesAppProvider;

  private Provider<PreferencesHandler<String>> providesStringPreferencesHandler$app_releaseProvider;

  private Provider<LocaleManager> providesLocaleManagerProvider;

  private Provider<FirebaseTopicsHandler> providesFirebaseTopicsHandlerProvider;

  private Provider<FirebaseRemoteConfigSettings> providesFirebaseRemoteConfigSettingsProvider;

  private Provider<FirebaseRemoteConfig> providesFirebaseRemoteConfigProvider;

  private MembersInjector<DynamicBackgroundActivity> dynamicBackgroundActivityMembersInjector;

  /**
   * The constructor is private, so instances come only from Builder.build, which has already
   * checked or defaulted every module.
   */
  private DaggerFirebaseConfigComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignments must keep this order, because each factory captures the provider fields
   * assigned above it; moving one earlier would hand a still-null provider to its factory and fail
   * only when get is first called.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck makes the application lookup lazy and memoized: the module method runs on the
    // first get, and later gets return the cached result.
    this.providesAppProvider = DoubleCheck.provider(AppModule_ProvidesAppFactory.create(builder.appModule));

    this.providesStringPreferencesHandler$app_releaseProvider =
        DoubleCheck.provider(
            SharedPreferencesModule_ProvidesStringPreferencesHandler$app_releaseFactory.create(
                builder.sharedPreferencesModule, providesAppProvider));

    // The locale manager takes the shared preferences provider, so it sees the same handler
    // instance as anything else in this component that asks for it.
    this.providesLocaleManagerProvider =
        DoubleCheck.provider(
            LocaleModule_ProvidesLocaleManagerFactory.create(
                builder.localeModule, providesStringPreferencesHandler$app_releaseProvider));

    // Chain example: the first get on this provider creates the locale manager, which in turn
    // creates the preferences handler, which in turn resolves the application, each exactly once.
    this.providesFirebaseTopicsHandlerProvider =
        DoubleCheck.provider(
            FirebaseModule_ProvidesFirebaseTopicsHandlerFactory.create(
                builder.firebaseModule, providesLocaleManagerProvider));

    this.providesFirebaseRemoteConfigSettingsProvider =
        DoubleCheck.provider(
            FirebaseConfigModule_ProvidesFirebaseRemoteConfigSettingsFactory.create(
                builder.firebaseConfigModule));

    // The remote config factory pulls its settings from the cached settings provider, so the
    // config and any other user of the settings share one settings object.
    this.providesFirebaseRemoteConfigProvider =
        DoubleCheck.provider(
            FirebaseConfigModule_ProvidesFirebaseRemoteConfigFactory.create(
                builder.firebaseConfigModule, providesFirebaseRemoteConfigSettingsProvider));

    // The members injector receives providers rather than instances, so nothing in the chain is
    // built until inject is first called.
    this.dynamicBackgroundActivityMembersInjector =
        DynamicBackgroundActivity_MembersInjector.create(
            providesLocaleManagerProvider,
            providesFirebaseTopicsHandlerProvider,
            providesFirebaseRemoteConfigProvider);
  }

  /**
   * A second activity injected through the same component receives the same locale manager, topics
   * handler and remote config instances as the first.
   */
  @Override
  public void inject(DynamicBackgroundActivity activity) {
    dynamicBackgroundActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Each setter rejects null with a NullPointerException from checkNotNull; calling a setter twice
   * keeps the last module passed.
   */
  public static final class Builder {
    private FirebaseConfigModule firebaseConfigModule;

    private FirebaseModule firebaseModule;

    private LocaleModule localeModule;

    private AppModule appModule;

    private SharedPreferencesModule sharedPreferencesModule;

    private Builder() {}

    /**
     * The application provider has no default module, so a missing appModule throws
     * IllegalStateException here rather than failing later inside a provider.
     */
    public FirebaseConfigComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (sharedPreferencesModule == null) {
        this.sharedPreferencesModule = new SharedPreferencesModule();
      }
      if (localeModule == null) {
        this.localeModule = new LocaleModule();
      }
      if (firebaseModule == null) {
        this.firebaseModule = new FirebaseModule();
      }
      if (firebaseConfigModule == null) {
        this.firebaseConfigModule = new FirebaseConfigModule();
      }
      return new DaggerFirebaseConfigComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder firebaseConfigModule(FirebaseConfigModule firebaseConfigModule) {
      this.firebaseConfigModule = Preconditions.checkNotNull(firebaseConfigModule);
      return this;
    }

    public Builder firebaseModule(FirebaseModule firebaseModule) {
      this.firebaseModule = Preconditions.checkNotNull(firebaseModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder gsonModule(GsonModule gsonModule) {
      Preconditions.checkNotNull(gsonModule);
      return this;
    }

    public Builder localeModule(LocaleModule localeModule) {
      this.localeModule = Preconditions.checkNotNull(localeModule);
      return this;
    }

    public Builder sharedPreferencesModule(SharedPreferencesModule sharedPreferencesModule) {
      this.sharedPreferencesModule = Preconditions.checkNotNull(sharedPreferencesModule);
      return this;
    }
  }
}
