/*
 * Retrofit call that fetches published ComitetMember entries as JSON.
 */
package com.welreto.conferenceapp.view.comitet.repository;

import com.welreto.conferenceapp.view.comitet.model.ComitetMember;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * <p>
 * Interface for Retrofit
 */

public interface EcApiComitetRepository {

    /**
     * published=yes is fixed in the path; lang comes from locale, and Retrofit omits it when null.
     */
    @Headers("Accept: application/json")
    @GET("comitet?published=yes")
    Call<List<ComitetMember>> getPublishedComitetInLanguage(@Query("lang") String locale);

}
