/*
 * Checks Language's two lookups, by locale code and by the id of the dialog's radio button. Each
 * maps both known values and throws IllegalArgumentException for anything else, such as an
 * unsupported code or the id of an unrelated menu item.
 */
package com.welreto.conferenceapp.model.enums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.welreto.conferenceapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Test
    public void languageIsFoundByCodeAndByRadioButtonIdAndAnUnknownValueThrows() {
        assertEquals(Language.PL, Language.getByCode("pl"));
        assertEquals(Language.EN, Language.getByCode("en"));
        assertEquals(Language.PL, Language.getById(R.id.langPolish));
        assertEquals(Language.EN, Language.getById(R.id.langEnglish));
        assertThrows(IllegalArgumentException.class, () -> Language.getByCode("de"));
        // R.id.about is a valid resource id with no language behind it, so the lookup must throw
        // rather than fall back to a default.
        assertThrows(IllegalArgumentException.class, () -> Language.getById(R.id.about));
    }
}
