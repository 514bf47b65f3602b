/*
 * Dagger component that builds the object graph needed to inject a DownloadFragment. The Builder
 * collects the modules and defaults all of them but AppModule. initialize then wires factories in
 * dependency order: application and Gson, then the TLS trust manager, socket factory and hostname
 * verifier, then the OkHttp client and Retrofit. Last come the download repository and preferences
 * handler that DownloadFragment_MembersInjector sets on the fragment. Providers wrapped in
 * DoubleCheck hand out one shared instance per component, while the repository and preferences
 * handler are built anew on each request.
 */
package com.welreto.conferenceapp.view.download;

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
import com.welreto.conferenceapp.view.download.fragment.DownloadFragment;
import com.welreto.conferenceapp.view.download.fragment.DownloadFragment_MembersInjector;
import com.welreto.conferenceapp.view.download.model.Download;
import com.welreto.conferenceapp.view.download.repository.EcApiDownloadRepository;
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

public final class DaggerDownloadFragmentComponent implements DownloadFragmentComponent {
  /**
   * The providers wrapped in DoubleCheck each hold the single instance this component creates for
   * their type.
   */
  private Provider<Application> providesAppProvider;

  private Provider<Gson> providesGsonProvider;

  private Provider<X509TrustManager> providesTrustManagerProvider;

  private Provider<SSLSocketFactory> providesSslSocketFactoryProvider;

  private Provider<HostnameVerifier> providesHostnameVerifierProvider;

  private Provider<OkHttpClient> providesOkHttpClientProvider;

  private Provider<Retrofit> providesRetrofitProvider;

  /**
   * Not memoized, so each get builds a new repository from the shared Retrofit.
   */
  private Provider<EcApiDownloadRepository> providesDownloadRepository$app_releaseProvider;

  private Provider<PreferencesHandler<List<Download>>>
      providesDownloadPreferencesHandler$app_releaseProvider;

  /**
   * Built once in initialize and reused by every inject call.
   */
  private MembersInjector<DownloadFragment> downloadFragmentMembersInjector;

  /**
   * Private: instances come only from Builder.build.
   */
  private DaggerDownloadFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory is given the provider fields set on earlier lines, so the order matters: moving a
   * line above one it depends on would pass a still-null provider.
   */
  private void initialize(final Builder builder) {
    this.providesAppProvider = DoubleCheck.provider(AppModule_ProvidesAppFactory.create(builder.appModule));
    this.providesGsonProvider = DoubleCheck.provider(GsonModule_ProvidesGsonFactory.create(builder.gsonModule));
    this.providesTrustManagerProvider = DoubleCheck.provider(EcApiServiceModule_ProvidesTrustManagerFactory.create(builder.ecApiServiceModule));
    // The socket factory and the OkHttp client receive the same memoized trust manager provider,
    // so they share one instance.
    this.providesSslSocketFactoryProvider = DoubleCheck.provider(EcApiServiceModule_ProvidesSslSocketFactoryFactory.create(builder.ecApiServiceModule, providesTrustManagerProvider));
    this.providesHostnameVerifierProvider = DoubleCheck.provider(EcApiServiceModule_ProvidesHostnameVerifierFactory.create(builder.ecApiServiceModule, providesAppProvider));
    this.providesOkHttpClientProvider = DoubleCheck.provider(EcApiServiceModule_ProvidesOkHttpClientFactory.create(builder.ecApiServiceModule, providesSslSocketFactoryProvider, providesTrustManagerProvider, providesHostnameVerifierProvider));
    // Retrofit combines the application, Gson and the configured OkHttp client.
    this.providesRetrofitProvider = DoubleCheck.provider(EcApiServiceModule_ProvidesRetrofitFactory.create(builder.ecApiServiceModule, providesAppProvider, providesGsonProvider, providesOkHttpClientProvider));
    this.providesDownloadRepository$app_releaseProvider = DownloadModule_ProvidesDownloadRepository$app_releaseFactory.create(builder.downloadModule, providesRetrofitProvider);
    this.providesDownloadPreferencesHandler$app_releaseProvider = DownloadSharedPreferencesModule_ProvidesDownloadPreferencesHandler$app_releaseFactory.create(builder.downloadSharedPreferencesModule, providesAppProvider, providesGsonProvider);
    this.downloadFragmentMembersInjector = DownloadFragment_MembersInjector.create(providesDownloadRepository$app_releaseProvider, providesDownloadPreferencesHandler$app_releaseProvider);
  }

  @Override
  public void inject(DownloadFragment downloadFragment) {
    downloadFragmentMembersInjector.injectMembers(downloadFragment);
  }

  public static final class Builder {
    private AppModule appModule;

    private GsonModule gsonModule;

    private EcApiServiceModule ecApiServiceModule;

    private DownloadModule downloadModule;

    private DownloadSharedPreferencesModule downloadSharedPreferencesModule;

    private Builder() {
    }

    /**
     * AppModule has no default and must be supplied, else build throws IllegalStateException; the
     * four other modules are created with their no-argument constructors when not set.
     */
    public DownloadFragmentComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (gsonModule == null) {
        this.gsonModule = new GsonModule();
      }
      if (ecApiServiceModule == null) {
        this.ecApiServiceModule = new EcApiServiceModule();
      }
      if (downloadModule == null) {
        this.downloadModule = new DownloadModule();
      }
      if (downloadSharedPreferencesModule == null) {
        this.downloadSharedPreferencesModule = new DownloadSharedPreferencesModule();
      }
      return new DaggerDownloadFragmentComponent(this);
    }

    /**
     * Setters reject null at once through checkNotNull, so a missing module surfaces at the call
     * rather than in build.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder downloadModule(DownloadModule downloadModule) {
      this.downloadModule = Preconditions.checkNotNull(downloadModule);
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

    public Builder downloadSharedPreferencesModule(
        DownloadSharedPreferencesModule downloadSharedPreferencesModule) {
      this.downloadSharedPreferencesModule = Preconditions.checkNotNull(downloadSharedPreferencesModule);
      return this;
    }
  }
}
