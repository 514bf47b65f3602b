/*
 * Shows the lectures of one session as pages of a ViewPager, each with its questions, and keeps
 * them fresh by polling the API while the fragment is resumed. onCreateView injects the
 * repositories, hands the shared lectureModels list to the pager adapter and seeds lectures from
 * locale-keyed preferences. Each poll enqueues a LectureCallback holding this fragment, and the
 * public update methods are its entry points. updateLectures and updateQandas must run before
 * updateLectureModels, which reads both lists, and updateView then tells the adapter. Page changes
 * toggle the add-question button by the lecture's active flag.
 */
package com.welreto.conferenceapp.view.qanda.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.FloatingActionButton
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.welreto.conferenceapp.App
import com.welreto.conferenceapp.R
import com.welreto.conferenceapp.base.activity.EcSupportActivity
import com.welreto.conferenceapp.base.fragment.AlphaBackgroundFragment
import com.welreto.conferenceapp.base.persistance.PreferencesHandler
import com.welreto.conferenceapp.view.qanda.adapter.QandaPagerAdapter
import com.welreto.conferenceapp.view.qanda.model.Lecture
import com.welreto.conferenceapp.view.qanda.model.LectureModel
import com.welreto.conferenceapp.view.qanda.model.Qanda
import com.welreto.conferenceapp.view.qanda.repository.EcApiLectureRepository
import com.welreto.conferenceapp.view.qanda.repository.EcApiQandaRepository
import com.welreto.conferenceapp.view.qanda.repository.LectureCallback

import javax.inject.Inject

class QandaFragment : AlphaBackgroundFragment(), View.OnClickListener, ViewPager.OnPageChangeListener {

    companion object {
        const val SESSION_ID = "SESSION_ID"
    }

    @Inject
    lateinit var repository: EcApiLectureRepository

    @Inject
    lateinit var qandaRepository: EcApiQandaRepository

    @Inject
    lateinit var lectureSharedPreferencesHandler: PreferencesHandler<List<Lecture>>

    @Inject
    lateinit var qandaSharedPreferencesHandler: PreferencesHandler<List<Qanda>>

    private lateinit var ecActivity: EcSupportActivity

    private lateinit var pagerAdapter : QandaPagerAdapter
    private val lectures: MutableList<Lecture> = ArrayList()
    private val qandas: MutableList<Qanda> = ArrayList()
    /**
     * The adapter receives this same list instance, so it is only ever cleared and refilled in
     * place, never reassigned.
     */
    private val lectureModels: MutableList<LectureModel> = ArrayList()

    private lateinit var sessionId: String

    private val handler = Handler()
    /**
     * Poll interval of 10 seconds, in milliseconds.
     */
    private val DELAY = 10000L
    // Polls the API for lectures every DELAY ms while the fragment is visible
    private val runnable = object : Runnable{
        override fun run() {
            if (isVisible) {
                tryGetLecturesFromApi()
            }
            // Rescheduled even when not visible, so the loop only stops through removeCallbacks in
            // onPause.
            handler.postDelayed(this, DELAY)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_qanda, container, false)

        // Throws ClassCastException if the host activity is not an EcSupportActivity.
        ecActivity = activity as EcSupportActivity
        ecActivity.title = getString(R.string.qanda)

        (ecActivity.application as App).qandaFragmentComponent.inject(this)

        pagerAdapter = QandaPagerAdapter(lectureModels, childFragmentManager, context!!)

        view.findViewById<ViewPager>(R.id.qandaPager).adapter = pagerAdapter

        view.findViewById<ViewPager>(R.id.qandaPager).addOnPageChangeListener(this)

        view.findViewById<FloatingActionButton>(R.id.addQuestionButton).setOnClickListener(this)
        // A missing key yields an empty session id, but missing arguments throw on the non-null
        // assertion.
        sessionId = arguments?.getString(SESSION_ID, "")!!
        updateFromSharedPreferences()

        return view
    }

    override fun onResume() {
        // Starts the polling loop at once; onPause removes it, so resuming again does not stack a
        // second chain.
        handler.post(runnable)
        super.onResume()
    }

    override fun onPause() {
        handler.removeCallbacks(runnable)
        super.onPause()
    }

    private fun updateFromSharedPreferences() {
        // Only refreshes the raw lectures; the pages change only once updateLectureModels and
        // updateView run.
        updateLectures(lectureSharedPreferencesHandler.get(ecActivity.currentLocale.code, emptyList()))
    }

    private fun tryGetLecturesFromApi() {
        // When offline, each poll tick shows the outdated-data toast again instead of fetching.
        if(ecActivity.isNetworkConnected(context)) {
            repository.getLectures(sessionId).enqueue(LectureCallback(this, qandaRepository))
        } else {
            Toast.makeText(context, R.string.check_your_connection_data_outdated, Toast.LENGTH_LONG).show()
        }
    }

    fun updateLectures(updatedLectures: List<Lecture>) {
        this.lectures.clear()
        this.lectures.addAll(updatedLectures)
    }

    fun updateQandas(updatedQandas: List<Qanda>) {
        this.qandas.clear()
        this.qandas.addAll(updatedQandas)
    }

    fun updateView() {
        pagerAdapter.notifyDataSetChanged()
    }

    /**
     * Pairs each lecture with the Q&A entries whose lectureId equals its id. For example, lectures
     * 1 and 2 with entries for 1, 1 and 2 give models holding two and one entries; entries for any
     * other id are dropped.
     */
    fun updateLectureModels() {
        this.lectureModels.clear()
        this.lectureModels.addAll(this.lectures.map {
            LectureModel.FromLecture(it).withQandas(this.qandas.filter { qanda ->
                qanda.lectureId == it.id
            }).build()
        })
        // Re-applies the button state, since the current lecture's active flag may have changed.
        onPageSelected(pagerAdapter.currentPosition)
    }

    override fun onClick(v: View?) {
        // A null lecture, such as when there are no pages, makes the click do nothing.
        val lecture = pagerAdapter.getLecture(pagerAdapter.currentPosition)
        lecture?.takeIf { it.active }?.let {
            AddQuestionActivity.navigate(activity as AppCompatActivity, it)
        }
        lecture?.takeIf { !it.active }?.let {
            // Inactive lectures get a fixed short message instead of the question screen.
            Toast.makeText(context, "W tym momencie nie można dodać pytania dla tego wykładu.", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * Enables and tints the button with the accent colour for an active lecture, and disables it
     * with the grey disabled tint otherwise. A null lecture or missing view leaves the button
     * unchanged.
     */
    override fun onPageSelected(position: Int) {
        Log.i("PageSelected", "Int: ${position}, currentPos: ${pagerAdapter.currentPosition}")
        val currentLecture = pagerAdapter.getLecture(position)
        Log.i("PageSelected", "$currentLecture")
        currentLecture?.takeIf { !it.active }?.let {
            view?.findViewById<FloatingActionButton>(R.id.addQuestionButton)?.let {
                it.isEnabled = false
                it.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.disabled))
            }
        }
        currentLecture?.takeIf { it.active }?.let {
            view?.findViewById<FloatingActionButton>(R.id.addQuestionButton)?.let {
                it.isEnabled = true
                it.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.accent))
            }
        }
    }

}
