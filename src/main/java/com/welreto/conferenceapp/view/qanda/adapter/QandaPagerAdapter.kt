/*
 * Pages through a fixed list of lectures, showing one QandaForLectureFragment per lecture with
 * that lecture passed in its arguments. It also records which page is primary, so callers can look
 * up the visible lecture through getLecture.
 */
package com.welreto.conferenceapp.view.qanda.adapter

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.view.ViewGroup

import com.welreto.conferenceapp.view.qanda.constant.QandaConst
import com.welreto.conferenceapp.view.qanda.fragment.QandaForLectureFragment
import com.welreto.conferenceapp.view.qanda.model.LectureModel

class QandaPagerAdapter(
        private val lectures: List<LectureModel>,
        fm: FragmentManager,
        private val context: Context) : FragmentStatePagerAdapter(fm) {

    var currentPosition = 0

    /**
     * ViewPager calls this when a page becomes primary, so currentPosition follows the visible
     * page; it stays 0 until the first call.
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        currentPosition = position
    }

    override fun getCount(): Int {
        return lectures.size
    }

    override fun getItem(position: Int): Fragment {
        val args = Bundle()
        // QandaForLectureFragment reads it back under the same key.
        args.putParcelable(QandaConst.LECTURE_MODEL, lectures[position])
        return Fragment.instantiate(context, QandaForLectureFragment::class.java.name, args)
    }

    /**
     * Throws for an index outside the list, unlike getLecture.
     */
    override fun getPageTitle(position: Int): CharSequence? = lectures.get(position).title

    /**
     * Returns null for an index out of range instead of throwing, for example with an empty list
     * and currentPosition 0.
     */
    fun getLecture(position: Int): LectureModel? = lectures.getOrNull(position)

    /**
     * POSITION_NONE makes ViewPager drop every page on notifyDataSetChanged and rebuild it through
     * getItem.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
