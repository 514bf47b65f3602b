/*
 * Supplies EcApiSessionRepository by passing a Retrofit instance from its provider to the module's
 * provides method.
 */
package com.welreto.conferenceapp.base.session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SessionModule_ProvidesSessionRepository$app_releaseFactory implements Factory<EcApiSessionRepository> {
    private final SessionModule module;

    private final Provider<Retrofit> retrofitProvider;

    public SessionModule_ProvidesSessionRepository$app_releaseFactory(SessionModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public EcApiSessionRepository get() {
        // No caching here: every get() calls the module again. The component's DoubleCheck wrapper
        // is what makes the repository single, and a null result throws NullPointerException with
        // this message.
        return Preconditions.checkNotNull(module.providesSessionRepository$app_release(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point equivalent to the constructor; the component uses it when wiring the
     * repository provider.
     */
    public static Factory<EcApiSessionRepository> create(SessionModule module, Provider<Retrofit> retrofitProvider) {
        return new SessionModule_ProvidesSessionRepository$app_releaseFactory(module, retrofitProvider);
    }
}
