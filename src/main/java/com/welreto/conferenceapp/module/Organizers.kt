/*
 * Dagger qualifier that separates the organizers company-list handler from the patrons one.
 */
package com.welreto.conferenceapp.module

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class Organizers
