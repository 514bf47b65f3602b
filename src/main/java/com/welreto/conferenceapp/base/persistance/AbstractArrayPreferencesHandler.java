/*
 * Stores lists as JSON arrays in a private SharedPreferences file named at construction.
 * Subclasses supply the array class Gson decodes into, because T alone is not available at
 * runtime. get, exists and remove work on the same key space that put writes.
 */
package com.welreto.conferenceapp.base.persistance;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.base.Preconditions;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractArrayPreferencesHandler<T> implements PreferencesHandler<List<T>> {

    protected Gson gson;
    private SharedPreferences preferences;

    public AbstractArrayPreferencesHandler(Context context, Gson gson, String prefsName) {
        this.preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        this.gson = gson;
    }

    @Override
    public List<T> get(@NotNull String key, List<T> defaultValue) {
        // An absent key returns defaultValue as given; because contains is checked first, the "[]"
        // fallback is normally not used.
        if (preferences.contains(key)) {
            String json = preferences.getString(key, "[]");
            // Arrays.asList gives a fixed-size list backed by the decoded array, so add or remove
            // on the result throws UnsupportedOperationException.
            return Arrays.asList(mapJsonToArray(json));
        }
        return defaultValue;
    }

    @Override
    public void put(@NotNull String key, List<T> value) {
        Preconditions.checkNotNull(key);
        Preconditions.checkNotNull(value);

        // Serialised as a JSON array so mapJsonToArray can read it back as T[]; apply() updates
        // memory at once and writes to disk in the background.
        String json = gson.toJson(value.toArray());
        preferences.edit().putString(key, json).apply();
    }

    @Override
    public void remove(@NotNull String key) {
        preferences.edit().remove(Preconditions.checkNotNull(key)).apply();
    }

    @Override
    public boolean exists(@NotNull String key) {
        return preferences.contains(key);
    }

    private T[] mapJsonToArray(String json) {
        return gson.fromJson(json, getClazz());
    }

    /**
     * Must return the array type matching T, for example Foo[].class for a handler of Foo.
     */
    protected abstract Class<T[]> getClazz();
}
