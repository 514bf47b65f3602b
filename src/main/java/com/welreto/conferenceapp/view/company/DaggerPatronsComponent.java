/*
 * Builds the objects PatronsFragment depends on and injects them into it. Builder gathers the
 * modules, defaulting all but AppModule, and build passes them to initialize. initialize chains
 * providers so that Application and Gson feed the trust manager, socket factory, hostname verifier
 * and OkHttpClient, which feed Retrofit, which feeds EcApiPatronRepository. Each provider field is
 * wrapped in DoubleCheck, so every value is made at most once per component and shared afterwards.
 * inject passes a fragment to PatronsFragment_MembersInjector, which sets its repository and
 * preferences handler from the last two providers.
 */
package com.welreto.conferenceapp.view.company;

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
import com.welreto.conferenceapp.module.SharedPreferencesModule;
import com.welreto.conferenceapp.module.SharedPreferencesModule_ProvidesPatronsPreferencesHandler$app_releaseFactory;
import com.welreto.conferenceapp.view.company.fragment.PatronsFragment;
import com.welreto.conferenceapp.view.company.fragment.PatronsFragment_MembersInjector;
import com.welreto.conferenceapp.view.company.model.CompanyDetail;
import com.welreto.conferenceapp.view.company.repository.EcApiPatronRepository;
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

public final class DaggerPatronsComponent implements PatronsComponent {
  private Provider<Application> providesAppProvider;

  private Provider<Gson> providesGsonProvider;

  private Provider<X509TrustManager> providesTrustManagerProvider;

  private Provider<SSLSocketFactory> providesSslSocketFactoryProvider;

  private Provider<HostnameVerifier> providesHostnameVerifierProvider;

  private Provider<OkHttpClient> providesOkHttpClientProvider;

  private Provider<Retrofit> providesRetrofitProvider;

  private Provider<EcApiPatronRepository> providesEcApiPatronRepository$app_releaseProvider;

  private Provider<PreferencesHandler<List<CompanyDetail>>> providesPatronsPreferencesHandler$app_releaseProvider;

  private MembersInjector<PatronsFragment> patronsFragmentMembersInjector;

  /**
   * Private, so the only way in is Builder.build, after every module has been checked or
   * defaulted.
   */
  private DaggerPatronsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is handed by reference to the factories after it, so the assignments must stay
   * in this order; moving one below a user would leave that factory holding null.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first result, so Retrofit and the patrons preferences handler receive
    // the same Application and Gson.
    this.providesAppProvider = DoubleCheck.provider(AppModule_ProvidesAppFactory.create(builder.appModule));
    this.providesGsonProvider = DoubleCheck.provider(GsonModule_ProvidesGsonFactory.create(builder.gsonModule));
    this.providesTrustManagerProvider = DoubleCheck.provider(EcApiServiceModule_ProvidesTrustManagerFactory.create(builder.ecApiServiceModule));
    // The socket factory and OkHttpClient share this single cached trust manager.
    this.providesSslSocketFactoryProvider =
        DoubleCheck.provider(EcApiServiceModule_ProvidesSslSocketFactoryFactory.create(builder.ecApiServiceModule, providesTrustManagerProvider));
    this.providesHostnameVerifierProvider =
        DoubleCheck.provider(EcApiServiceModule_ProvidesHostnameVerifierFactory.create(builder.ecApiServiceModule, providesAppProvider));
    this.providesOkHttpClientProvider =
        DoubleCheck.provider(EcApiServiceModule_ProvidesOkHttpClientFactory.create(builder.ecApiServiceModule, providesSslSocketFactoryProvider, providesTrustManagerProvider, providesHostnameVerifierProvider));
    this.providesRetrofitProvider =
        DoubleCheck.provider(EcApiServiceModule_ProvidesRetrofitFactory.create(builder.ecApiServiceModule, providesAppProvider, providesGsonProvider, providesOkHttpClientProvider));
    // PatronsModule builds the repository from Retrofit; the bare factory would call the module on
    // every get, so DoubleCheck limits that to once per component.
    this.providesEcApiPatronRepository$app_releaseProvider =
        DoubleCheck.provider(PatronsModule_ProvidesEcApiPatronRepository$app_releaseFactory.create(builder.patronsModule, providesRetrofitProvider));
    this.providesPatronsPreferencesHandler$app_releaseProvider =
        DoubleCheck.provider(SharedPreferencesModule_ProvidesPatronsPreferencesHandler$app_releaseFactory.create(builder.sharedPreferencesModule, providesAppProvider, providesGsonProvider));
    // Left unwrapped because it reads the two cached providers on every injection, giving each
    // injected fragment the same repository and handler.
    this.patronsFragmentMembersInjector =
        PatronsFragment_MembersInjector.create(providesEcApiPatronRepository$app_releaseProvider, providesPatronsPreferencesHandler$app_releaseProvider);
  }

  @Override
  public void inject(PatronsFragment patronsFragment) {

    // Each call replaces the fragment's two fields; a null fragment makes the injector throw
    // NullPointerException.
    patronsFragmentMembersInjector.injectMembers(patronsFragment);

  }

  public static final class Builder {
    private AppModule appModule;

    private GsonModule gsonModule;

    private EcApiServiceModule ecApiServiceModule;

    private PatronsModule patronsModule;

    private SharedPreferencesModule sharedPreferencesModule;

    private Builder() {
    }

    /**
     * AppModule is the one required module because it supplies the Application; missing it fails
     * here with IllegalStateException.
     */
    public PatronsComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Missing optional modules are made with their no-argument constructors, so setting
      // appModule alone is enough to build.
      if (gsonModule == null) {
        this.gsonModule = new GsonModule();
      }
      if (ecApiServiceModule == null) {
        this.ecApiServiceModule = new EcApiServiceModule();
      }
      if (patronsModule == null) {
        this.patronsModule = new PatronsModule();
      }
      if (sharedPreferencesModule == null) {
        this.sharedPreferencesModule = new SharedPreferencesModule();
      }
      return new DaggerPatronsComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Preconditions.checkNotNull rejects null immediately, so a module set here cannot be
      // cleared later.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder patronsModule(PatronsModule patronsModule) {
      this.patronsModule = Preconditions.checkNotNull(patronsModule);
      return this;
    }

    public Builder ecApiServiceModule(EcApiServiceModule ecApiServiceModule) {
      this.ecApiServiceModule = Preconditions.checkNotNull(ecApiServiceModule);
      return this;
    }

    public Builder gsonModule(GsonModule gsonModule) {
      this.gsonModule = Preconditions.checkNotNull(gsonModule);
      return this;
    }

    public Builder sharedPreferencesModule(SharedPreferencesModule sharedPreferencesModule) {
      this.sharedPreferencesModule = Preconditions.checkNotNull(sharedPreferencesModule);
      return this;
    }
  }
}
