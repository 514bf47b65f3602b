/*
 * Retrofit endpoint for published info items: each call requests info with published=yes plus a
 * lang query, asks for JSON and returns an unexecuted Call.
 */
package com.welreto.conferenceapp.view.info.repository;

import com.welreto.conferenceapp.view.info.model.Info;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface EcApiInfoRepository {

    @GET("info?published=yes")
    @Headers("Accept: application/json")
    Call<List<Info>> getPublishedInfoInLanguage(@Query("lang") String lang);
}
