/*
 * Keeps the app's current Language in memory and mirrors its code into string preferences under
 * one fixed key. The stored value is read once, in the constructor, and later changes go through
 * updateLocale, which writes back immediately.
 */
package com.welreto.conferenceapp.base.context;

import com.welreto.conferenceapp.base.persistance.PreferencesHandler;
import com.welreto.conferenceapp.model.enums.Language;

public class LocaleManager {

    /**
     * Single preference key; changing it makes previously saved choices unreachable, so the PL
     * default applies again.
     */
    private static final String PREF_LOCALE = "com.welreto.conferenceapp.locale";

    private Language currentLocale;

    private PreferencesHandler<String> preferencesHandler;

    public LocaleManager(PreferencesHandler<String> stringPreferencesHandler) {
        this.preferencesHandler = stringPreferencesHandler;
        // Read at construction so getCurrentLocale has a value at once; on first launch nothing is
        // stored and the PL code is passed to getByCode.
        this.currentLocale = Language.getByCode(retrieveDataFromSharedPreferences());
    }

    private String retrieveDataFromSharedPreferences() {
        return preferencesHandler.get(PREF_LOCALE, Language.PL.getCode());
    }

    /**
     * Memory is updated before the preference write, so getCurrentLocale reflects the change even
     * before persistence completes.
     */
    public void updateLocale(Language newLocale) {
        this.currentLocale = newLocale;
        updatePreferences();
    }

    private void updatePreferences() {
        preferencesHandler.put(PREF_LOCALE, currentLocale.getCode());
    }

    public Language getCurrentLocale() {
        return currentLocale;
    }
}
