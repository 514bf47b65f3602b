package com.welreto.conferenceapp.base.context;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Wraps a context so that its resources are read in the given locale.
 */
public class ContextWrapper extends android.content.ContextWrapper {

    public ContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context context, Locale newLocale) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(newLocale);
        return new ContextWrapper(context.createConfigurationContext(configuration));
    }
}
