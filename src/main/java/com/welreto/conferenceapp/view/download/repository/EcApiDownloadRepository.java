/*
 * Retrofit API for published downloads in one language: lang is added as a query parameter, JSON
 * is requested, and the reply becomes a Download list.
 */
package com.welreto.conferenceapp.view.download.repository;

import com.welreto.conferenceapp.view.download.model.Download;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface EcApiDownloadRepository {
    @Headers("Accept: application/json")
    @GET("download?published=yes")
    Call<List<Download>> getPublishedDownloadInLanguage(@Query("lang") String lang);
}
