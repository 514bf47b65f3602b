/*
 * Base activity that injects its own dependencies and wraps its context in the locale that
 * LocaleManager holds, so resources resolve in the chosen language. A language change goes through
 * updateLocale: it stores the language, updates Firebase topic subscriptions, then recreates the
 * activity so attachBaseContext runs again with the new locale.
 */
package com.welreto.conferenceapp.base.activity

import android.content.Context
import android.net.ConnectivityManager
import android.support.v7.app.AppCompatActivity

import com.welreto.conferenceapp.App
import com.welreto.conferenceapp.base.context.ContextWrapper
import com.welreto.conferenceapp.base.context.LocaleManager
import com.welreto.conferenceapp.firebase.FirebaseTopicsHandler
import com.welreto.conferenceapp.model.enums.Language

import java.util.Locale

import javax.inject.Inject

abstract class EcSupportActivity : AppCompatActivity() {

    @Inject
    lateinit var firebaseTopicsHandler: FirebaseTopicsHandler

    @Inject
    lateinit var localeManager: LocaleManager

    override fun attachBaseContext(newBase: Context) {
        (newBase.applicationContext as App).mainActivityComponent.inject(this)

        // currentLocale reads the injected localeManager, so the inject call above must come first
        // or the lateinit access throws.
        super.attachBaseContext(ContextWrapper.wrap(newBase, Locale(currentLocale.code)))
    }

    var currentLocale: Language
        get() = localeManager.currentLocale
        set(value) {
            localeManager.updateLocale(value)
        }

    fun updateLocale(lang: Language) {
        currentLocale = lang
        firebaseTopicsHandler.updateSubscriptions(this)
        // Recreating the activity is what applies the new locale, through attachBaseContext.
        recreate()
    }

    fun isNetworkConnected(context: Context?): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Any active network counts as connected.
        return cm.activeNetworkInfo != null
    }
}
