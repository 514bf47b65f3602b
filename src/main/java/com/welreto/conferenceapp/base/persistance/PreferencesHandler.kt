/*
 * Generic contract for keyed storage of values of type T.
 */
package com.welreto.conferenceapp.base.persistance

interface PreferencesHandler<T> {
    operator fun get(key: String, defaultValue: T): T
    fun put(key: String, value: T)
    fun remove(key: String)
    fun exists(key: String): Boolean
}
