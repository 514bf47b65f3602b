/*
 * Builds the object graph used to inject an AgendaFragment. An Application and Gson feed the
 * network chain: the trust manager feeds the SSL socket factory, which together with the hostname
 * verifier feeds OkHttpClient, then Retrofit, and Retrofit feeds the agenda repository.
 * Application and Gson also feed the agenda preferences handler. Every provider is wrapped in
 * DoubleCheck, so each object is created lazily on first request and then shared by everything
 * that depends on it within one component instance. The Builder collects the modules, and inject
 * hands the repository and handler providers to the fragment's members injector.
 */
package com.welreto.conferenceapp.view.agenda;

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
import com.welreto.conferenceapp.view.agenda.fragment.AgendaFragment;
import com.welreto.conferenceapp.view.agenda.fragment.AgendaFragment_MembersInjector;
import com.welreto.conferenceapp.view.agenda.model.AgendaDay;
import com.welreto.conferenceapp.view.agenda.repository.EcApiAgendaRepository;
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

public final class DaggerAgendaFragmentComponent implements AgendaFragmentComponent {
  private Provider<Application> providesAppProvider;

  private Provider<Gson> providesGsonProvider;

  private Provider<X509TrustManager> providesTrustManagerProvider;

  private Provider<SSLSocketFactory> providesSslSocketFactoryProvider;

  private Provider<HostnameVerifier> providesHostnameVerifierProvider;

  private Provider<OkHttpClient> providesOkHttpClientProvider;

  private Provider<Retrofit> providesRetrofitProvider;

  private Provider<EcApiAgendaRepository> providesAgendaRepository$app_releaseProvider;

  private Provider<PreferencesHandler<List<AgendaDay>>>
      providesAgendaPreferencesHandler$app_releaseProvider;

  private MembersInjector<AgendaFragment> agendaFragmentMembersInjector;

  /**
   * Private, so the only way in is builder().build(), which guarantees every module field is
   * non-null before initialize runs.
   */
  private DaggerAgendaFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call receives providers assigned on earlier lines, so moving a line
   * above one it depends on would pass a null provider.
   */
  private void initialize(final Builder builder) {
    this.providesAppProvider = DoubleCheck.provider(AppModule_ProvidesAppFactory.create(builder.appModule));
    this.providesGsonProvider = DoubleCheck.provider(GsonModule_ProvidesGsonFactory.create(builder.gsonModule));
    // The single trust manager instance goes to both the SSL socket factory and OkHttpClient, so
    // both see the same object.
    this.providesTrustManagerProvider = DoubleCheck.provider(EcApiServiceModule_ProvidesTrustManagerFactory.create(builder.ecApiServiceModule));
    this.providesSslSocketFactoryProvider = DoubleCheck.provider(EcApiServiceModule_ProvidesSslSocketFactoryFactory.create(builder.ecApiServiceModule, providesTrustManagerProvider));
    this.providesHostnameVerifierProvider = DoubleCheck.provider(EcApiServiceModule_ProvidesHostnameVerifierFactory.create(builder.ecApiServiceModule, providesAppProvider));
    this.providesOkHttpClientProvider = DoubleCheck.provider(EcApiServiceModule_ProvidesOkHttpClientFactory.create(builder.ecApiServiceModule, providesSslSocketFactoryProvider, providesTrustManagerProvider, providesHostnameVerifierProvider));
    this.providesRetrofitProvider = DoubleCheck.provider(EcApiServiceModule_ProvidesRetrofitFactory.create(builder.ecApiServiceModule, providesAppProvider, providesGsonProvider, providesOkHttpClientProvider));
    // Both agenda bindings come from the same agenda module instance taken from the builder.
    this.providesAgendaRepository$app_releaseProvider = DoubleCheck.provider(AgendaModule_ProvidesAgendaRepository$app_releaseFactory.create(builder.agendaModule, providesRetrofitProvider));
    this.providesAgendaPreferencesHandler$app_releaseProvider = DoubleCheck.provider(AgendaModule_ProvidesAgendaPreferencesHandler$app_releaseFactory.create(builder.agendaModule, providesAppProvider, providesGsonProvider));
    // Not wrapped in DoubleCheck; it is given the two providers rather than built objects.
    this.agendaFragmentMembersInjector = AgendaFragment_MembersInjector.create(providesAgendaRepository$app_releaseProvider, providesAgendaPreferencesHandler$app_releaseProvider);
  }

  /**
   * Can be called for many fragments; because the providers are DoubleCheck-wrapped, every
   * fragment injected by one component receives the same repository and preferences handler.
   */
  @Override
  public void inject(AgendaFragment agendaFragment) {
    agendaFragmentMembersInjector.injectMembers(agendaFragment);
  }

  public static final class Builder {
    private AppModule appModule;

    private AgendaModule agendaModule;

    private GsonModule gsonModule;

    private EcApiServiceModule ecApiServiceModule;

    private Builder() {}

    /**
     * Only the app module is mandatory, and a missing one throws IllegalStateException; the other
     * three fall back to default-constructed instances if no setter supplied one.
     */
    public AgendaFragmentComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (gsonModule == null) {
        this.gsonModule = new GsonModule();
      }
      if (ecApiServiceModule == null) {
        this.ecApiServiceModule = new EcApiServiceModule();
      }
      if (agendaModule == null) {
        this.agendaModule = new AgendaModule();
      }
      return new DaggerAgendaFragmentComponent(this);
    }

    /**
     * Each setter rejects null with a NullPointerException, and a second call replaces the first
     * value.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder agendaModule(AgendaModule agendaModule) {
      this.agendaModule = Preconditions.checkNotNull(agendaModule);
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
  }
}
