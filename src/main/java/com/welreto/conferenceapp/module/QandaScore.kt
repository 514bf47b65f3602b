/*
 * Dagger qualifier that selects the string handler backed by the qanda score file.
 */
package com.welreto.conferenceapp.module

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class QandaScore
