package com.welreto.conferenceapp.view.comitet.model

/**
 * One member of the comitet list; ComitetCallback receives these as a List<ComitetMember>.
 */
data class ComitetMember(
        val title: String,
        val firstName: String,
        val lastName: String,
        val description: String
)
