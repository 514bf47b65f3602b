package com.welreto.conferenceapp.view.news.persistance;

import android.content.Context;

import com.welreto.conferenceapp.base.persistance.AbstractArrayPreferencesHandler;
import com.welreto.conferenceapp.view.news.model.News;
import com.google.gson.Gson;

/**
 * Handles reading and writing of News. The news objects are stored as a JSON array.
 */
public class NewsPreferencesHandler extends AbstractArrayPreferencesHandler<News> {
    /**
     * @param context The context passed to the base handler
     * @param gson Used to serialize and deserialize the news objects
     * @param fileName The name under which the news are stored
     */
    public NewsPreferencesHandler(Context context, Gson gson, String fileName) {
        super(context, gson, fileName);
    }

    /** {@inheritDoc} */
    @Override protected Class<News[]> getClazz() {
        // Gson needs a concrete array class to parse the stored JSON array, because the generic
        // parameter of the base handler is erased at runtime.
        return News[].class;
    }
}
