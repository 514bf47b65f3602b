/*
 * Implements AppComponent by wiring a chain of cached providers once, in the constructor: the
 * Application from AppModule feeds the String PreferencesHandler, which feeds the LocaleManager,
 * which feeds the FirebaseTopicsHandler handed to App's injector. Instances come only from the
 * nested Builder, whose build() supplies default modules where none were set and then creates the
 * component. Everything cached belongs to one component instance.
 */
package com.welreto.conferenceapp.module.component;

import android.app.Application;

import com.welreto.conferenceapp.App;
import com.welreto.conferenceapp.App_MembersInjector;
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

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> providesAppProvider;

  private Provider<PreferencesHandler<String>>
      providesStringPreferencesHandler$app_releaseProvider;

  private Provider<LocaleManager> providesLocaleManagerProvider;

  private Provider<FirebaseTopicsHandler> providesFirebaseTopicsHandlerProvider;

  private MembersInjector<App> appMembersInjector;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignments must keep this order because each create call receives the provider assigned
   * just above it; moving one earlier would pass a null provider.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck.provider keeps the first value it gets, so later get() calls on this component
    // return the same Application; every provider below is wrapped the same way.
    this.providesAppProvider = DoubleCheck.provider(AppModule_ProvidesAppFactory.create(builder.appModule));

    this.providesStringPreferencesHandler$app_releaseProvider = DoubleCheck.provider(SharedPreferencesModule_ProvidesStringPreferencesHandler$app_releaseFactory.create(builder.sharedPreferencesModule, providesAppProvider));

    this.providesLocaleManagerProvider = DoubleCheck.provider(LocaleModule_ProvidesLocaleManagerFactory.create(builder.localeModule, providesStringPreferencesHandler$app_releaseProvider));

    // The topics handler is given the cached LocaleManager provider, so it sees the same
    // LocaleManager as anything else in this component.
    this.providesFirebaseTopicsHandlerProvider = DoubleCheck.provider(FirebaseModule_ProvidesFirebaseTopicsHandlerFactory.create(builder.firebaseModule, providesLocaleManagerProvider));

    this.appMembersInjector = App_MembersInjector.create(providesFirebaseTopicsHandlerProvider);
  }

  /**
   * Delegates to the injector built in initialize; injecting a second App reuses the same cached
   * instances.
   */
  @Override
  public void inject(App app) {
    appMembersInjector.injectMembers(app);
  }

  /**
   * Collects module instances; each setter returns the Builder for chaining and rejects null at
   * once with a NullPointerException.
   */
  public static final class Builder {
    private SharedPreferencesModule sharedPreferencesModule;

    private AppModule appModule;

    private LocaleModule localeModule;

    private FirebaseModule firebaseModule;

    private Builder() {}

    /**
     * Only AppModule is mandatory and its absence raises IllegalStateException; the other three
     * fall back to new default instances. Calling build() twice yields two components whose cached
     * instances are not shared.
     */
    public AppComponent build() {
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
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder firebaseModule(FirebaseModule firebaseModule) {
      this.firebaseModule = Preconditions.checkNotNull(firebaseModule);
      return this;
    }

    /**
     *
     * @deprecated An instance of this module is not used in the component. This method is a no-op.
     */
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
