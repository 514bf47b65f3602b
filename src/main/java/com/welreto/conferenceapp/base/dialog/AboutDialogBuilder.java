/*
 * Builds, but does not show, an AlertDialog whose title is the about string. Its message joins the
 * installed version name, the pictograms note and the privacy text. Web addresses in that message
 * become link spans; the caller must call show() on the result.
 */
package com.welreto.conferenceapp.base.dialog;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.util.Linkify;

import com.welreto.conferenceapp.R;

public class AboutDialogBuilder {

    public static AlertDialog create(Context context) {
        return new AlertDialog.Builder(context).setTitle(context.getString(R.string.about_dialog_title))
                                               .setMessage(getMessage(context))
                                               .create();
    }

    private static SpannableString getMessage(Context context) {
        // Layout is "<version label>: <versionName>", a blank line, the pictograms text, a blank
        // line, then the privacy text; a version 1.2 gives "<label>: 1.2" on the first line.
        SpannableString about = new SpannableString(context.getString(R.string.version) + ": " + getVersionName(context) + "\n\n" +
                                                            context.getString(R.string.pictograms_info) + "\n\n" + context.getString(R.string.privacy_policy));
        // Scans the whole combined text and attaches URL spans to any web address found, including
        // ones inside translated strings.
        Linkify.addLinks(about, Linkify.WEB_URLS);
        return about;
    }

    /**
     * Looks up the running package's own versionName; if the lookup throws NameNotFoundException,
     * the trace is printed and null is returned.
     */
    private static String getVersionName(Context context) {
        String version = null;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }
}
