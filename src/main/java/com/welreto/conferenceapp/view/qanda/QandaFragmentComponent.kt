/*
 * Dagger component that builds the Q&A graph from the app, Q&A, locale and Firebase modules and
 * fills the @Inject fields of both Q&A fragments and the question screen.
 */
package com.welreto.conferenceapp.view.qanda

import com.welreto.conferenceapp.module.AppModule
import com.welreto.conferenceapp.module.FirebaseModule
import com.welreto.conferenceapp.module.LocaleModule
import com.welreto.conferenceapp.view.qanda.fragment.AddQuestionActivity
import com.welreto.conferenceapp.view.qanda.fragment.QandaForLectureFragment
import com.welreto.conferenceapp.view.qanda.fragment.QandaFragment

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, QandaModule::class, LocaleModule::class, FirebaseModule::class])
interface QandaFragmentComponent {
    /**
     * Each target calls its overload in onCreate, before it reads any injected field.
     */
    fun inject(qandaFragment: QandaFragment)
    fun inject(qandaForLectureFragment: QandaForLectureFragment)
    fun inject(addQuestionActivity: AddQuestionActivity)
}
