/*
 * Supplies a Gson with default settings as a singleton, plus a static helper that reads a raw
 * resource as UTF-8 JSON into a given class.
 */
package com.welreto.conferenceapp.module;

import android.app.Application;

import com.google.common.base.Charsets;
import com.google.common.io.Closeables;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import java.io.InputStream;
import java.io.InputStreamReader;

import javax.inject.Singleton;

@Module
public class GsonModule {

    @Provides
    @Singleton
    Gson providesGson() {
        return new GsonBuilder().create();
    }

    /**
     * Parses the raw resource with resourceId into an object of type T using the given Gson.
     */
    public static <T> T rawResourceToObject(Application app, Gson gson, int resourceId, Class<T> type) {
        InputStream inputStream = app.getResources().openRawResource(resourceId);
        try {
            // An empty resource makes Gson return null, and malformed JSON throws from fromJson.
            return gson.fromJson(new InputStreamReader(inputStream, Charsets.UTF_8), type);
        } finally {
            // Runs in finally, so the stream is closed even when parsing throws; any IOException
            // from closing is swallowed.
            Closeables.closeQuietly(inputStream);
        }
    }
}
