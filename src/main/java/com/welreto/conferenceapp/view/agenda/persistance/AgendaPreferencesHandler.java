/*
 * Binds the generic array-based preferences handler to AgendaDay. getClazz supplies
 * AgendaDay[].class, the concrete array type, which the generic base cannot get on its own because
 * type arguments are erased at runtime.
 */
package com.welreto.conferenceapp.view.agenda.persistance;

import android.content.Context;

import com.welreto.conferenceapp.base.persistance.AbstractArrayPreferencesHandler;
import com.welreto.conferenceapp.view.agenda.model.AgendaDay;
import com.google.gson.Gson;

public class AgendaPreferencesHandler extends AbstractArrayPreferencesHandler<AgendaDay> {


    public AgendaPreferencesHandler(Context context, Gson gson, String preferenceKey) {
        super(context, gson, preferenceKey);

    }

    @Override
    protected Class<AgendaDay[]> getClazz() {
        return AgendaDay[].class;
    }
}
