/*
 * Dagger qualifier that marks the patrons company-list preferences handler.
 */
package com.welreto.conferenceapp.module

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class Patrons
