/*
 * Retrofit interface with one call that sends a GET to "lecture" with the session as a query
 * parameter and expects a JSON list of Lecture.
 */
package com.welreto.conferenceapp.view.qanda.repository;

import com.welreto.conferenceapp.view.qanda.model.Lecture;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface EcApiLectureRepository {
    @GET("lecture")
    @Headers({
            "Accept: application/json"
    })
    Call<List<Lecture>> getLectures(@Query("session") String session);
}
