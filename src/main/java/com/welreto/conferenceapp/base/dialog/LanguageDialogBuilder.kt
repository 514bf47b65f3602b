/*
 * Builds the language-picker dialog, where each radio button's view id equals a Language id.
 * prepareView inflates the layout and checks the button for the current locale. OK maps the
 * checked id back to a Language and hands it to activity.updateLocale, which recreates the
 * activity. Cancel only dismisses the dialog.
 */
package com.welreto.conferenceapp.base.dialog

import android.content.Context
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup

import com.welreto.conferenceapp.R
import com.welreto.conferenceapp.base.activity.EcSupportActivity
import com.welreto.conferenceapp.model.enums.Language

object LanguageDialogBuilder {

    fun create(activity: EcSupportActivity): AlertDialog {
        return AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.language_dialog_title))
                .setView(prepareView(activity))
                .setPositiveButton(activity.getString(android.R.string.ok), { dialogInterface, _ ->
                    val alertDialog = dialogInterface as AlertDialog
                    // The group lives in the view set through setView, so it can be found in the
                    // dialog. The !! throws if the layout lacks it.
                    val languageRadioGroup = alertDialog.findViewById<RadioGroup>(R.id.languageRadioGroup)!!
                    val language = Language.getById(languageRadioGroup.checkedRadioButtonId)
                    activity.updateLocale(language)
                })
                .setNegativeButton(activity.getString(android.R.string.cancel), { dialogInterface, _ ->
                    dialogInterface.dismiss()
                })
                .create()
    }

    private fun prepareView(activity: EcSupportActivity): View {
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent because the dialog attaches it through setView.
        val dialogView = inflater.inflate(R.layout.dialog_language, null)

        val radioGroup = dialogView.findViewById<RadioGroup>(R.id.languageRadioGroup)

        radioGroup.check(activity.currentLocale.id)

        return dialogView
    }
}
