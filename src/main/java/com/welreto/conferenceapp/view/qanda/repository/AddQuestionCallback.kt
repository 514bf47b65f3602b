/*
 * Handles the server's reply to posting a new question from AddQuestionActivity: a successful
 * status shows a long confirmation toast, while a network failure logs the error and shows a short
 * generic error toast. Both paths end by turning off the activity's swipe-refresh indicator.
 */
package com.welreto.conferenceapp.view.qanda.repository

import android.util.Log
import android.widget.Toast
import com.welreto.conferenceapp.R
import com.welreto.conferenceapp.view.qanda.fragment.AddQuestionActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddQuestionCallback(val parent: AddQuestionActivity): Callback<Void>{
    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        if(response.isSuccessful){
            Toast.makeText(parent,"Pytanie zostało wysłane do akceptacji.",Toast.LENGTH_LONG).show()
        }
        // The message is logged for every status, so an unsuccessful reply shows no toast and only
        // appears in this log line.
        Log.i(javaClass.name,response.message());

        parent.setSwipeRefreshingStatus(false);
    }

    override fun onFailure(call: Call<Void>, t: Throwable) {
        Log.e(this.javaClass.name, t.message, t)
        Toast.makeText(parent,parent.getString(R.string.unexpected_server_error),Toast.LENGTH_SHORT).show()
        parent.setSwipeRefreshingStatus(false);
    }
}
