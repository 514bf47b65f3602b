/*
 * Start-screen fragment: it clears the host activity's title, loads the app icon into the logo,
 * lets the activity style the background, and asks for sync permissions when they are missing.
 */
package com.welreto.conferenceapp.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.welreto.conferenceapp.R
import com.welreto.conferenceapp.base.activity.DynamicBackgroundActivity
import com.welreto.conferenceapp.permission.PermissionHandler
import com.squareup.picasso.Picasso

class MainFragment : Fragment() {
    private lateinit var ecActivity: DynamicBackgroundActivity


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_main, container, false)
        // The cast throws ClassCastException if the hosting activity is not a
        // DynamicBackgroundActivity.
        ecActivity = activity as DynamicBackgroundActivity
        ecActivity.title = ""

        val mainLogo = view.findViewById<ImageView>(R.id.mainLogo)
        // fit delays loading until the ImageView has been measured, then centerInside scales the
        // icon to fit without cropping.
        Picasso.get()
            .load(R.drawable.icon)
            .centerInside()
            .fit()
            .into(mainLogo)
        ecActivity.updateFragmentBackgroundDynamically(view)

        val permissionHandler = PermissionHandler(activity)
        if (!permissionHandler.hasSyncGranted()) {
            permissionHandler.requestRequiredSyncPermissions()
        }
        return view
    }
}
