/*
 * Loads a background image for a fragment view from a URL held in Firebase Remote Config.
 * updateFragmentBackgroundDynamically first shows the value that is already active, then fetches
 * new values and loads again when the fetch completes. loadBackground hands Picasso a Target that
 * turns the bitmap into a drawable and sets it on the view's fragmentMainRoot layout, with a
 * placeholder shown while the load runs.
 */
package com.welreto.conferenceapp.base.activity

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout

import com.welreto.conferenceapp.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import javax.inject.Inject

abstract class DynamicBackgroundActivity : EcSupportActivity() {

    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    // Picasso holds a Target only weakly, so the latest one is kept here until it is called.
    private var backgroundTarget: Target? = null

    fun updateFragmentBackgroundDynamically(view: View) {
        val backgroundUrl = firebaseRemoteConfig.getString(backgroundString())
        loadBackground(view, backgroundUrl)
        val cacheExpiration = calculateCache()

        // The listener is tied to this activity's lifecycle. The image is reloaded even if the
        // fetch fails, in which case the value that is already active is used again.
        firebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener(this) {
            if (it.isSuccessful) {
                firebaseRemoteConfig.activateFetched()
            }

            val url = firebaseRemoteConfig.getString(backgroundString())
            loadBackground(view, url)
        }
    }

    private fun loadBackground(view: View, uri: String) {
        Picasso.get().load(uri)
                .placeholder(R.drawable.background_main_placeholder)
                .into(object : Target {
                    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                        val drawable = BitmapDrawable(resources, bitmap)
                        // The passed view must contain a LinearLayout with id fragmentMainRoot,
                        // because the result is used without a null check.
                        val rootLayout = view.findViewById<LinearLayout>(R.id.fragmentMainRoot)
                        rootLayout.background = drawable
                    }

                    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                    }

                    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                    }
                }.also { backgroundTarget = it })
    }

    /**
     * Returns the cache expiration in seconds. It is 0 in developer mode, so each fetch reaches
     * the server; otherwise it is 60 × 60 = 3600 seconds, one hour.
     */
    private fun calculateCache(): Long {
        return if (firebaseRemoteConfig.info.configSettings.isDeveloperModeEnabled) {
            0L
        } else {
            60L * 60L
        }
    }

    private fun backgroundString() = "background_main"
}
