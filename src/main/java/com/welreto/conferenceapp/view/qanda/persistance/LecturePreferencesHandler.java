/*
 * Passes the context, Gson instance and preference file name through to
 * AbstractArrayPreferencesHandler. The only thing it adds is getClazz, which names Lecture[] as
 * the array type the base class works with.
 */
package com.welreto.conferenceapp.view.qanda.persistance;

import android.content.Context;

import com.welreto.conferenceapp.base.persistance.AbstractArrayPreferencesHandler;
import com.welreto.conferenceapp.view.qanda.model.Lecture;
import com.google.gson.Gson;

public class LecturePreferencesHandler extends AbstractArrayPreferencesHandler<Lecture> {

    public LecturePreferencesHandler(Context context, Gson gson, String prefFilename){
        super(context,gson,prefFilename);
    }

    @Override
    protected Class<Lecture[]> getClazz() {
        return Lecture[].class;
    }
}
