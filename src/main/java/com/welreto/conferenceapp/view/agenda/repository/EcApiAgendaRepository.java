/*
 * Retrofit declaration of one GET request to the agenda path. It asks for JSON, passes the
 * language as the lang query parameter and yields a list of AgendaDay.
 */
package com.welreto.conferenceapp.view.agenda.repository;

import com.welreto.conferenceapp.view.agenda.model.AgendaDay;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface EcApiAgendaRepository {

    @Headers("Accept: application/json")
    @GET("agenda")
    Call<List<AgendaDay>> getAgendaInLanguage(@Query("lang") String lang);
}
