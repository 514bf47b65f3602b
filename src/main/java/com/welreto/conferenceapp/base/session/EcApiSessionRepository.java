/*
 * Retrofit API for fetching published sessions as a JSON list; the call starts only when it is
 * executed or enqueued.
 */
package com.welreto.conferenceapp.base.session;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface EcApiSessionRepository {

    @Headers("Accept: application/json")
    @GET("session?published=yes")
    Call<List<Session>> getSessions();

}
