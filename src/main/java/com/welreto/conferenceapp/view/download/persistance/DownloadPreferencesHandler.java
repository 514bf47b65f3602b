/*
 * Preferences handler for Download lists that reuses the array-based base class and only names the
 * concrete array type it works with.
 */
package com.welreto.conferenceapp.view.download.persistance;

import android.content.Context;

import com.welreto.conferenceapp.base.persistance.AbstractArrayPreferencesHandler;
import com.welreto.conferenceapp.view.download.model.Download;
import com.google.gson.Gson;

public class DownloadPreferencesHandler extends AbstractArrayPreferencesHandler<Download> {
    public DownloadPreferencesHandler(Context applicationContext, Gson gson, String preferenceFile) {
        super(applicationContext, gson, preferenceFile);
    }

    /**
     * Generic type arguments are erased at runtime, so the base class cannot learn the element
     * type on its own and needs this class object.
     */
    @Override
    protected Class<Download[]> getClazz() {
        return Download[].class;
    }
}
