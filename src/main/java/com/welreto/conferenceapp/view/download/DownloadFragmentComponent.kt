/*
 * Declares the Dagger singleton component that injects DownloadFragment, building its dependencies
 * from the application, download API and download preferences modules.
 */
package com.welreto.conferenceapp.view.download

import com.welreto.conferenceapp.module.AppModule
import com.welreto.conferenceapp.view.download.fragment.DownloadFragment
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = arrayOf(AppModule::class,
        DownloadModule::class,
        DownloadSharedPreferencesModule::class))
interface DownloadFragmentComponent {
    fun inject(downloadFragment: DownloadFragment)
}
