/*
 * Holds the text fields that describe one company shown in the patron grid.
 */
package com.welreto.conferenceapp.view.company.model

data class CompanyDetail(
        val name: String,
        val address: String,
        val phone: String,
        val email: String,
        val logo: String,
        val description: String,
        val website: String
)
