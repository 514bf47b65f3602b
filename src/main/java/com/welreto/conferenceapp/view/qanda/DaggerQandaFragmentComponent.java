/*
 * Wires a graph of providers running from the application, Gson and TLS settings through an
 * OkHttpClient and Retrofit to two API repositories, several preference handlers, a locale manager
 * and a Firebase topics handler, and uses it to fill the injected members of three screen classes.
 * A caller gets a Builder from builder(), must supply an AppModule, may supply the other modules,
 * and calls build(), which runs initialize() once. Each provider is wrapped in DoubleCheck, so it
 * computes its value on first use and returns that same instance afterwards. The inject methods
 * hand each target to a members injector that reads from those shared providers.
 */
package com.welreto.conferenceapp.view.qanda;

import android.app.Application;

import com.welreto.conferenceapp.base.context.LocaleManager;
import com.welreto.conferenceapp.base.persistance.PreferencesHandler;
import com.welreto.conferenceapp.firebase.FirebaseTopicsHandler;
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
import com.welreto.conferenceapp.module.SharedPreferencesModule_ProvidesLecturePreferencesHandler$app_releaseFactory;
import com.welreto.conferenceapp.module.SharedPreferencesModule_ProvidesQandaPreferencesHandler$app_releaseFactory;
import com.welreto.conferenceapp.module.SharedPreferencesModule_ProvidesQandaScorePreferencesHandler$app_releaseFactory;
import com.welreto.conferenceapp.module.SharedPreferencesModule_ProvidesStringPreferencesHandler$app_releaseFactory;
import com.welreto.conferenceapp.view.qanda.fragment.AddQuestionActivity;
import com.welreto.conferenceapp.view.qanda.fragment.AddQuestionActivity_MembersInjector;
import com.welreto.conferenceapp.view.qanda.fragment.QandaForLectureFragment;
import com.welreto.conferenceapp.view.qanda.fragment.QandaForLectureFragment_MembersInjector;
import com.welreto.conferenceapp.view.qanda.fragment.QandaFragment;
import com.welreto.conferenceapp.view.qanda.fragment.QandaFragment_MembersInjector;
import com.welreto.conferenceapp.view.qanda.model.Lecture;
import com.welreto.conferenceapp.view.qanda.model.Qanda;
import com.welreto.conferenceapp.view.qanda.repository.EcApiLectureRepository;
import com.welreto.conferenceapp.view.qanda.repository.EcApiQandaRepository;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerQandaFragmentComponent implements QandaFragmentComponent {
  /**
   * Provider fields are assigned only in initialize() and never reassigned, so every injector
   * reads from the same cached providers.
   */
  private Provider<Gson> providesGsonProvider;

  private Provider<X509TrustManager> providesTrustManagerProvider;

  private Provider<SSLSocketFactory> providesSslSocketFactoryProvider;

  private Provider<Application> providesAppProvider;

  private Provider<HostnameVerifier> providesHostnameVerifierProvider;

  private Provider<OkHttpClient> providesOkHttpClientProvider;

  private Provider<Retrofit> providesRetrofitProvider;

  private Provider<EcApiLectureRepository> providesLectureRepository$app_releaseProvider;

  private Provider<EcApiQandaRepository> providesQandaRepository$app_releaseProvider;

  private Provider<PreferencesHandler<List<Qanda>>>
      providesQandaPreferencesHandler$app_releaseProvider;

  private Provider<PreferencesHandler<List<Lecture>>>
      providesLecturePreferencesHandler$app_releaseProvider;

  private Provider<PreferencesHandler<String>> providesQandaScorePreferencesHandler$app_releaseProvider;

  private MembersInjector<QandaFragment> qandaFragmentMembersInjector;

  private MembersInjector<QandaForLectureFragment> qandaForLectureFragmentMembersInjector;

  private Provider<PreferencesHandler<String>> providesStringPreferencesHandler$app_releaseProvider;

  private Provider<LocaleManager> providesLocaleManagerProvider;

  private Provider<FirebaseTopicsHandler> providesFirebaseTopicsHandlerProvider;

  private MembersInjector<AddQuestionActivity> addQuestionActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already filled in default
   * modules and checked that an AppModule is present.
   */
  private DaggerQandaFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory captures the provider fields passed to it when it is
   * created, so a provider must be assigned before any factory that takes it, or the dependent
   * factory would hold null and fail on its first get(). Wrapping in DoubleCheck builds nothing
   * here; values are produced only when a provider's get() is first called.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assigned first because the hostname verifier, Retrofit and all four preference handler
    // factories below take this provider.
    this.providesAppProvider = DoubleCheck.provider(AppModule_ProvidesAppFactory.create(builder.appModule));

    this.providesGsonProvider =
        DoubleCheck.provider(GsonModule_ProvidesGsonFactory.create(builder.gsonModule));

    // One cached trust manager is passed both to the SSL socket factory and to the OkHttpClient
    // factory, so both receive the same instance.
    this.providesTrustManagerProvider =
        DoubleCheck.provider(
            EcApiServiceModule_ProvidesTrustManagerFactory.create(builder.ecApiServiceModule));

    this.providesSslSocketFactoryProvider =
        DoubleCheck.provider(
            EcApiServiceModule_ProvidesSslSocketFactoryFactory.create(
                builder.ecApiServiceModule, providesTrustManagerProvider));

    this.providesHostnameVerifierProvider =
        DoubleCheck.provider(
            EcApiServiceModule_ProvidesHostnameVerifierFactory.create(
                builder.ecApiServiceModule, providesAppProvider));

    // Needs the socket factory, trust manager and hostname verifier providers already assigned;
    // the cached client is then passed to the Retrofit factory below.
    this.providesOkHttpClientProvider =
        DoubleCheck.provider(
            EcApiServiceModule_ProvidesOkHttpClientFactory.create(
                builder.ecApiServiceModule,
                providesSslSocketFactoryProvider,
                providesTrustManagerProvider,
                providesHostnameVerifierProvider));

    // Retrofit is built once from the application, Gson and client providers, and both repository
    // factories below receive this same cached provider.
    this.providesRetrofitProvider =
        DoubleCheck.provider(
            EcApiServiceModule_ProvidesRetrofitFactory.create(
                builder.ecApiServiceModule,
                providesAppProvider,
                providesGsonProvider,
                providesOkHttpClientProvider));

    this.providesLectureRepository$app_releaseProvider =
        DoubleCheck.provider(
            QandaModule_ProvidesLectureRepository$app_releaseFactory.create(
                builder.qandaModule, providesRetrofitProvider));

    // This cached provider is passed to all three members injectors, so QandaFragment,
    // QandaForLectureFragment and AddQuestionActivity get one shared repository instance per
    // component.
    this.providesQandaRepository$app_releaseProvider =
        DoubleCheck.provider(
            QandaModule_ProvidesQandaRepository$app_releaseFactory.create(
                builder.qandaModule, providesRetrofitProvider));

    // The Qanda and Lecture list handlers take Gson as well as the application, while the score
    // and string handlers below take only the application.
    this.providesQandaPreferencesHandler$app_releaseProvider =
        DoubleCheck.provider(
            SharedPreferencesModule_ProvidesQandaPreferencesHandler$app_releaseFactory.create(
                builder.sharedPreferencesModule, providesAppProvider, providesGsonProvider));

    this.providesLecturePreferencesHandler$app_releaseProvider =
        DoubleCheck.provider(
            SharedPreferencesModule_ProvidesLecturePreferencesHandler$app_releaseFactory.create(
                builder.sharedPreferencesModule, providesAppProvider, providesGsonProvider));

    // Created only after its four providers exist; QandaFragment receives both repositories and
    // both list preference handlers.
    this.qandaFragmentMembersInjector =
        QandaFragment_MembersInjector.create(
            providesLectureRepository$app_releaseProvider,
            providesQandaRepository$app_releaseProvider,
            providesQandaPreferencesHandler$app_releaseProvider,
            providesLecturePreferencesHandler$app_releaseProvider);

    // Kept as its own provider though it has the same type as the string handler provider below;
    // the two come from different module methods and are cached separately.
    this.providesQandaScorePreferencesHandler$app_releaseProvider =
        DoubleCheck.provider(
            SharedPreferencesModule_ProvidesQandaScorePreferencesHandler$app_releaseFactory.create(
                builder.sharedPreferencesModule, providesAppProvider));

    // QandaForLectureFragment gets only the shared Qanda repository and the score handler.
    this.qandaForLectureFragmentMembersInjector =
        QandaForLectureFragment_MembersInjector.create(
            providesQandaRepository$app_releaseProvider,
            providesQandaScorePreferencesHandler$app_releaseProvider);

    // Feeds the locale manager, which in turn feeds the Firebase topics handler, so these three
    // must be assigned in this order.
    this.providesStringPreferencesHandler$app_releaseProvider =
        DoubleCheck.provider(
            SharedPreferencesModule_ProvidesStringPreferencesHandler$app_releaseFactory.create(
                builder.sharedPreferencesModule, providesAppProvider));

    this.providesLocaleManagerProvider =
        DoubleCheck.provider(
            LocaleModule_ProvidesLocaleManagerFactory.create(
                builder.localeModule, providesStringPreferencesHandler$app_releaseProvider));

    this.providesFirebaseTopicsHandlerProvider =
        DoubleCheck.provider(
            FirebaseModule_ProvidesFirebaseTopicsHandlerFactory.create(
                builder.firebaseModule, providesLocaleManagerProvider));

    // Last, because it needs the locale manager, the Firebase topics handler and the Qanda
    // repository, all assigned above.
    this.addQuestionActivityMembersInjector =
        AddQuestionActivity_MembersInjector.create(
            providesLocaleManagerProvider,
            providesFirebaseTopicsHandlerProvider,
            providesQandaRepository$app_releaseProvider);
  }

  /**
   * Each inject call only delegates, so two QandaFragment instances injected by this component
   * share the same cached repositories and handlers.
   */
  @Override
  public void inject(QandaFragment target) {
    qandaFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(QandaForLectureFragment target) {
    qandaForLectureFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(AddQuestionActivity target) {
    addQuestionActivityMembersInjector.injectMembers(target);
  }

  /**
   * Collects module instances; setters may be called in any order, and a repeated call keeps the
   * last value.
   */
  public static final class Builder {
    private QandaModule qandaModule;

    private GsonModule gsonModule;

    private EcApiServiceModule ecApiServiceModule;

    private AppModule appModule;

    private LocaleModule localeModule;

    private SharedPreferencesModule sharedPreferencesModule;

    private FirebaseModule firebaseModule;

    private Builder() {}

    /**
     * Missing optional modules are replaced by new default instances before the component is
     * created.
     */
    public QandaFragmentComponent build() {
      if (qandaModule == null) {
        this.qandaModule = new QandaModule();
      }
      if (gsonModule == null) {
        this.gsonModule = new GsonModule();
      }
      if (ecApiServiceModule == null) {
        this.ecApiServiceModule = new EcApiServiceModule();
      }
      // AppModule has no default, so build() throws IllegalStateException naming that class when
      // appModule() was never called.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (localeModule == null) {
        this.localeModule = new LocaleModule();
      }
      if (sharedPreferencesModule == null) {
        this.sharedPreferencesModule = new SharedPreferencesModule();
      }
      if (firebaseModule == null) {
        this.firebaseModule = new FirebaseModule();
      }
      // Each build() call makes a new component with its own DoubleCheck caches, so instances are
      // shared within one component but not between two.
      return new DaggerQandaFragmentComponent(this);
    }

    /**
     * This and every setter below reject null through Preconditions.checkNotNull, which throws
     * NullPointerException, so a null module never reaches build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder qandaModule(QandaModule qandaModule) {
      this.qandaModule = Preconditions.checkNotNull(qandaModule);
      return this;
    }

    public Builder gsonModule(GsonModule gsonModule) {
      this.gsonModule = Preconditions.checkNotNull(gsonModule);
      return this;
    }

    public Builder ecApiServiceModule(EcApiServiceModule ecApiServiceModule) {
      this.ecApiServiceModule = Preconditions.checkNotNull(ecApiServiceModule);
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

    public Builder firebaseModule(FirebaseModule firebaseModule) {
      this.firebaseModule = Preconditions.checkNotNull(firebaseModule);
      return this;
    }
  }
}
