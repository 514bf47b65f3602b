/*
 * Wires the app's shared objects and hands them to MainActivity. A Builder collects modules,
 * requires only AppModule and creates defaults for the rest. The constructor then chains providers
 * so that each binding receives its dependencies' providers. Every binding is wrapped by
 * DoubleCheck, so one component yields one instance per type. This holds, for example, for the
 * LocaleManager seen by both FirebaseTopicsHandler and MainActivity. The network chain runs from
 * trust manager to SSL socket factory, then OkHttp client, then Retrofit, then
 * EcApiSessionRepository. inject(MainActivity) is the component's only consumer entry point.
 */
package com.welreto.conferenceapp.base.session;

import android.app.Application;

import com.welreto.conferenceapp.base.activity.MainActivity;
import com.welreto.conferenceapp.base.activity.MainActivity_MembersInjector;
import com.welreto.conferenceapp.base.context.LocaleManager;
import com.welreto.conferenceapp.base.persistance.PreferencesHandler;
import com.welreto.conferenceapp.firebase.FirebaseTopicsHandler;
import com.welreto.conferenceapp.firebase.config.module.FirebaseConfigModule;
import com.welreto.conferenceapp.firebase.config.module.FirebaseConfigModule_ProvidesFirebaseRemoteConfigFactory;
import com.welreto.conferenceapp.firebase.config.module.FirebaseConfigModule_ProvidesFirebaseRemoteConfigSettingsFactory;
import com.welreto.conferenceapp.module.AppModule;
import com.welreto.conferenceapp.module.AppModule_ProvidesAppFactory;
import com.welreto.conferenceapp.module.EcApiServiceModule;
import com.welreto.conferenceapp.module.EcApiServiceModule_ProvidesHostnameVerifierFactory;
import com.welreto.conferenceapp.module.EcApiServiceModule_ProvidesOkHttpClientFactory;
import com.welreto.conferenceapp.module.EcApiServiceModule_ProvidesRetrofitFactory;
import com.welreto.conferenceapp.module.EcApiServiceModule_ProvidesSslSocketFactoryFactory;
import com.welreto.conferenceapp.module.EcApiServiceModule_ProvidesTrustManagerFactory;
import com.welreto.conferenceapp.module.FirebaseModule;
import com.welreto.conferenceapp.module.FirebaseModule_ProvidesFirebaseTopicsHandlerFactory;
import com.welreto.conferenceapp.module.GsonModule;
import com.welreto.conferenceapp.module.GsonModule_ProvidesGsonFactory;
import com.welreto.conferenceapp.module.LocaleModule;
import com.welreto.conferenceapp.module.LocaleModule_ProvidesLocaleManagerFactory;
import com.welreto.conferenceapp.module.SharedPreferencesModule;
import com.welreto.conferenceapp.module.SharedPreferencesModule_ProvidesStringPreferencesHandler$app_releaseFactory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerSessionFragmentComponent implements SessionFragmentComponent {
  /**
   * Each provider field is assigned once in initialize and only read afterwards; initialize, not
   * the constructor body, assigns them.
   */
  private Provider<Application> providesAppProvider;

  private Provider<PreferencesHandler<String>> providesStringPreferencesHandler$app_releaseProvider;

  private Provider<LocaleManager> providesLocaleManagerProvider;

  private Provider<FirebaseTopicsHandler> providesFirebaseTopicsHandlerProvider;

  private Provider<FirebaseRemoteConfigSettings> providesFirebaseRemoteConfigSettingsProvider;

  private Provider<FirebaseRemoteConfig> providesFirebaseRemoteConfigProvider;

  private Provider<Gson> providesGsonProvider;

  private Provider<X509TrustManager> providesTrustManagerProvider;

  private Provider<SSLSocketFactory> providesSslSocketFactoryProvider;

  private Provider<HostnameVerifier> providesHostnameVerifierProvider;

  private Provider<OkHttpClient> providesOkHttpClientProvider;

  private Provider<Retrofit> providesRetrofitProvider;

  private Provider<EcApiSessionRepository> providesSessionRepository$app_releaseProvider;

  /**
   * Built last in initialize because it captures four providers that must already exist.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * Private so only Builder.build can create a component, after modules have been checked or
   * defaulted.
   */
  private DaggerSessionFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck.provider memoises: the first get() runs the factory, and later calls return that
    // same object. The one Application is therefore shared by the preferences handler, hostname
    // verifier and Retrofit.
    this.providesAppProvider = DoubleCheck.provider(AppModule_ProvidesAppFactory.create(builder.appModule));
    this.providesStringPreferencesHandler$app_releaseProvider =
        DoubleCheck.provider(
            SharedPreferencesModule_ProvidesStringPreferencesHandler$app_releaseFactory.create(
                builder.sharedPreferencesModule, providesAppProvider));
    // LocaleManager needs the string preferences handler, so it is wired after it, and the topics
    // handler is wired after LocaleManager.
    this.providesLocaleManagerProvider =
        DoubleCheck.provider(
            LocaleModule_ProvidesLocaleManagerFactory.create(
                builder.localeModule, providesStringPreferencesHandler$app_releaseProvider));
    this.providesFirebaseTopicsHandlerProvider =
        DoubleCheck.provider(
            FirebaseModule_ProvidesFirebaseTopicsHandlerFactory.create(
                builder.firebaseModule, providesLocaleManagerProvider));
    this.providesFirebaseRemoteConfigSettingsProvider =
        DoubleCheck.provider(
            FirebaseConfigModule_ProvidesFirebaseRemoteConfigSettingsFactory.create(
                builder.firebaseConfigModule));
    // Settings are wired first because the remote config factory takes their provider.
    this.providesFirebaseRemoteConfigProvider =
        DoubleCheck.provider(
            FirebaseConfigModule_ProvidesFirebaseRemoteConfigFactory.create(
                builder.firebaseConfigModule, providesFirebaseRemoteConfigSettingsProvider));
    this.providesGsonProvider = DoubleCheck.provider(GsonModule_ProvidesGsonFactory.create(builder.gsonModule));
    // One trust manager instance is handed both to the SSL socket factory and to the OkHttp
    // client, since both reuse this memoised provider.
    this.providesTrustManagerProvider =
        DoubleCheck.provider(
            EcApiServiceModule_ProvidesTrustManagerFactory.create(
                builder.ecApiServiceModule));
    this.providesSslSocketFactoryProvider =
        DoubleCheck.provider(
            EcApiServiceModule_ProvidesSslSocketFactoryFactory.create(
                builder.ecApiServiceModule, providesTrustManagerProvider));
    this.providesHostnameVerifierProvider =
        DoubleCheck.provider(
            EcApiServiceModule_ProvidesHostnameVerifierFactory.create(
                builder.ecApiServiceModule, providesAppProvider));
    // The OkHttp client combines the SSL socket factory, the same trust manager and the hostname
    // verifier, so all three must be wired above it.
    this.providesOkHttpClientProvider =
        DoubleCheck.provider(
            EcApiServiceModule_ProvidesOkHttpClientFactory.create(
                builder.ecApiServiceModule,
                providesSslSocketFactoryProvider,
                providesTrustManagerProvider,
                providesHostnameVerifierProvider));
    // Retrofit is built from the application, Gson and OkHttp client; the session repository below
    // depends on it.
    this.providesRetrofitProvider =
        DoubleCheck.provider(
            EcApiServiceModule_ProvidesRetrofitFactory.create(
                builder.ecApiServiceModule,
                providesAppProvider,
                providesGsonProvider,
                providesOkHttpClientProvider));
    // Memoised, so one EcApiSessionRepository exists per component and every injected MainActivity
    // shares it.
    this.providesSessionRepository$app_releaseProvider =
        DoubleCheck.provider(
            SessionModule_ProvidesSessionRepository$app_releaseFactory.create(
                builder.sessionModule, providesRetrofitProvider));
    // Arguments follow create's order: locale, topics, config, repository.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            providesLocaleManagerProvider,
            providesFirebaseTopicsHandlerProvider,
            providesFirebaseRemoteConfigProvider,
            providesSessionRepository$app_releaseProvider);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  /**
   * Collects module instances before build; setters may be called in any order and repeated calls
   * keep the last value.
   */
  public static final class Builder {
    private AppModule appModule;

    private LocaleModule localeModule;

    private SharedPreferencesModule sharedPreferencesModule;

    private GsonModule gsonModule;

    private FirebaseModule firebaseModule;

    private FirebaseConfigModule firebaseConfigModule;

    private SessionModule sessionModule;

    private EcApiServiceModule ecApiServiceModule;

    private Builder() {
    }

    /**
     * Only appModule is mandatory: builder().build() throws IllegalStateException naming
     * AppModule, while builder().appModule(m).build() succeeds and defaults the other seven
     * modules.
     */
    public SessionFragmentComponent build() {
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
      if (gsonModule == null) {
        this.gsonModule = new GsonModule();
      }
      if (ecApiServiceModule == null) {
        this.ecApiServiceModule = new EcApiServiceModule();
      }
      if (sessionModule == null) {
        this.sessionModule = new SessionModule();
      }
      // Each build call makes a new component with its own memoised instances; the module objects
      // stay shared if the same builder is reused.
      return new DaggerSessionFragmentComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Null is rejected immediately with NullPointerException rather than at build time.
      this.appModule = Preconditions.checkNotNull(appModule);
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

    public Builder gsonModule(GsonModule gsonModule) {
      this.gsonModule = Preconditions.checkNotNull(gsonModule);
      return this;
    }

    public Builder firebaseModule(FirebaseModule firebaseModule) {
      this.firebaseModule = Preconditions.checkNotNull(firebaseModule);
      return this;
    }

    public Builder firebaseConfigModule(FirebaseConfigModule firebaseConfigModule) {
      this.firebaseConfigModule = Preconditions.checkNotNull(firebaseConfigModule);
      return this;
    }

    public Builder sessionModule(SessionModule sessionModule) {
      this.sessionModule = Preconditions.checkNotNull(sessionModule);
      return this;
    }

    public Builder ecApiServiceModule(EcApiServiceModule ecApiServiceModule) {
      this.ecApiServiceModule = Preconditions.checkNotNull(ecApiServiceModule);
      return this;
    }
  }
}
