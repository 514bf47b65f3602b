/*
 * Checks the preferences-backed stores against one contract. A key that was never written gives
 * back the very default object passed in. A list written under a language code reads back as
 * objects of the same model class, with the same Gson form as what was stored. Each list store
 * gets its own file name and one sample model; a LinkedHashMap keeps them in insertion order, and
 * the same steps run for each. A separate test covers the plain string store, and all stores share
 * the Robolectric application context and one Gson instance.
 */
package com.welreto.conferenceapp.base.persistance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.welreto.conferenceapp.view.agenda.model.AgendaDay;
import com.welreto.conferenceapp.view.agenda.model.AgendaItem;
import com.welreto.conferenceapp.view.agenda.persistance.AgendaPreferencesHandler;
import com.welreto.conferenceapp.view.comitet.model.ComitetMember;
import com.welreto.conferenceapp.view.comitet.persistance.ComitetPreferencesHandler;
import com.welreto.conferenceapp.view.company.model.CompanyDetail;
import com.welreto.conferenceapp.view.company.persistance.CompanyPreferencesHandler;
import com.welreto.conferenceapp.view.download.model.Download;
import com.welreto.conferenceapp.view.download.persistance.DownloadPreferencesHandler;
import com.welreto.conferenceapp.view.info.model.Info;
import com.welreto.conferenceapp.view.info.persistance.InfoPreferencesHandler;
import com.welreto.conferenceapp.view.news.model.News;
import com.welreto.conferenceapp.view.news.persistance.NewsPreferencesHandler;
import com.welreto.conferenceapp.view.qanda.model.Lecture;
import com.welreto.conferenceapp.view.qanda.model.Qanda;
import com.welreto.conferenceapp.view.qanda.persistance.LecturePreferencesHandler;
import com.welreto.conferenceapp.view.qanda.persistance.QandaPreferencesHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PreferencesHandlersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Gson gson = new Gson();

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void listStoresGiveTheDefaultForAnAbsentKeyAndReadBackTheListStoredForALanguage() {
        // Raw PreferencesHandler keys let handlers of different element types share one map; the
        // unchecked casts below rely on get returning a List for every store.
        Map<PreferencesHandler, Object> stores = new LinkedHashMap<>();
        stores.put(new InfoPreferencesHandler(context, gson, "info"), new Info("Wi-Fi", "hasło"));
        stores.put(new NewsPreferencesHandler(context, gson, "news"), new News("Sala", "105", "17.05.2019", 1L));
        stores.put(new ComitetPreferencesHandler(context, gson, "comitet"), new ComitetMember("Dr", "Jan", "Kowalski", "Sekretarz"));
        stores.put(new AgendaPreferencesHandler(context, gson, "agenda"), new AgendaDay("Wtorek",
                new AgendaItem[] {new AgendaItem("Warsztaty", "Sala", "w.png", "13:00", null)}));
        stores.put(new CompanyPreferencesHandler(context, gson, "company"), new CompanyDetail("Miasto", "pl. 3", "+48", "a@b", "l.png", "Patronat", "x.pl"));
        stores.put(new DownloadPreferencesHandler(context, gson, "download"), new Download("Program", "PDF", "http://x/a.pdf"));
        stores.put(new LecturePreferencesHandler(context, gson, "lecture"), new Lecture("11", "Stopy", null, true));
        stores.put(new QandaPreferencesHandler(context, gson, "qanda"), new Qanda("1", "11", "device", "Why?", "So.", 5));

        List<Object> absent = Collections.emptyList();
        for (Map.Entry<PreferencesHandler, Object> entry : stores.entrySet()) {
            PreferencesHandler store = entry.getKey();
            List<Object> stored = Collections.singletonList(entry.getValue());
            // assertSame rather than assertEquals: an absent key must hand back the caller's own
            // default instance, not an equal empty list.
            assertSame(absent, store.get("pl", absent));

            store.put("pl", stored);
            List<Object> read = (List<Object>) store.get("pl", absent);
            // Comparing classes shows the store rebuilds the concrete model type rather than a
            // generic map, which Gson yields when the element type is unknown.
            assertSame(entry.getValue().getClass(), read.get(0).getClass());
            // Comparing both lists through their JSON checks every field without relying on equals
            // in the model classes.
            assertEquals(gson.toJson(stored), gson.toJson(read));
            // Writing under "pl" must leave "en" absent, so entries are kept per language key.
            assertSame(absent, store.get("en", absent));

            store.put("en", Collections.emptyList());
            // The default passed here is the non-empty stored list, so an empty result proves a
            // stored empty list is returned as such and not treated as absent.
            assertTrue(((List<Object>) store.get("en", stored)).isEmpty());
        }
    }

    @Test
    public void stringStoreGivesTheDefaultForAnAbsentKeyAndReadsBackWhatWasStored() {
        StringPreferencesHandler store = new StringPreferencesHandler(context, "string");
        // With nothing stored under "locale", the default "pl" comes back. After "en" is put, that
        // value wins, and an unrelated key still gets its own fallback.
        assertEquals("pl", store.get("locale", "pl"));

        store.put("locale", "en");
        assertEquals("en", store.get("locale", "pl"));
        assertEquals("fallback", store.get("other", "fallback"));
    }
}
