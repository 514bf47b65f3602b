/*
 * Stores strings in a private SharedPreferences file named by the constructor key, and writes use
 * apply, so they are saved asynchronously.
 */
package com.welreto.conferenceapp.base.persistance

import android.content.Context
import android.content.SharedPreferences

import com.google.common.base.Preconditions

open class StringPreferencesHandler(appContext: Context, preferencesKey: String) : PreferencesHandler<String> {

    protected val preferences: SharedPreferences

    init {
        preferences = appContext.getSharedPreferences(preferencesKey, Context.MODE_PRIVATE)
    }

    override fun get(key: String, defaultValue: String): String {
        // Returns defaultValue when the key is absent.
        return preferences.getString(key, defaultValue)!!
    }

    override fun put(key: String, value: String) {
        // checkNotNull throws NullPointerException on a null key or value before anything is
        // written.
        preferences.edit().putString(Preconditions.checkNotNull(key), Preconditions.checkNotNull(value)).apply()
    }

    override fun remove(key: String) {
        preferences.edit().remove(Preconditions.checkNotNull(key)).apply()
    }

    override fun exists(key: String): Boolean {
        return preferences.contains(key)
    }
}
