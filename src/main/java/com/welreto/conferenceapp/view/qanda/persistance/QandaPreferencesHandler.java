/*
 * Passes its context, Gson instance and file name to AbstractArrayPreferencesHandler. The only
 * thing it adds is getClazz, which names Qanda[] as the array type the base class works with.
 */
package com.welreto.conferenceapp.view.qanda.persistance;

import android.content.Context;

import com.welreto.conferenceapp.base.persistance.AbstractArrayPreferencesHandler;
import com.welreto.conferenceapp.view.qanda.model.Qanda;
import com.google.gson.Gson;

public class QandaPreferencesHandler extends AbstractArrayPreferencesHandler<Qanda> {

    public QandaPreferencesHandler(Context context, Gson gson, String prefFilename){
        super(context,gson,prefFilename);
    }

    @Override
    protected Class<Qanda[]> getClazz() {
        return Qanda[].class;
    }
}
