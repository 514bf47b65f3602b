/*
 * Declares the singleton-scoped graph built from AppModule and FirebaseModule, whose one operation
 * fills the injectable fields of App.
 */
package com.welreto.conferenceapp.module.component;

import com.welreto.conferenceapp.App;
import com.welreto.conferenceapp.module.AppModule;
import com.welreto.conferenceapp.module.FirebaseModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, FirebaseModule.class})
public interface AppComponent {
  void inject(App app);
}
