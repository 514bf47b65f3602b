/*
 * Builds the HTTP stack for the app's API in one chain. A trust manager feeds an SSL socket
 * factory, and both, with a hostname verifier, configure an OkHttpClient. Retrofit then combines
 * that client with the Gson from the included GsonModule and the api_address base URL. Every
 * binding is a singleton, so the chain is built once per component.
 */
package com.welreto.conferenceapp.module;

import android.app.Application;
import android.net.Uri;
import android.util.Log;

import com.welreto.conferenceapp.R;
import com.welreto.conferenceapp.base.ssl.SelfSignedTrustManager;
import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module(includes = GsonModule.class)
public class EcApiServiceModule {

    @Provides
    @Singleton
    X509TrustManager providesTrustManager() {
        return new SelfSignedTrustManager();
    }

    @Provides
    @Singleton
    HostnameVerifier providesHostnameVerifier(Application app) {
        // A handshake passes only when the requested host equals, ignoring case, the host part of
        // the api_address string. The resource is read and parsed again on every verification.
        return (s, sslSession) -> s.equalsIgnoreCase(Uri.parse(app.getString(R.string.api_address)).getHost());
    }

    @Provides
    @Singleton
    SSLSocketFactory providesSslSocketFactory(X509TrustManager trustManager) {
        // Stays null if getting or initialising the context throws; the exception is only logged,
        // and the null is returned to the caller.
        SSLSocketFactory ssfFactory = null;

        try {
            // set up the SSL context encryption
            TrustManager[] trustAllCerts = new TrustManager[] {trustManager};
            // The injected trust manager is the only TrustManager given to init, so it alone
            // decides which server certificate chains are accepted.
            SSLContext sc = SSLContext.getInstance("SSL");

            sc.init(null, trustAllCerts, new SecureRandom());

            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
            Log.e(
                    "CertHostTruster",
                    "Unable to initialize the Trust Manager to trust all the SSL certificates and HTTPS hosts.",
                    e);
        }
        return ssfFactory;
    }

    @Provides
    @Singleton
    OkHttpClient providesOkHttpClient(
            SSLSocketFactory factory, X509TrustManager trustManager, HostnameVerifier hostnameVerifier) {
        // OkHttp is given the same trust manager that built the socket factory, because the two
        // must match. Connection attempts give up after 3 seconds, while read and write timeouts
        // keep OkHttp's defaults.
        return new OkHttpClient()
                .newBuilder()
                .connectTimeout(3, TimeUnit.SECONDS)
                .sslSocketFactory(factory, trustManager)
                .hostnameVerifier(hostnameVerifier)
                .build();
    }

    @Provides
    @Singleton
    Retrofit providesRetrofit(Application app, Gson gson, OkHttpClient client) {
        // Relative endpoint paths resolve against api_address, and Retrofit rejects a base URL
        // whose path does not end in a slash. Request and response bodies are converted with the
        // injected Gson.
        return new Retrofit.Builder()
                .baseUrl(app.getString(R.string.api_address))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
    }
}
