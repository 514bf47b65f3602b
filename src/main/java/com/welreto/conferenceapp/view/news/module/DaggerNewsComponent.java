/*
 * Wires the object graph that NewsFragment needs: an Application and a Gson instance. It also
 * wires an OkHttpClient with its trust manager, SSL socket factory and hostname verifier, a
 * Retrofit built from those, the Retrofit-backed news repository and a preferences handler for a
 * list of News. Builder collects the modules, requiring only AppModule and defaulting the rest.
 * The private constructor runs initialize, which links each factory to the providers of its
 * inputs. inject hands a fragment to the members injector, whose provider calls create the
 * instances on first use.
 */
package com.welreto.conferenceapp.view.news.module;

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
import com.welreto.conferenceapp.module.SharedPreferencesModule_ProvidesNewsPreferencesHandler$app_releaseFactory;
import com.welreto.conferenceapp.view.news.fragment.NewsFragment;
import com.welreto.conferenceapp.view.news.fragment.NewsFragment_MembersInjector;
import com.welreto.conferenceapp.view.news.model.News;
import com.welreto.conferenceapp.view.news.repository.EcApiNewsRepository;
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

public final class DaggerNewsComponent implements NewsComponent {
  private Provider<Application> providesAppProvider;

  private Provider<EcApiNewsRepository> providesEcApiNewsRepositoryProvider;

  private Provider<Gson> providesGsonProvider;

  private Provider<X509TrustManager> providesTrustManagerProvider;

  private Provider<SSLSocketFactory> providesSslSocketFactoryProvider;

  private Provider<HostnameVerifier> providesHostnameVerifierProvider;

  private Provider<OkHttpClient> providesOkHttpClientProvider;

  private Provider<Retrofit> providesRetrofitProvider;

  private Provider<PreferencesHandler<List<News>>> providesNewsPreferencesHandler$app_releaseProvider;

  private MembersInjector<NewsFragment> newsFragmentMembersInjector;

  private DaggerNewsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Every binding is wrapped in DoubleCheck.provider, which calls the underlying factory once on
    // the first get() and returns that same object afterwards. Each dependency is therefore a
    // single shared instance for this component, and nothing is created while initialize runs.
    this.providesAppProvider = DoubleCheck.provider(AppModule_ProvidesAppFactory.create(builder.appModule));

    this.providesGsonProvider = DoubleCheck.provider(GsonModule_ProvidesGsonFactory.create(builder.gsonModule));

    // Order matters: a factory receives provider fields, not values, so each field must be
    // assigned before the lines that pass it on. The trust manager provider feeds both the SSL
    // socket factory here and the OkHttpClient below.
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

    // The SSL socket factory and the client receive the same memoized trust manager provider.
    this.providesOkHttpClientProvider =
        DoubleCheck.provider(
            EcApiServiceModule_ProvidesOkHttpClientFactory.create(
                builder.ecApiServiceModule,
                providesSslSocketFactoryProvider,
                providesTrustManagerProvider,
                providesHostnameVerifierProvider));

    // Retrofit depends on Application, Gson and the client, so the first repository request builds
    // the whole chain from the trust manager up to Retrofit.
    this.providesRetrofitProvider =
        DoubleCheck.provider(
            EcApiServiceModule_ProvidesRetrofitFactory.create(
                builder.ecApiServiceModule,
                providesAppProvider,
                providesGsonProvider,
                providesOkHttpClientProvider));

    this.providesEcApiNewsRepositoryProvider =
        DoubleCheck.provider(
            NewsModule_ProvidesEcApiNewsRepositoryFactory.create(
                builder.newsModule, providesRetrofitProvider));

    // The preferences handler shares the Application and Gson singletons with the network chain.
    this.providesNewsPreferencesHandler$app_releaseProvider =
        DoubleCheck.provider(
            SharedPreferencesModule_ProvidesNewsPreferencesHandler$app_releaseFactory.create(
                builder.sharedPreferencesModule, providesAppProvider, providesGsonProvider));

    // Not memoized: the injector holds no instance of its own and asks the two memoized providers
    // on every injection.
    this.newsFragmentMembersInjector =
        NewsFragment_MembersInjector.create(
            providesEcApiNewsRepositoryProvider, providesNewsPreferencesHandler$app_releaseProvider);
  }

  @Override
  public void inject(NewsFragment newsFragment) {
    // Calling inject repeatedly, even on different fragments, hands out the same repository and
    // preferences handler objects.
    newsFragmentMembersInjector.injectMembers(newsFragment);
  }

  public static final class Builder {
    private AppModule appModule;

    private NewsModule newsModule;

    private EcApiServiceModule ecApiServiceModule;

    private GsonModule gsonModule;

    private SharedPreferencesModule sharedPreferencesModule;

    private Builder() {}

    /**
     * AppModule is the only required module, and its absence throws IllegalStateException. Any
     * other module that was not set gets a fresh no-argument instance: build() after only
     * appModule(m) creates GsonModule, EcApiServiceModule, NewsModule and SharedPreferencesModule
     * itself.
     */
    public NewsComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (gsonModule == null) {
        this.gsonModule = new GsonModule();
      }
      if (ecApiServiceModule == null) {
        this.ecApiServiceModule = new EcApiServiceModule();
      }
      if (newsModule == null) {
        this.newsModule = new NewsModule();
      }
      if (sharedPreferencesModule == null) {
        this.sharedPreferencesModule = new SharedPreferencesModule();
      }
      return new DaggerNewsComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Each setter rejects null at once through Preconditions.checkNotNull, so a null module
      // throws here instead of being replaced by a default in build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder newsModule(NewsModule newsModule) {
      this.newsModule = Preconditions.checkNotNull(newsModule);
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
