/*
 * Persists CompanyDetail lists by passing context, Gson and prefsName to the generic array handler
 * and naming the element array type.
 */
package com.welreto.conferenceapp.view.company.persistance;

import android.content.Context;

import com.welreto.conferenceapp.base.persistance.AbstractArrayPreferencesHandler;
import com.welreto.conferenceapp.view.company.model.CompanyDetail;
import com.google.gson.Gson;

public class CompanyPreferencesHandler extends AbstractArrayPreferencesHandler<CompanyDetail> {

    public CompanyPreferencesHandler(Context context, Gson gson, String prefsName) {
        super(context, gson, prefsName);
    }

    /**
     * Gives Gson the concrete array type, which it cannot recover from the erased generic
     * parameter.
     */
    @Override
    protected Class<CompanyDetail[]> getClazz() {
        return CompanyDetail[].class;
    }
}
