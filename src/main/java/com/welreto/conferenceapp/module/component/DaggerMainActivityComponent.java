/*
 * Implements MainActivityComponent by building, once in the constructor, the same cached chain as
 * DaggerAppComponent: Application, then String PreferencesHandler, then LocaleManager, then
 * FirebaseTopicsHandler. Its injector gives an EcSupportActivity both the LocaleManager and the
 * FirebaseTopicsHandler. Because it wraps its own new factories, its cached instances are separate
 * from those of any DaggerAppComponent. The Builder requires AppModule and defaults the other
 * modules.
 */
package com.welreto.conferenceapp.module.component;

import android.app.Application;

import com.welreto.conferenceapp.base.activity.EcSupportActivity;
import com.welreto.conferenceapp.base.activity.EcSupportActivity_MembersInjector;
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

public final class DaggerMainActivityComponent implements MainActivityComponent {
  private Provider<Application> providesAppProvider;

  private Provider<PreferencesHandler<String>>
      providesStringPreferencesHandler$app_releaseProvider;

  private Provider<LocaleManager> providesLocaleManagerProvider;

  private Provider<FirebaseTopicsHandler> providesFirebaseTopicsHandlerProvider;

  private MembersInjector<EcSupportActivity> ecSupportActivityMembersInjector;

  private DaggerMainActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here as each create call takes the provider assigned on the line before;
   * reordering would pass a null provider.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck.provider stores the first value produced, so each provider in this chain hands
    // out one instance per component.
    this.providesAppProvider = DoubleCheck.provider(AppModule_ProvidesAppFactory.create(builder.appModule));

    this.providesStringPreferencesHandler$app_releaseProvider = DoubleCheck.provider(SharedPreferencesModule_ProvidesStringPreferencesHandler$app_releaseFactory.create(builder.sharedPreferencesModule, providesAppProvider));

    this.providesLocaleManagerProvider = DoubleCheck.provider(LocaleModule_ProvidesLocaleManagerFactory.create(builder.localeModule, providesStringPreferencesHandler$app_releaseProvider));

    this.providesFirebaseTopicsHandlerProvider = DoubleCheck.provider(FirebaseModule_ProvidesFirebaseTopicsHandlerFactory.create(builder.firebaseModule, providesLocaleManagerProvider));

    // The activity's LocaleManager and the one given to the FirebaseTopicsHandler come from the
    // same cached provider, so they are one object.
    this.ecSupportActivityMembersInjector = EcSupportActivity_MembersInjector.create(providesLocaleManagerProvider, providesFirebaseTopicsHandlerProvider);
  }

  /**
   * Repeated calls for other activities reuse this component's cached instances rather than
   * building new ones.
   */
  @Override
  public void inject(EcSupportActivity baseActivity) {
    ecSupportActivityMembersInjector.injectMembers(baseActivity);
  }

  /**
   * Setters reject null immediately with a NullPointerException and return the Builder so calls
   * can be chained.
   */
  public static final class Builder {
    private SharedPreferencesModule sharedPreferencesModule;

    private AppModule appModule;

    private LocaleModule localeModule;

    private FirebaseModule firebaseModule;

    private Builder() {
    }

    /**
     * A missing AppModule raises IllegalStateException; missing SharedPreferences, Locale or
     * Firebase modules are replaced by new default instances. Each build() call makes a component
     * with its own caches.
     */
    public MainActivityComponent build() {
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
      return new DaggerMainActivityComponent(this);
    }

    public Builder localeModule(LocaleModule localeModule) {
      this.localeModule = Preconditions.checkNotNull(localeModule);
      return this;
    }

    public Builder sharedPreferencesModule(SharedPreferencesModule sharedPreferencesModule) {
      this.sharedPreferencesModule = Preconditions.checkNotNull(sharedPreferencesModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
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

    public Builder firebaseModule(FirebaseModule firebaseModule) {
      this.firebaseModule = Preconditions.checkNotNull(firebaseModule);
      return this;
    }
  }
}
