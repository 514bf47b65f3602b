/*
 * Moves the device's Firebase messaging subscription to the topic that matches the current locale.
 */
package com.welreto.conferenceapp.firebase

import android.content.Context

import com.welreto.conferenceapp.base.context.LocaleManager
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

class FirebaseTopicsHandler(private var localeManager: LocaleManager) {

    private val allEnvironmentsChannel = arrayOf("pl", "en", "dev-pl", "dev-en")

    fun updateSubscriptions(context: Context) {
        // initializeApp must run before FirebaseMessaging.getInstance is used.
        FirebaseApp.initializeApp(context)

        // Leaving all four listed channels first means a locale change drops the previous
        // subscription.
        for (topic in allEnvironmentsChannel) {
            FirebaseMessaging.getInstance()
                    .unsubscribeFromTopic(topic)
        }

        FirebaseMessaging.getInstance()
                .subscribeToTopic(context.getString(localeManager.currentLocale.firebaseChannelId))
    }

}
