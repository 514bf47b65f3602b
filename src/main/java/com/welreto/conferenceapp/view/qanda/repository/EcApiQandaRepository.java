/*
 * Retrofit interface for the Q&A endpoints: fetching the list, posting a new question, and
 * changing a score. The two write calls carry an "androidapp" header and return Call<Void>, so any
 * response body is not read.
 */
package com.welreto.conferenceapp.view.qanda.repository;

import com.welreto.conferenceapp.view.qanda.model.Qanda;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface EcApiQandaRepository {

    /**
     * published=yes is fixed in the relative URL, so this call always requests published items.
     */
    @GET("qanda?published=yes")
    @Headers({
            "Accept: application/json"
    })
    Call<List<Qanda>> getQandas();

    /**
     * The Qanda object is serialized as the request body.
     */
    @Headers({
            "androidapp: com.welreto.conferenceapp"
    })
    @POST("qanda")
    Call<Void> addQuestion(@Body Qanda qanda);

    /**
     * The id fills the path segment and the operation becomes a query parameter. For example, id
     * "7" gives "qanda/7/scoreUpdate?operation=" followed by the string QandaAdapter takes from
     * Operation.getOperation().
     */
    @Headers({
            "androidapp: com.welreto.conferenceapp"
    })
    @PATCH("qanda/{id}/scoreUpdate")
    Call<Void> updateScore(@Path("id") String id, @Query("operation") String operation);
}
