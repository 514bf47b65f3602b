package com.welreto.conferenceapp.view.news.repository

import android.util.Log
import android.widget.Toast

import com.welreto.conferenceapp.R
import com.welreto.conferenceapp.view.news.fragment.NewsFragment
import com.welreto.conferenceapp.view.news.model.News

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewsCallback(parent: NewsFragment) : Callback<List<News>> {
    private val newsFragment = parent

    override fun onResponse(call: Call<List<News>>, response: Response<List<News>>) {
        // Retrofit calls this for every HTTP status. An error status carries no body and is
        // handled as a failure.
        if (response.body() == null) {
            onFailure(call, IllegalStateException("Unexpected response code " + response.code()))
            return
        }
        newsFragment.updateNews(response.body())
        newsFragment.setSwipeRefreshingStatus(false)
        //Call to update the cache with the new data
        newsFragment.updateCache(response.body())
    }

    /**
     * On a network or conversion failure, or an error status, the news list and cache are left as they are.
     */
    override fun onFailure(call: Call<List<News>>, t: Throwable) {
        Log.e(javaClass.name, t.message, t)
        //Stop spinning
        newsFragment.setSwipeRefreshingStatus(false)
        newsFragment.context?.let { Toast.makeText(it, it.getString(R.string.unexpected_server_error), Toast.LENGTH_SHORT).show() }
    }
}
