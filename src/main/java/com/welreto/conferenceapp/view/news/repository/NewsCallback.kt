package com.welreto.conferenceapp.view.news.repository

import android.util.Log
import android.widget.Toast

import com.welreto.conferenceapp.R
import com.welreto.conferenceapp.view.news.fragment.NewsFragment

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewsCallback(parent: NewsFragment) : Callback<Any> {
    private val newsFragment = parent

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // Retrofit calls this for every HTTP status, and a null body fails the cast before the
        // spinner is stopped or the cache is updated.
        newsFragment.updateNews(response.body() as List<NewsModel>)
        newsFragment.setSwipeRefreshingStatus(false)
        //Call to update the cache with the new data
        newsFragment.updateCache(response.body() as List<NewsModel>)
    }

    /**
     * On a network or conversion failure the news list and cache are left as they are.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        Log.e(javaClass.name, t.message)
        //Stop spinning
        newsFragment.setSwipeRefreshingStatus(false)
        Toast.makeText(newsFragment.context, newsFragment.getString(R.string.unexpected_server_error), Toast.LENGTH_SHORT).show()
    }
}
