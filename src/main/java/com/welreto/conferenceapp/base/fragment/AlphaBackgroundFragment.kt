/*
 * Base fragment that paints each created view with a semi-transparent white background before the
 * normal view setup continues.
 */
package com.welreto.conferenceapp.base.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View

import com.welreto.conferenceapp.R

open class AlphaBackgroundFragment : Fragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val whiteHalfTransparent = ColorDrawable(resources.getColor(R.color.white))
        // Alpha runs from 0 to 255, so 150 is about 59% opaque.
        whiteHalfTransparent.alpha = 150
        view.background = whiteHalfTransparent
        super.onViewCreated(view, savedInstanceState)
    }
}
