/*
 * Applies the server's answer to a vote on one question. Only a 202 Accepted status changes the
 * question's score locally with the operation's function and tells the fragment's list to redraw.
 * Any other status leaves the score as it was. Every path, failures included, stops the
 * swipe-refresh indicator.
 */
package com.welreto.conferenceapp.view.qanda.repository

import android.util.Log
import android.widget.Toast
import com.welreto.conferenceapp.R
import com.welreto.conferenceapp.view.qanda.fragment.QandaForLectureFragment
import com.welreto.conferenceapp.view.qanda.model.Operation
import com.welreto.conferenceapp.view.qanda.model.Qanda
import java.net.HttpURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QandaScoreCallback(val parent:QandaForLectureFragment,val qanda: Qanda,val operation: Operation): Callback<Void>{


    override fun onFailure(call: Call<Void>, t: Throwable) {
        Log.e(javaClass.name,t.message,t)
        parent.setSwipeRefreshingStatus(false)
        // Skipped when the fragment has no context, for example after it was detached.
        parent.context?.let { Toast.makeText(it, it.getString(R.string.unexpected_server_error),Toast.LENGTH_SHORT).show() }
    }

    override fun onResponse(call: Call<Void>, response: Response<Void>) {

        // The score is updated locally only when the server accepts the vote (202)
        if(response.code() == HttpURLConnection.HTTP_ACCEPTED) {
            Log.i(javaClass.name,response.code().toString() +" - " + response.message())
            // A null score stays null, yet the list is still told to redraw.
            qanda.score?.let{
                qanda.score = operation.func.invoke(it)
            }
            parent.notifyDatasetChanged()

            }
        // Runs for every status, so a rejected vote also ends the refresh indicator.
        parent.setSwipeRefreshingStatus(false)
    }
}
