/*
 * Declares a singleton-scoped dependency component built from the app, Firebase config and
 * Firebase modules, whose single method fills the injected members of a DynamicBackgroundActivity.
 */
package com.welreto.conferenceapp.firebase.config.module;

import com.welreto.conferenceapp.base.activity.DynamicBackgroundActivity;
import com.welreto.conferenceapp.module.AppModule;
import com.welreto.conferenceapp.module.FirebaseModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
    AppModule.class,
    FirebaseConfigModule.class,
    FirebaseModule.class
})
public interface FirebaseConfigComponent {

  void inject(DynamicBackgroundActivity target);
}
