/*
 * Dagger qualifier that selects the general string handler rather than the QandaScore one.
 */
package com.welreto.conferenceapp.module

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class StringPreferences
