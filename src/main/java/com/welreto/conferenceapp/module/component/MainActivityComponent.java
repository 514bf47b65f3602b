/*
 * Declares a singleton-scoped graph listing LocaleModule and FirebaseModule, whose one operation
 * fills the injectable fields of an EcSupportActivity.
 */
package com.welreto.conferenceapp.module.component;

import com.welreto.conferenceapp.base.activity.EcSupportActivity;
import com.welreto.conferenceapp.module.FirebaseModule;
import com.welreto.conferenceapp.module.LocaleModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {LocaleModule.class, FirebaseModule.class})
public interface MainActivityComponent {
  void inject(EcSupportActivity baseActivity);
}
