/*
 * Specialises the array-backed preferences handler for Info by naming Info[].class as its array
 * type; the context, Gson instance and key go to the superclass unchanged.
 */
package com.welreto.conferenceapp.view.info.persistance;

import android.content.Context;

import com.welreto.conferenceapp.base.persistance.AbstractArrayPreferencesHandler;
import com.welreto.conferenceapp.view.info.model.Info;
import com.google.gson.Gson;

public class InfoPreferencesHandler extends AbstractArrayPreferencesHandler<Info> {

    public InfoPreferencesHandler(Context context, Gson gson, String prefKey) {
        super(context, gson, prefKey);
    }

    @Override
    protected Class<Info[]> getClazz() {
        return Info[].class;
    }
}
