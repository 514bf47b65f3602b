/*
 * Dagger component that builds the object graph needed to inject an InfoFragment. An application,
 * Gson, a TLS trust manager and socket factory, a hostname verifier, an OkHttp client and a
 * Retrofit instance lead up to the info repository and the info preferences handler. A Builder
 * collects the modules, creating defaults for every module except AppModule, and the private
 * constructor wires each provider once in initialize. Every provider except the members injector
 * is wrapped in DoubleCheck, so each object is created on first use and then reused for the
 * component's lifetime.
 */
package com.welreto.conferenceapp.view.info;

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
import com.welreto.conferenceapp.view.info.fragment.InfoFragment;
import com.welreto.conferenceapp.view.info.fragment.InfoFragment_MembersInjector;
import com.welreto.conferenceapp.view.info.model.Info;
import com.welreto.conferenceapp.view.info.repository.EcApiInfoRepository;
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

public final class DaggerInfoComponent implements InfoComponent {
  /**
   * Provider fields are assigned once in initialize and not changed afterward; providers assigned
   * later hold references to the ones assigned earlier.
   */
  private Provider<Application> providesAppProvider;

  private Provider<Gson> providesGsonProvider;

  private Provider<X509TrustManager> providesTrustManagerProvider;

  private Provider<SSLSocketFactory> providesSslSocketFactoryProvider;

  private Provider<HostnameVerifier> providesHostnameVerifierProvider;

  private Provider<OkHttpClient> providesOkHttpClientProvider;

  private Provider<Retrofit> providesRetrofitProvider;

  private Provider<EcApiInfoRepository> providesEcApiInfoRepository$app_releaseProvider;

  private Provider<PreferencesHandler<List<Info>>> providesInfoPreferencesHandler$app_releaseProvider;

  private MembersInjector<InfoFragment> infoFragmentMembersInjector;

  private DaggerInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of these assignments matters. Each factory receives provider fields that were
   * already assigned above it, so moving an assignment earlier would pass null into a factory.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck keeps the result of the first get(), so repeated requests and repeated inject
    // calls receive the same Application instance.
    this.providesAppProvider =
        DoubleCheck.provider(
            AppModule_ProvidesAppFactory.create(builder.appModule));

    this.providesGsonProvider =
        DoubleCheck.provider(
            GsonModule_ProvidesGsonFactory.create(builder.gsonModule));

    this.providesTrustManagerProvider =
        DoubleCheck.provider(
            EcApiServiceModule_ProvidesTrustManagerFactory.create(builder.ecApiServiceModule));

    // Takes the trust manager provider, so the socket factory and the OkHttp client below share
    // one trust manager instance.
    this.providesSslSocketFactoryProvider =
        DoubleCheck.provider(
            EcApiServiceModule_ProvidesSslSocketFactoryFactory.create(
                builder.ecApiServiceModule, providesTrustManagerProvider));

    this.providesHostnameVerifierProvider =
        DoubleCheck.provider(
            EcApiServiceModule_ProvidesHostnameVerifierFactory.create(
                builder.ecApiServiceModule, providesAppProvider));

    this.providesOkHttpClientProvider =
        DoubleCheck.provider(
            EcApiServiceModule_ProvidesOkHttpClientFactory.create(
                builder.ecApiServiceModule,
                providesSslSocketFactoryProvider,
                providesTrustManagerProvider,
                providesHostnameVerifierProvider));

    this.providesRetrofitProvider =
        DoubleCheck.provider(
            EcApiServiceModule_ProvidesRetrofitFactory.create(
                builder.ecApiServiceModule,
                providesAppProvider,
                providesGsonProvider,
                providesOkHttpClientProvider));

    // Worked trace: the first inject call needs the repository, which needs Retrofit. Retrofit
    // needs the client, and the client pulls in the socket factory, the trust manager and the
    // hostname verifier. Each of these is created once, and a second inject reuses them all.
    this.providesEcApiInfoRepository$app_releaseProvider =
        DoubleCheck.provider(
            InfoModule_ProvidesEcApiInfoRepository$app_releaseFactory.create(
                builder.infoModule, providesRetrofitProvider));

    // Shares the Application and Gson instances with the network chain above.
    this.providesInfoPreferencesHandler$app_releaseProvider =
        DoubleCheck.provider(
            InfoModule_ProvidesInfoPreferencesHandler$app_releaseFactory.create(
                builder.infoModule, providesAppProvider, providesGsonProvider));

    // Not wrapped in DoubleCheck; the injector holds nothing but its two providers, so sharing
    // instances is left to them.
    this.infoFragmentMembersInjector =
        InfoFragment_MembersInjector.create(
            providesEcApiInfoRepository$app_releaseProvider,
            providesInfoPreferencesHandler$app_releaseProvider);
  }

  @Override
  public void inject(InfoFragment fragment) {
    infoFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppModule appModule;

    private InfoModule infoModule;

    private EcApiServiceModule ecApiServiceModule;

    private GsonModule gsonModule;

    private Builder() {}

    /**
     * AppModule is the only module with no default. build throws IllegalStateException if it was
     * not set, while the other three modules are created with their no-argument constructors.
     */
    public InfoComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (gsonModule == null) {
        this.gsonModule = new GsonModule();
      }
      if (ecApiServiceModule == null) {
        this.ecApiServiceModule = new EcApiServiceModule();
      }
      if (infoModule == null) {
        this.infoModule = new InfoModule();
      }
      return new DaggerInfoComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Each setter rejects null right away through checkNotNull instead of leaving the failure
      // until build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder infoModule(InfoModule infoModule) {
      this.infoModule = Preconditions.checkNotNull(infoModule);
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
  }
}
