/*
 * Shows the questions for one lecture: the lecture description, and a list that QandaAdapter fills
 * from the lecture's qandas. onCreate injects the dependencies, reads the LectureModel from the
 * arguments and creates the adapter. onCreateView then attaches that adapter to the list. The
 * swipe layout takes no gestures and only shows a spinner through setSwipeRefreshingStatus.
 * notifyDatasetChanged tells the adapter to redraw.
 */
package com.welreto.conferenceapp.view.qanda.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.welreto.conferenceapp.App
import com.welreto.conferenceapp.R
import com.welreto.conferenceapp.base.activity.EcSupportActivity
import com.welreto.conferenceapp.base.persistance.PreferencesHandler
import com.welreto.conferenceapp.module.QandaScore
import com.welreto.conferenceapp.view.qanda.adapter.QandaAdapter
import com.welreto.conferenceapp.view.qanda.constant.QandaConst
import com.welreto.conferenceapp.view.qanda.model.LectureModel
import com.welreto.conferenceapp.view.qanda.repository.EcApiQandaRepository

import javax.inject.Inject

class QandaForLectureFragment : Fragment() {
    @QandaScore
    @Inject lateinit var preferencesHandler: PreferencesHandler<String>
    @Inject lateinit var repository: EcApiQandaRepository

    private lateinit var lectureModel: LectureModel
    private lateinit var qandaAdapter: QandaAdapter
    private lateinit var ecActivity: EcSupportActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if the host activity is not an EcSupportActivity.
        ecActivity = activity as EcSupportActivity
        ecActivity.title = getString(R.string.qanda)

        (ecActivity.application as App).qandaFragmentComponent.inject(this)

        // Both the arguments bundle and the LectureModel that QandaPagerAdapter sets are
        // required, and a fragment created without them throws here.
        lectureModel = arguments!!.getParcelable<LectureModel>(QandaConst.LECTURE_MODEL)!!
        val qandas = lectureModel.qandas
        // The adapter is built here so it already exists when onCreateView attaches it to the
        // list.
        qandaAdapter = QandaAdapter(this, qandas)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.page_qanda, container, false)
        view.findViewById<RecyclerView>(R.id.qandaListView).apply {
            // A LinearLayoutManager lays the questions out as a single vertical list.
            layoutManager = LinearLayoutManager(activity)
            adapter = qandaAdapter
        }
        view.findViewById<TextView>(R.id.lectureDescription).text = lectureModel.description

        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshQandaWrapper).setEnabled(false)
        return view
    }


    fun setSwipeRefreshingStatus(status: Boolean){
        // view is null before onCreateView and after the view is destroyed, so the call does
        // nothing then.
        val qandaView = view
        if(qandaView != null) {
            qandaView.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshQandaWrapper)?.setRefreshing(status)
        }
    }

    /**
     * The adapter is set in onCreate, so calling this before onCreate throws.
     */
    fun notifyDatasetChanged() {
        qandaAdapter.notifyDataSetChanged()
    }
}
