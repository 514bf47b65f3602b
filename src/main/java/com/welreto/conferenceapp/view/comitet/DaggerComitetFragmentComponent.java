/*
 * Wires a ComitetFragment's dependencies. The Builder collects the modules. initialize chains
 * factories from the Application and Gson, through the trust manager, SSL socket factory, hostname
 * verifier and OkHttpClient, to Retrofit, and on to the Comitet repository and preferences
 * handler. inject hands the last two to the fragment's members injector. Every provider is wrapped
 * in DoubleCheck, so within one component each dependency is created once, on its first get, and
 * then shared by all later users; a second component builds its own set.
 */
package com.welreto.conferenceapp.view.comitet;

import android.app.Application;

import com.welreto.conferenceapp.base.persistance.PreferencesHandler;
import com.welreto.conferenceapp.module.AppModule;
import com.welreto.conferenceapp.module.AppModule_ProvidesAppFactory;
import com.welreto.conferenceapp.module.EcApiServiceModule;
import com.welreto.conferenceapp.module.EcApiServiceModule_ProvidesHostnameVerifierFactory;
import com.welreto.conferenceapp.module.EcApiServiceModule_ProvidesOkHttpClientFactory;
import com.welreto.conferenceapp.module.EcApiServiceModule_ProvidesRetrofitFactory;
import com.welreto.conferenceapp.module.EcApiServiceModule_ProvidesSslSocketFactoryFactory;
import com.welreto.conferenceapp.module.EcApiServiceModule_ProvidesTrustManagerFactory;
import com.welreto.conferenceapp.module.GsonModule;
import com.welreto.conferenceapp.module.GsonModule_ProvidesGsonFactory;
import com.welreto.conferenceapp.view.comitet.fragment.ComitetFragment;
import com.welreto.conferenceapp.view.comitet.fragment.ComitetFragment_MembersInjector;
import com.welreto.conferenceapp.view.comitet.model.ComitetMember;
import com.welreto.conferenceapp.view.comitet.repository.EcApiComitetRepository;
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

public final class DaggerComitetFragmentComponent implements ComitetFragmentComponent {
  private Provider<Application> providesAppProvider;

  private Provider<Gson> providesGsonProvider;

  private Provider<X509TrustManager> providesTrustManagerProvider;

  private Provider<SSLSocketFactory> providesSslSocketFactoryProvider;

  private Provider<HostnameVerifier> providesHostnameVerifierProvider;

  private Provider<OkHttpClient> providesOkHttpClientProvider;

  private Provider<Retrofit> providesRetrofitProvider;

  private Provider<EcApiComitetRepository> providesComitetRepository$app_releaseProvider;

  private Provider<PreferencesHandler<List<ComitetMember>>> providesComitetPreferencesHandler$app_releaseProvider;

  private MembersInjector<ComitetFragment> comitetFragmentMembersInjector;

  /**
   * Private, so Builder.build is the only way in, and build has already filled every module field
   * that initialize reads.
   */
  private DaggerComitetFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory keeps the provider reference passed to create, so every
   * provider must be assigned before a later line captures it. Moving the Retrofit line above the
   * OkHttpClient line, for example, would hand null to the Retrofit factory.
   */
  private void initialize(final Builder builder) {
    this.providesAppProvider = DoubleCheck.provider(AppModule_ProvidesAppFactory.create(builder.appModule));

    this.providesGsonProvider = DoubleCheck.provider(GsonModule_ProvidesGsonFactory.create(builder.gsonModule));

    // This one trust manager provider feeds both the SSL socket factory and the OkHttpClient.
    // Through DoubleCheck both get the same instance.
    this.providesTrustManagerProvider = DoubleCheck.provider(EcApiServiceModule_ProvidesTrustManagerFactory.create(builder.ecApiServiceModule));

    this.providesSslSocketFactoryProvider = DoubleCheck.provider(
        EcApiServiceModule_ProvidesSslSocketFactoryFactory.create(
            builder.ecApiServiceModule, providesTrustManagerProvider));

    // The hostname verifier is built from the module and the scoped Application provider.
    this.providesHostnameVerifierProvider = DoubleCheck.provider(
        EcApiServiceModule_ProvidesHostnameVerifierFactory.create(
            builder.ecApiServiceModule, providesAppProvider));

    this.providesOkHttpClientProvider =
        DoubleCheck.provider(
            EcApiServiceModule_ProvidesOkHttpClientFactory.create(
                builder.ecApiServiceModule,
                providesSslSocketFactoryProvider,
                providesTrustManagerProvider,
                providesHostnameVerifierProvider));

    // Retrofit draws on the Application, Gson and OkHttpClient providers, and the Comitet
    // repository below is built from it.
    this.providesRetrofitProvider =
        DoubleCheck.provider(
            EcApiServiceModule_ProvidesRetrofitFactory.create(
                builder.ecApiServiceModule,
                providesAppProvider,
                providesGsonProvider,
                providesOkHttpClientProvider));

    this.providesComitetRepository$app_releaseProvider =
        DoubleCheck.provider(
            ComitetModule_ProvidesComitetRepository$app_releaseFactory.create(
                builder.comitetModule, providesRetrofitProvider));

    // The handler uses the same scoped Application and Gson providers as Retrofit, so it and the
    // network layer share one Gson instance.
    this.providesComitetPreferencesHandler$app_releaseProvider =
        DoubleCheck.provider(
            ComitetSharedPreferencesModule_ProvidesComitetPreferencesHandler$app_releaseFactory.create(
                builder.comitetSharedPreferencesModule,
                providesAppProvider,
                providesGsonProvider));

    // The members injector holds the two scoped providers. Every inject call goes through it, and
    // because both providers are wrapped in DoubleCheck, they give the same instances each time.
    this.comitetFragmentMembersInjector =
        ComitetFragment_MembersInjector.create(
            providesComitetRepository$app_releaseProvider, providesComitetPreferencesHandler$app_releaseProvider);
  }

  @Override
  public void inject(ComitetFragment comitetFragment) {
    comitetFragmentMembersInjector.injectMembers(comitetFragment);
  }

  /**
   * Collects the five modules before build. Each setter replaces any earlier value for the same
   * module.
   */
  public static final class Builder {
    private ComitetModule comitetModule;

    private ComitetSharedPreferencesModule comitetSharedPreferencesModule;

    private AppModule appModule;

    private GsonModule gsonModule;

    private EcApiServiceModule ecApiServiceModule;

    private Builder() {
    }

    /**
     * Only AppModule is mandatory, and build throws IllegalStateException when it is missing. The
     * other four fall back to no-argument instances. For example, a builder with only appModule
     * set gets fresh Gson, EcApiService, Comitet and ComitetSharedPreferences modules.
     */
    public ComitetFragmentComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (gsonModule == null) {
       this.gsonModule = new GsonModule();
      }
      if (ecApiServiceModule == null) {
       this.ecApiServiceModule = new EcApiServiceModule();
      }
      if (comitetModule == null) {
       this.comitetModule = new ComitetModule();
      }
      if (comitetSharedPreferencesModule == null) {
       this.comitetSharedPreferencesModule = new ComitetSharedPreferencesModule();
      }
      return new DaggerComitetFragmentComponent(this);
    }

    /**
     * Every setter rejects null at once with a NullPointerException, so a module field can be
     * replaced but never cleared. Each returns the builder for chaining.
     */
    public Builder comitetModule(ComitetModule comitetModule) {
      this.comitetModule = Preconditions.checkNotNull(comitetModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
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

    public Builder comitetSharedPreferencesModule(ComitetSharedPreferencesModule comitetSharedPreferencesModule) {
      this.comitetSharedPreferencesModule = Preconditions.checkNotNull(comitetSharedPreferencesModule);
      return this;
    }
  }
}
