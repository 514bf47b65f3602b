package com.welreto.conferenceapp.view.agenda.model

/**
 * One day of the agenda: its title and its items, each shown on its own pager page.
 */
class AgendaDay(
        val title: String,
        val agenda: Array<AgendaItem>
)
