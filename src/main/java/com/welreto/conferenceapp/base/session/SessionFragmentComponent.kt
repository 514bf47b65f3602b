/*
 * Dagger singleton component that combines the app, locale, Firebase, Firebase config and session
 * modules to inject dependencies into MainActivity.
 */
package com.welreto.conferenceapp.base.session

import com.welreto.conferenceapp.base.activity.MainActivity
import com.welreto.conferenceapp.firebase.config.module.FirebaseConfigModule
import com.welreto.conferenceapp.module.AppModule
import com.welreto.conferenceapp.module.FirebaseModule
import com.welreto.conferenceapp.module.LocaleModule

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [(AppModule::class), (LocaleModule::class), (FirebaseModule::class), (FirebaseConfigModule::class), (SessionModule::class)])
interface SessionFragmentComponent {
    /**
     * Must be called with the activity before any of its injected fields are used.
     */
    fun inject(mainActivity: MainActivity)
}
