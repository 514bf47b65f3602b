package com.welreto.conferenceapp.view.comitet.persistance;

import android.content.Context;

import com.welreto.conferenceapp.base.persistance.AbstractArrayPreferencesHandler;
import com.welreto.conferenceapp.view.comitet.model.ComitetMember;
import com.google.gson.Gson;

/**
 * <p>
 * A ComitetPreferencesHandler is a preferences handler that is able to store the list of comitet members
 * or fetch it.
 */


public class ComitetPreferencesHandler extends AbstractArrayPreferencesHandler<ComitetMember> {
    public ComitetPreferencesHandler(Context context, Gson gson, String preferenceName) {
        super(context, gson, preferenceName);
    }

    /**
     * An array class keeps ComitetMember at runtime, which a List class would lose to erasure.
     */
    @Override
    protected Class<ComitetMember[]> getClazz() {
        return ComitetMember[].class;
    }
}
