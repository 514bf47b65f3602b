package com.welreto.conferenceapp.view.news.repository;

import com.welreto.conferenceapp.view.news.model.News;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * The EcApi-repository for News.
 */
public interface EcApiNewsRepository {
    /**
     * Get the published News list in the given language
     *
     * @param lang The language of the News to receive
     * @return the retrofit-call that needs to be started. Its response contains the list of
     * published News-objects in the given language.
     */
    @Headers({"Accept: application/json"})
    @GET("news?published=yes")
    Call<List<News>> getPublishedNewsInLanguage(@Query("lang") String lang);
}
