package com.welreto.conferenceapp.view.info

import com.welreto.conferenceapp.module.AppModule
import com.welreto.conferenceapp.module.GsonModule
import com.welreto.conferenceapp.view.info.fragment.InfoFragment

import dagger.Component

import javax.inject.Singleton

/**
 * The Dagger component which is responsible for the injection of the [InfoFragment].
 */
@Singleton
@Component(modules = [AppModule::class, InfoModule::class, GsonModule::class])
interface InfoComponent {

    fun inject(infoFragment: InfoFragment)
}
