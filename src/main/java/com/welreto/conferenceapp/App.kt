/*
 * Builds the app's Dagger components once, when the process starts, and keeps each in a property
 * that any code can read but only this class can assign. onCreate first runs an app-level
 * component that injects firebaseTopicsHandler into this instance. It then builds the per-screen
 * and Firebase config components in a fixed order and finally asks the injected handler to update
 * messaging topic subscriptions. Each component is built from its own new AppModule wrapping this
 * Application and its own new instances of the other modules, so no module object is passed
 * between components.
 */
package com.welreto.conferenceapp

import android.app.Application

import com.welreto.conferenceapp.base.session.DaggerSessionFragmentComponent
import com.welreto.conferenceapp.base.session.SessionFragmentComponent
import com.welreto.conferenceapp.base.session.SessionModule
import com.welreto.conferenceapp.firebase.FirebaseTopicsHandler
import com.welreto.conferenceapp.firebase.config.module.DaggerFirebaseConfigComponent
import com.welreto.conferenceapp.firebase.config.module.FirebaseConfigComponent
import com.welreto.conferenceapp.firebase.config.module.FirebaseConfigModule
import com.welreto.conferenceapp.module.AppModule
import com.welreto.conferenceapp.module.FirebaseModule
import com.welreto.conferenceapp.module.GsonModule
import com.welreto.conferenceapp.module.LocaleModule
import com.welreto.conferenceapp.module.SharedPreferencesModule
import com.welreto.conferenceapp.module.component.DaggerAppComponent
import com.welreto.conferenceapp.module.component.DaggerMainActivityComponent
import com.welreto.conferenceapp.module.component.MainActivityComponent
import com.welreto.conferenceapp.view.agenda.AgendaFragmentComponent
import com.welreto.conferenceapp.view.agenda.AgendaModule
import com.welreto.conferenceapp.view.agenda.DaggerAgendaFragmentComponent
import com.welreto.conferenceapp.view.comitet.ComitetFragmentComponent
import com.welreto.conferenceapp.view.comitet.ComitetModule
import com.welreto.conferenceapp.view.comitet.ComitetSharedPreferencesModule
import com.welreto.conferenceapp.view.comitet.DaggerComitetFragmentComponent
import com.welreto.conferenceapp.view.company.DaggerOrganizersComponent
import com.welreto.conferenceapp.view.company.DaggerPatronsComponent
import com.welreto.conferenceapp.view.company.OrganizersComponent
import com.welreto.conferenceapp.view.company.OrganizersModule
import com.welreto.conferenceapp.view.company.PatronsComponent
import com.welreto.conferenceapp.view.company.PatronsModule
import com.welreto.conferenceapp.view.download.DaggerDownloadFragmentComponent
import com.welreto.conferenceapp.view.download.DownloadFragmentComponent
import com.welreto.conferenceapp.view.download.DownloadModule
import com.welreto.conferenceapp.view.download.DownloadSharedPreferencesModule
import com.welreto.conferenceapp.view.info.DaggerInfoComponent
import com.welreto.conferenceapp.view.info.InfoComponent
import com.welreto.conferenceapp.view.info.InfoModule
import com.welreto.conferenceapp.view.news.module.DaggerNewsComponent
import com.welreto.conferenceapp.view.news.module.NewsComponent
import com.welreto.conferenceapp.view.news.module.NewsModule
import com.welreto.conferenceapp.view.qanda.DaggerQandaFragmentComponent
import com.welreto.conferenceapp.view.qanda.QandaFragmentComponent
import com.welreto.conferenceapp.view.qanda.QandaModule

import javax.inject.Inject

/**
 * Must be the Application class registered for the process, so that onCreate runs before any
 * screen reads these components.
 */
class App : Application() {
    /**
     * Each lateinit component stays unset until its prepare method runs in onCreate. Reading one
     * earlier throws UninitializedPropertyAccessException. The private setter keeps assignment
     * inside this class.
     */
    lateinit var mainActivityComponent: MainActivityComponent
        private set
    lateinit var downloadFragmentComponent: DownloadFragmentComponent
        private set
    lateinit var infoComponent: InfoComponent
        private set
    lateinit var organizersComponent: OrganizersComponent
        private set
    lateinit var patronsComponent: PatronsComponent
        private set
    lateinit var agendaFragmentComponent: AgendaFragmentComponent
        private set
    lateinit var qandaFragmentComponent: QandaFragmentComponent
        private set
    lateinit var sessionFragmentComponent: SessionFragmentComponent
        private set
    lateinit var comitetFragmentComponent: ComitetFragmentComponent
        private set
    lateinit var newsComponent: NewsComponent
        private set
    lateinit var firebaseConfigComponent: FirebaseConfigComponent
        private set

    /**
     * Filled by inject(this) in prepareAppComponent, not by a prepare method of its own. It is
     * only used at the end of onCreate.
     */
    @Inject
    lateinit var firebaseTopicsHandler: FirebaseTopicsHandler

    /**
     * prepareAppComponent has to come first, because it is the only step that sets
     * firebaseTopicsHandler. The subscription call at the end would throw if it came before that
     * injection. super.onCreate() runs only after every component is built and the subscriptions
     * are updated.
     */
    override fun onCreate() {
        prepareAppComponent()
        prepareLocaleManagerComponent()
        prepareDownloadComponent()
        prepareInfo()
        prepareOrganizersComponent()
        preparePatronsComponent()
        prepareAgendaComponent()
        prepareQandaComponent()
        prepareSessionComponent()
        prepareComitetComponent()
        prepareNewsComponent()
        prepareFirebaseConfigComponent()
        subscribeToFirebaseMessagingTopics(this)
        super.onCreate()
    }

    /**
     * The built AppComponent is used once, to inject into this App, and is not kept. Its object
     * graph is dropped after inject returns, apart from whatever it injected.
     */
    private fun prepareAppComponent() {
        DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .firebaseModule(FirebaseModule())
            .build()
            .inject(this)
    }

    /**
     * Although named for the locale manager, this method assigns mainActivityComponent, combining
     * app, locale and Firebase modules.
     */
    private fun prepareLocaleManagerComponent() {
        mainActivityComponent = DaggerMainActivityComponent.builder()
            .appModule(AppModule(this))
            .localeModule(LocaleModule())
            .firebaseModule(FirebaseModule())
            .build()
    }

    /**
     * Combines download bindings with a download-specific preferences module rather than the
     * shared SharedPreferencesModule type.
     */
    private fun prepareDownloadComponent() {
        downloadFragmentComponent = DaggerDownloadFragmentComponent.builder()
            .appModule(AppModule(this))
            .downloadModule(DownloadModule())
            .downloadSharedPreferencesModule(DownloadSharedPreferencesModule())
            .build()
    }

    /**
     * The only component here given a GsonModule.
     */
    private fun prepareInfo() {
        infoComponent = DaggerInfoComponent
            .builder()
            .appModule(AppModule(this))
            .infoModule(InfoModule())
            .gsonModule(GsonModule())
            .build()
    }

    /**
     * Organizers, patrons and news each take a separate new SharedPreferencesModule instance.
     * Whatever a module instance holds is therefore not shared among these three components.
     */
    private fun prepareOrganizersComponent() {
        organizersComponent = DaggerOrganizersComponent
            .builder()
            .appModule(AppModule(this))
            .organizersModule(OrganizersModule())
            .sharedPreferencesModule(SharedPreferencesModule())
            .build()
    }

    private fun preparePatronsComponent() {
        patronsComponent = DaggerPatronsComponent
            .builder()
            .appModule(AppModule(this))
            .patronsModule(PatronsModule())
            .sharedPreferencesModule(SharedPreferencesModule())
            .build()
    }

    /**
     * Agenda and Q&A components need only the app module and their own screen module.
     */
    private fun prepareAgendaComponent() {
        agendaFragmentComponent = DaggerAgendaFragmentComponent
            .builder()
            .appModule(AppModule(this))
            .agendaModule(AgendaModule())
            .build()
    }

    private fun prepareQandaComponent() {
        qandaFragmentComponent = DaggerQandaFragmentComponent
            .builder()
            .appModule(AppModule(this))
            .qandaModule(QandaModule())
            .build()
    }

    /**
     * Uses the widest set of modules here: app, locale, Firebase, Firebase config and session.
     */
    private fun prepareSessionComponent() {
        sessionFragmentComponent = DaggerSessionFragmentComponent.builder()
            .appModule(AppModule(this))
            .localeModule(LocaleModule())
            .firebaseModule(FirebaseModule())
            .firebaseConfigModule(FirebaseConfigModule())
            .sessionModule(SessionModule())
            .build()
    }

    /**
     * Like download, uses its own preferences module type instead of SharedPreferencesModule.
     */
    private fun prepareComitetComponent() {
        comitetFragmentComponent = DaggerComitetFragmentComponent.builder()
            .appModule(AppModule(this))
            .comitetModule(ComitetModule())
            .comitetSharedPreferencesModule(ComitetSharedPreferencesModule())
            .build()
    }

    private fun prepareNewsComponent() {
        newsComponent = DaggerNewsComponent.builder()
            .appModule(AppModule(this))
            .newsModule(NewsModule())
            .sharedPreferencesModule(SharedPreferencesModule())
            .build()
    }

    /**
     * Builds a separate FirebaseConfigModule instance from the one given to the session component,
     * so the two components do not share that module object.
     */
    private fun prepareFirebaseConfigComponent() {
        firebaseConfigComponent = DaggerFirebaseConfigComponent.builder()
            .appModule(AppModule(this))
            .firebaseConfigModule(FirebaseConfigModule())
            .build()
    }

    /**
     * Receives the App from onCreate, which passes this, and hands it to the injected handler. It
     * relies on prepareAppComponent having run, since the lateinit handler is unset before that.
     */
    private fun subscribeToFirebaseMessagingTopics(app: App) {
        firebaseTopicsHandler.updateSubscriptions(app)
    }
}
