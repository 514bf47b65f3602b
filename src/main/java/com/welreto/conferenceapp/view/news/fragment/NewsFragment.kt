/*
 * Shows news items in a RecyclerView, first from a per-language preferences cache and then from
 * the API. onCreateView injects dependencies, binds NewsAdapter to the fragment's single news list
 * and starts both loads. The public updateNews, setSwipeRefreshingStatus and updateCache methods
 * are for the NewsCallback that receives this fragment. Pull-to-refresh reruns only the API
 * request.
 */
package com.welreto.conferenceapp.view.news.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.welreto.conferenceapp.App
import com.welreto.conferenceapp.R
import com.welreto.conferenceapp.base.activity.EcSupportActivity
import com.welreto.conferenceapp.base.fragment.AlphaBackgroundFragment
import com.welreto.conferenceapp.base.persistance.PreferencesHandler
import com.welreto.conferenceapp.view.news.adapter.NewsAdapter
import com.welreto.conferenceapp.view.news.model.News
import com.welreto.conferenceapp.view.news.repository.EcApiNewsRepository
import com.welreto.conferenceapp.view.news.repository.NewsCallback

import javax.inject.Inject

import kotlin.collections.emptyList

class NewsFragment : AlphaBackgroundFragment() {

    @Inject
    lateinit var newsSharedPreferencesHandler: PreferencesHandler<List<News>>
    @Inject
    lateinit var repository: EcApiNewsRepository

    /**
     * This one list is cleared and refilled in place by updateNews; it is the list handed to
     * NewsAdapter.
     */
    private val news: MutableList<News> = mutableListOf()
    private lateinit var customAdapter: NewsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_news, container, false)
        activity!!.setTitle(getString(R.string.news))
        (activity!!.application as App).newsComponent.inject(this)

        // Must come before the cache load, because updateNews notifies customAdapter, and that
        // lateinit would throw if it were still unset.
        customAdapter = NewsAdapter(news)

        val linearLayoutManager = LinearLayoutManager(activity)
        view.findViewById<RecyclerView>(R.id.newsListView).layoutManager = linearLayoutManager
        view.findViewById<RecyclerView>(R.id.newsListView).adapter = customAdapter
        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshNewsWrapper).setOnRefreshListener { tryGetNewsFromApi() }

        // Show cached news first, then refresh from the API
        getNewsFromSharedPreferences()
        tryGetNewsFromApi()

        return view
    }

    /**
     * Reads the cache keyed by the current language code; with no entry, emptyList leaves the list
     * empty.
     */
    private fun getNewsFromSharedPreferences() { updateNews(newsSharedPreferencesHandler.get(getCurrentLanguage(), emptyList())) }

    override fun onResume() {
        super.onResume()
        customAdapter.notifyDataSetChanged()
    }

    private fun tryGetNewsFromApi() {
        if (isNetworkConnected()) {
            // The request uses the current language, and NewsCallback gets this fragment so it can
            // deliver the result later.
            val call = repository.getPublishedNewsInLanguage(getCurrentLanguage())
            call.enqueue(NewsCallback(this))
        } else {
            Toast.makeText(context, R.string.check_your_connection_data_outdated, Toast.LENGTH_LONG).show()
            // While onCreateView is still running, view is null, so this call does nothing; after
            // a swipe, it stops the spinner.
            setSwipeRefreshingStatus(false)
        }
    }

    /**
     * Both casts assume the host activity is an EcSupportActivity; any other host throws
     * ClassCastException.
     */
    private fun isNetworkConnected(): Boolean = (activity as EcSupportActivity).isNetworkConnected(context)
    private fun getCurrentLanguage(): String = (activity as EcSupportActivity).currentLocale.code

    fun updateNews(updatedNews: List<News>) {
        news.clear()
        news.addAll(updatedNews)
        customAdapter.notifyDataSetChanged()
    }

    fun setSwipeRefreshingStatus(status: Boolean) {
        // The safe calls make this a no-op when there is no view, either before onCreateView
        // returns or after it is destroyed.
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshNewsWrapper)?.run {
            isRefreshing = status
        }
    }

    fun updateCache(response: List<News>) {
        // Stored under the language current at the moment of the call, the same key that
        // getNewsFromSharedPreferences later reads.
        newsSharedPreferencesHandler.put(getCurrentLanguage(), response)
    }

}
