package com.welreto.conferenceapp.base.html;

import static org.junit.Assert.assertEquals;

import android.text.Editable;
import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Html.fromHtml hands li to a TagHandler only before API 24 (and br never), so under SDK 35 the
 * handler is called here as Html of those versions calls it: tag by tag on the text built so far.
 */
@RunWith(RobolectricTestRunner.class)
public class UlTagHandlerTest {

    @Test
    public void anOpeningLiStartsALineWithATabAndABulletAndBrStartsALine() {
        UlTagHandler handler = new UlTagHandler();
        Editable text = new SpannableStringBuilder("Tematy:");
        handler.handleTag(true, "ul", text, null);
        for (String item : new String[] {"stopy", "kompozyty"}) {
            handler.handleTag(true, "li", text, null);
            text.append(item);
            handler.handleTag(false, "li", text, null);
        }
        handler.handleTag(false, "ul", text, null);
        handler.handleTag(true, "br", text, null);
        text.append("PS");

        assertEquals("Tematy:\n\t\u2022 stopy\n\t\u2022 kompozyty\nPS", text.toString());
    }
}
