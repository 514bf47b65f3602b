/*
 * Builds the objects OrganizersFragment depends on and injects them into it. Builder collects the
 * modules and fills in defaults for all but AppModule, and build hands them to initialize.
 * initialize wires a chain of providers: Application and Gson feed the trust manager, socket
 * factory, hostname verifier and OkHttpClient, those feed Retrofit, and Retrofit feeds
 * EcApiOrganizerRepository. Every provider field is wrapped in DoubleCheck, so each value is made
 * at most once per component and then shared. inject hands a fragment to
 * OrganizersFragment_MembersInjector, which sets its repository and preferences handler from the
 * last two providers.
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
import com.welreto.conferenceapp.module.SharedPreferencesModule_ProvidesOrganizersPreferencesHandler$app_releaseFactory;
import com.welreto.conferenceapp.view.company.fragment.OrganizersFragment;
import com.welreto.conferenceapp.view.company.fragment.OrganizersFragment_MembersInjector;
import com.welreto.conferenceapp.view.company.model.CompanyDetail;
import com.welreto.conferenceapp.view.company.repository.EcApiOrganizerRepository;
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

public final class DaggerOrganizersComponent implements OrganizersComponent {
  private Provider<Application> providesAppProvider;

  private Provider<Gson> providesGsonProvider;

  private Provider<X509TrustManager> providesTrustManagerProvider;

  private Provider<SSLSocketFactory> providesSslSocketFactoryProvider;

  private Provider<HostnameVerifier> providesHostnameVerifierProvider;

  private Provider<OkHttpClient> providesOkHttpClientProvider;

  private Provider<Retrofit> providesRetrofitProvider;

  private Provider<EcApiOrganizerRepository> providesEcApiOrganizerRepository$app_releaseProvider;

  private Provider<PreferencesHandler<List<CompanyDetail>>> providesOrganizersPreferencesHandler$app_releaseProvider;

  private MembersInjector<OrganizersFragment> organizersFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked or defaulted
   * every module.
   */
  private DaggerOrganizersComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is passed by reference into the next factory, so it must be
   * assigned before any line that uses it, or that factory would hold null.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first result, so the whole graph shares one Application and one Gson;
    // for example Retrofit and the preferences handler receive the same Gson.
    this.providesAppProvider = DoubleCheck.provider(AppModule_ProvidesAppFactory.create(builder.appModule));
    this.providesGsonProvider = DoubleCheck.provider(GsonModule_ProvidesGsonFactory.create(builder.gsonModule));
    this.providesTrustManagerProvider = DoubleCheck.provider(EcApiServiceModule_ProvidesTrustManagerFactory.create(builder.ecApiServiceModule));
    // The socket factory and the OkHttpClient both draw from this one cached trust manager.
    this.providesSslSocketFactoryProvider =
        DoubleCheck.provider(EcApiServiceModule_ProvidesSslSocketFactoryFactory.create(builder.ecApiServiceModule, providesTrustManagerProvider));
    this.providesHostnameVerifierProvider =
        DoubleCheck.provider(EcApiServiceModule_ProvidesHostnameVerifierFactory.create(builder.ecApiServiceModule, providesAppProvider));
    this.providesOkHttpClientProvider =
        DoubleCheck.provider(EcApiServiceModule_ProvidesOkHttpClientFactory.create(builder.ecApiServiceModule, providesSslSocketFactoryProvider, providesTrustManagerProvider, providesHostnameVerifierProvider));
    this.providesRetrofitProvider =
        DoubleCheck.provider(EcApiServiceModule_ProvidesRetrofitFactory.create(builder.ecApiServiceModule, providesAppProvider, providesGsonProvider, providesOkHttpClientProvider));
    // OrganizersModule builds the repository from Retrofit; the bare factory would call the module
    // on every get, but the DoubleCheck wrapper makes that happen once per component.
    this.providesEcApiOrganizerRepository$app_releaseProvider =
        DoubleCheck.provider(OrganizersModule_ProvidesEcApiOrganizerRepository$app_releaseFactory.create(builder.organizersModule, providesRetrofitProvider));
    this.providesOrganizersPreferencesHandler$app_releaseProvider =
        DoubleCheck.provider(SharedPreferencesModule_ProvidesOrganizersPreferencesHandler$app_releaseFactory.create(builder.sharedPreferencesModule, providesAppProvider, providesGsonProvider));
    // Not wrapped, since the injector only reads the two cached providers on each injection; every
    // injected fragment therefore gets the same repository and handler.
    this.organizersFragmentMembersInjector =
        OrganizersFragment_MembersInjector.create(providesEcApiOrganizerRepository$app_releaseProvider, providesOrganizersPreferencesHandler$app_releaseProvider);
  }

  @Override
  public void inject(OrganizersFragment organizersFragment) {

    // Each call overwrites the fragment's two fields; a null fragment makes the injector throw
    // NullPointerException.
    organizersFragmentMembersInjector.injectMembers(organizersFragment);

  }

  public static final class Builder {
    private AppModule appModule;

    private GsonModule gsonModule;

    private EcApiServiceModule ecApiServiceModule;

    private OrganizersModule organizersModule;

    private SharedPreferencesModule sharedPreferencesModule;

    private Builder() {
    }

    /**
     * AppModule has no default because it supplies the Application; leaving it unset fails here
     * with IllegalStateException instead of deeper in the graph.
     */
    public OrganizersComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // The other modules are made with their no-argument constructors when not supplied, so a
      // build with only appModule set works.
      if (gsonModule == null) {
        this.gsonModule = new GsonModule();
      }
      if (ecApiServiceModule == null) {
        this.ecApiServiceModule = new EcApiServiceModule();
      }
      if (organizersModule == null) {
        this.organizersModule = new OrganizersModule();
      }
      if (sharedPreferencesModule == null) {
        this.sharedPreferencesModule = new SharedPreferencesModule();
      }
      return new DaggerOrganizersComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Setters reject null at once through Preconditions.checkNotNull, so a module set here
      // cannot be cleared later.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder organizersModule(OrganizersModule organizersModule) {
      this.organizersModule = Preconditions.checkNotNull(organizersModule);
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
