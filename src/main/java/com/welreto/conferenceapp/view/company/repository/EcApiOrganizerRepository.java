/*
 * Retrofit interface for the published organizer companies; the lang argument is sent as the lang
 * query parameter next to the fixed type and published filters.
 */
package com.welreto.conferenceapp.view.company.repository;

import com.welreto.conferenceapp.view.company.model.CompanyDetail;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface EcApiOrganizerRepository {

    @GET("company?type=organizer&published=yes")
    @Headers("Accept: application/json")
    Call<List<CompanyDetail>> getPublishedOrganizersInLanguage(@Query("lang") String lang);

}
