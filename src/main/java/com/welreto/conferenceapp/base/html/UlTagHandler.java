/*
 * Html tag handler that renders list items as tab-indented bullet lines and br tags as newlines.
 */
package com.welreto.conferenceapp.base.html;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

public class UlTagHandler implements Html.TagHandler {
    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if(tag.equals("li") && opening){
            // Only opening li tags add text, so "<li>A</li><li>B</li>" yields "\n\t• A\n\t• B".
            output.append("\n\t\u2022 ");
        }
        // Not gated on opening, so both an opening and a closing br event append a newline.
        if(tag.equals("br")){
            output.append("\n");
        }
    }
}
